/*
 * Binds seven views of the home fragment's layout into its fields and releases them again. The
 * constructor looks up each id in the given root view and assigns the typed result straight into
 * the fragment's package-visible fields. unbind reverses this by nulling those same fields. It is
 * meant to be called once per binding, after the constructor.
 */
package com.fentano.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_x_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private HomeFragment_x target;

  @UiThread
  public HomeFragment_x_ViewBinding(HomeFragment_x target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from the
    // layout or the view is not of the requested type, so a layout change breaks binding at once
    // rather than later.
    target.tv_home_search = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'tv_home_search'", TextView.class);
    target.ll_home_ask = Utils.findRequiredViewAsType(source, R.id.ll_home_ask, "field 'll_home_ask'", LinearLayout.class);
    target.home_tabLayout = Utils.findRequiredViewAsType(source, R.id.home_tabLayout, "field 'home_tabLayout'", TabLayout.class);
    target.tv_home_num = Utils.findRequiredViewAsType(source, R.id.tv_home_num, "field 'tv_home_num'", TextView.class);
    target.home_list_smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.home_list_smartrefreshlayout, "field 'home_list_smartrefreshlayout'", SmartRefreshLayout.class);
    target.lv_home_list = Utils.findRequiredViewAsType(source, R.id.lv_home_list, "field 'lv_home_list'", ListView.class);
    target.vp_home_viewpager = Utils.findRequiredViewAsType(source, R.id.vp_home_viewpager, "field 'vp_home_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before the fragment fields are nulled, so a
    // second call hits the null check and throws instead of silently running again.
    HomeFragment_x target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_home_search = null;
    target.ll_home_ask = null;
    target.home_tabLayout = null;
    target.tv_home_num = null;
    target.home_list_smartrefreshlayout = null;
    target.lv_home_list = null;
    target.vp_home_viewpager = null;
  }
}
