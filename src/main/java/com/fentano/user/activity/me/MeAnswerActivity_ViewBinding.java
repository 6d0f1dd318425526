/*
 * Binds MeAnswerActivity's title, back button, tab layout and pager, and routes back-button clicks
 * to the activity's onClick. The back button view is kept in a field so unbind can detach its
 * listener. unbind also nulls the four activity fields and throws if it runs a second time.
 */
package com.fentano.user.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class MeAnswerActivity_ViewBinding implements Unbinder {
  private MeAnswerActivity target;

  /**
   * Holds the back button view after binding, so unbind can remove its click listener.
   */
  private View view2131624136;

  @UiThread
  public MeAnswerActivity_ViewBinding(MeAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeAnswerActivity_ViewBinding(final MeAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.mText_title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mText_title'", TextView.class);
    // The back button is looked up once and then cast, because the same view serves both as a
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'mImage_back' and method 'onClick'");
    target.mImage_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'mImage_back'", ImageView.class);
    view2131624136 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its next posted frame, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerTabLayout = Utils.findRequiredViewAsType(source, R.id.answer_tabLayout, "field 'answerTabLayout'", TabLayout.class);
    target.vpAnswerViewpager = Utils.findRequiredViewAsType(source, R.id.vp_answer_viewpager, "field 'vpAnswerViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeAnswerActivity target = this.target;
    // target is cleared just below, so any later unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText_title = null;
    target.mImage_back = null;
    target.answerTabLayout = null;
    target.vpAnswerViewpager = null;

    // Detaching the listener drops its reference to the activity before the stored view is
    // released.
    view2131624136.setOnClickListener(null);
    view2131624136 = null;
  }
}
