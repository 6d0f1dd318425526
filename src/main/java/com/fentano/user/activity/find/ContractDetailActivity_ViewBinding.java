/*
 * Assigns the contract detail screen's seven views to the activity's fields at construction and
 * nulls them all in unbind. It attaches no listeners, because the activity sets its back and buy
 * clicks itself in initView, so unbind has no listeners to detach.
 */
package com.fentano.user.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds the contract detail page's title bar, text rows and buy button, and clears them on unbind.
 */
public class ContractDetailActivity_ViewBinding implements Unbinder {
  private ContractDetailActivity target;

  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target) {
    // The decor view is the search root here, so the layout set by the activity must already be
    // attached when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this constructor throw with the field named
    // in the message.
    target.iv_base_activity_back = Utils.findRequiredViewAsType(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.tv_contract_title = Utils.findRequiredViewAsType(source, R.id.tv_contract_title, "field 'tv_contract_title'", TextView.class);
    target.tv_contract_type = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'tv_contract_type'", TextView.class);
    target.tv_contract_price = Utils.findRequiredViewAsType(source, R.id.tv_contract_price, "field 'tv_contract_price'", TextView.class);
    target.tv_contract_content = Utils.findRequiredViewAsType(source, R.id.tv_contract_content, "field 'tv_contract_content'", TextView.class);
    target.tv_contract_buy = Utils.findRequiredViewAsType(source, R.id.tv_contract_buy, "field 'tv_contract_buy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDetailActivity target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_base_activity_back = null;
    target.tv_title_center = null;
    target.tv_contract_title = null;
    target.tv_contract_type = null;
    target.tv_contract_price = null;
    target.tv_contract_content = null;
    target.tv_contract_buy = null;
  }
}
