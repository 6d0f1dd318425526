/*
 * Fills the four @BindView fields of EntrustPublishFragment from the inflated view and nulls them
 * again in unbind. The constructor looks up each id in source with findRequiredViewAsType, which
 * throws if a view is missing or has another type. The fragment's list, refresh layout and
 * empty-view widgets therefore all depend on these ids being in its layout.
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

public class EntrustPublishFragment_ViewBinding implements Unbinder {
  private EntrustPublishFragment target;

  @UiThread
  public EntrustPublishFragment_ViewBinding(EntrustPublishFragment target, View source) {
    this.target = target;

    target.lvCollectionList = Utils.findRequiredViewAsType(source, R.id.lv_collection_list, "field 'lvCollectionList'", ListView.class);
    target.collecttionListSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.collecttion_list_smartrefreshlayout, "field 'collecttionListSmartrefreshlayout'", SmartRefreshLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.no_data_text = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'no_data_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrustPublishFragment target = this.target;
    // The target is cleared on the first call, so calling unbind a second time throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCollectionList = null;
    target.collecttionListSmartrefreshlayout = null;
    target.rl_no_data = null;
    target.no_data_text = null;
  }
}
