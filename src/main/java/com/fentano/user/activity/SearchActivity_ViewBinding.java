package com.fentano.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds the search box, the back text and the tab strip with its pager. Listeners are set by the
 * activity.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, so every id must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.et_search_ask = Utils.findRequiredViewAsType(source, R.id.et_search_ask, "field 'et_search_ask'", EditText.class);
    target.tv_search_back = Utils.findRequiredViewAsType(source, R.id.tv_search_back, "field 'tv_search_back'", TextView.class);
    target.search_tabLayout = Utils.findRequiredViewAsType(source, R.id.search_tabLayout, "field 'search_tabLayout'", TabLayout.class);
    target.vp_search_viewpager = Utils.findRequiredViewAsType(source, R.id.vp_search_viewpager, "field 'vp_search_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target has been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_ask = null;
    target.tv_search_back = null;
    target.search_tabLayout = null;
    target.vp_search_viewpager = null;
  }
}
