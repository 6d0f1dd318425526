/*
 * Wires MeEntrustActivity to its layout. The constructor looks up the back image, centre title,
 * tab layout and view pager and stores each one in a field of the activity. It also hooks the back
 * image to the activity's onClick through a debouncing listener. unbind reverses this by clearing
 * those fields and the listener, and it can run only once, because a second call throws
 * IllegalStateException.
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

/**
 * Binds MeEntrustActivity's fields and routes taps on the back button to its onClick.
 */
public class MeEntrustActivity_ViewBinding implements Unbinder {
  private MeEntrustActivity target;

  /**
   * The back view is kept here as well as in the activity field, so unbind can still remove its
   * listener after that field is set to null.
   */
  private View viewIv_base_activity_back;

  @UiThread
  public MeEntrustActivity_ViewBinding(MeEntrustActivity target) {
    // The single-argument form binds against the window's decor view, so every id must be present
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeEntrustActivity_ViewBinding(final MeEntrustActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'mImage_back' and method 'onClick'");
    target.mImage_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'mImage_back'", ImageView.class);
    viewIv_base_activity_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mText_title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mText_title'", TextView.class);
    target.entrustTabLayout = Utils.findRequiredViewAsType(source, R.id.entrust_tabLayout, "field 'entrustTabLayout'", TabLayout.class);
    target.vpEntrustViewpager = Utils.findRequiredViewAsType(source, R.id.vp_entrust_viewpager, "field 'vpEntrustViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeEntrustActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage_back = null;
    target.mText_title = null;
    target.entrustTabLayout = null;
    target.vpEntrustViewpager = null;

    viewIv_base_activity_back.setOnClickListener(null);
    viewIv_base_activity_back = null;
  }
}
