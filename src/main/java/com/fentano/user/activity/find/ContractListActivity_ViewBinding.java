/*
 * Looks up six views of a ContractListActivity by id and stores each in the matching activity
 * field, then sets those fields back to null on unbind. Either constructor does the lookups at
 * once, and the one-argument form searches the activity window's decor view. Each lookup fails
 * during construction if the id is missing or the view has another type, so the layout and these
 * field types must stay in step.
 */
package com.fentano.user.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the contract list's title bar, type tabs, refresh layout, list and empty view, and clears
 * them on unbind.
 */
public class ContractListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ContractListActivity target;

  @UiThread
  public ContractListActivity_ViewBinding(ContractListActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractListActivity_ViewBinding(ContractListActivity target, View source) {
    this.target = target;

    target.iv_base_activity_back = Utils.findRequiredViewAsType(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.contract_tabLayout = Utils.findRequiredViewAsType(source, R.id.contract_tabLayout, "field 'contract_tabLayout'", TabLayout.class);
    target.contract_list_smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.contract_list_smartrefreshlayout, "field 'contract_list_smartrefreshlayout'", SmartRefreshLayout.class);
    target.lv_contract_list = Utils.findRequiredViewAsType(source, R.id.lv_contract_list, "field 'lv_contract_list'", ListView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractListActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_base_activity_back = null;
    target.tv_title_center = null;
    target.contract_tabLayout = null;
    target.contract_list_smartrefreshlayout = null;
    target.lv_contract_list = null;
    target.rl_no_data = null;
  }
}
