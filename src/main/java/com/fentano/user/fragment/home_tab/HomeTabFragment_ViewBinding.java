/*
 * Binds the fragment's three views and later releases them. The constructor looks up each id in
 * the inflated source view and assigns the matching fragment field, failing if a view is missing
 * or has another type. unbind clears those fields.
 */
package com.fentano.user.fragment.home_tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * HomeTabFragment的视图绑定
 */

public class HomeTabFragment_ViewBinding implements Unbinder {
  private HomeTabFragment target;

  @UiThread
  public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
    this.target = target;

    target.home_list_smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.home_list_smartrefreshlayout, "field 'home_list_smartrefreshlayout'", SmartRefreshLayout.class);
    target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
    target.tv_home_num = Utils.findRequiredViewAsType(source, R.id.tv_home_num, "field 'tv_home_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabFragment target = this.target;
    // Clearing target before the fields lets unbind run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_list_smartrefreshlayout = null;
    target.recyclerView_list = null;
    target.tv_home_num = null;
  }
}
