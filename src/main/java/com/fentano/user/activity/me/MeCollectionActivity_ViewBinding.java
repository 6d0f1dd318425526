/*
 * Binds MeCollectionActivity's title, back button, tab layout and pager, and sends back-button
 * clicks to the activity's onClick. The back button view is stored so unbind can take its listener
 * off. unbind also nulls the four activity fields and throws if it is called again after the first
 * time.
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

public class MeCollectionActivity_ViewBinding implements Unbinder {
  private MeCollectionActivity target;

  /**
   * Keeps the back button view after binding, so unbind can remove the click listener set below.
   */
  private View view2131624136;

  @UiThread
  public MeCollectionActivity_ViewBinding(MeCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCollectionActivity_ViewBinding(final MeCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.mText_title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mText_title'", TextView.class);
    // One lookup serves both the mImage_back field and the onClick binding, so the view is found
    // first and cast afterward.
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'mImage_back' and method 'onClick'");
    target.mImage_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'mImage_back'", ImageView.class);
    view2131624136 = view;
    // The debouncing listener drops clicks that come before its next posted frame, so a quick
    // double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.collection_tabLayout = Utils.findRequiredViewAsType(source, R.id.collection_tabLayout, "field 'collection_tabLayout'", TabLayout.class);
    target.collection_viewpager = Utils.findRequiredViewAsType(source, R.id.vp_collection_viewpager, "field 'collection_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCollectionActivity target = this.target;
    // target is nulled just below, so a repeated unbind fails here rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText_title = null;
    target.mImage_back = null;
    target.collection_tabLayout = null;
    target.collection_viewpager = null;

    // Removing the listener drops its hold on the activity before the stored view is released.
    view2131624136.setOnClickListener(null);
    view2131624136 = null;
  }
}
