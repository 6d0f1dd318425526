package com.fentano.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds the home column tabs, their pager and the "more columns" icon.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.home_tabLayout = Utils.findRequiredViewAsType(source, R.id.home_tabLayout, "field 'home_tabLayout'", TabLayout.class);
    target.vp_home_viewpager = Utils.findRequiredViewAsType(source, R.id.vp_home_viewpager, "field 'vp_home_viewpager'", ViewPager.class);
    target.iv_home_more = Utils.findRequiredViewAsType(source, R.id.iv_home_more, "field 'iv_home_more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target has been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_tabLayout = null;
    target.vp_home_viewpager = null;
    target.iv_home_more = null;
  }
}
