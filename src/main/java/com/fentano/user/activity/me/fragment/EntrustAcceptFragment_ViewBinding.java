/*
 * Fills the four view fields of EntrustAcceptFragment with views found by id in the inflated
 * layout, and nulls them again on unbind.
 */
package com.fentano.user.activity.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EntrustAcceptFragment_ViewBinding implements Unbinder {
  private EntrustAcceptFragment target;

  /**
   * Each lookup requires a view with that id and type; the quoted field name identifies the field
   * in the error raised when it is missing.
   */
  @UiThread
  public EntrustAcceptFragment_ViewBinding(EntrustAcceptFragment target, View source) {
    this.target = target;

    target.lvCollectionList = Utils.findRequiredViewAsType(source, R.id.lv_collection_list, "field 'lvCollectionList'", ListView.class);
    target.collecttionListSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.collecttion_list_smartrefreshlayout, "field 'collecttionListSmartrefreshlayout'", SmartRefreshLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.no_data_text = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'no_data_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrustAcceptFragment target = this.target;
    // unbind works once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before its fields are nulled.
    this.target = null;

    target.lvCollectionList = null;
    target.collecttionListSmartrefreshlayout = null;
    target.rl_no_data = null;
    target.no_data_text = null;
  }
}
