package com.fentano.user.activity.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fentano.user.R;

/**
 * Fills QuestionFragment's list, refresh layout and empty-state views from fragment_collection_list.
 */
public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  @UiThread
  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.lvCollectionList = Utils.findRequiredViewAsType(source, R.id.lv_collection_list, "field 'lvCollectionList'", ListView.class);
    target.collecttionListSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.collecttion_list_smartrefreshlayout, "field 'collecttionListSmartrefreshlayout'", SmartRefreshLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", ImageView.class);
    target.no_data_text = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'no_data_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind throws, because target has been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCollectionList = null;
    target.collecttionListSmartrefreshlayout = null;
    target.rl_no_data = null;
    target.no_data = null;
    target.no_data_text = null;
  }
}
