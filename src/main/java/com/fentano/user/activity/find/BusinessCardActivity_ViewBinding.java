/*
 * Looks up eight views of the card layout by id and assigns them to the activity's fields, then
 * nulls every one of them in unbind. target holds the activity from construction until the first
 * unbind. No click listeners are set here, because the activity registers its own in initView.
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
 * Binds the business card's title bar, avatar and text rows, and clears them again on unbind.
 */
public class BusinessCardActivity_ViewBinding implements Unbinder {
  private BusinessCardActivity target;

  @UiThread
  public BusinessCardActivity_ViewBinding(BusinessCardActivity target) {
    // The one-argument form searches the whole decor view, so it has to run after the activity's
    // content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardActivity_ViewBinding(BusinessCardActivity target, View source) {
    this.target = target;

    // A lookup fails at bind time if a layout change drops one of these ids or gives it a
    // different view class, and the message names the field.
    target.iv_base_activity_back = Utils.findRequiredViewAsType(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.iv_card_avatar = Utils.findRequiredViewAsType(source, R.id.iv_card_avatar, "field 'iv_card_avatar'", ImageView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_card_company = Utils.findRequiredViewAsType(source, R.id.tv_card_company, "field 'tv_card_company'", TextView.class);
    target.tv_card_profession = Utils.findRequiredViewAsType(source, R.id.tv_card_profession, "field 'tv_card_profession'", TextView.class);
    target.tv_card_mobile = Utils.findRequiredViewAsType(source, R.id.tv_card_mobile, "field 'tv_card_mobile'", TextView.class);
    target.tv_card_sign = Utils.findRequiredViewAsType(source, R.id.tv_card_sign, "field 'tv_card_sign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_base_activity_back = null;
    target.tv_title_center = null;
    target.iv_card_avatar = null;
    target.tv_card_name = null;
    target.tv_card_company = null;
    target.tv_card_profession = null;
    target.tv_card_mobile = null;
    target.tv_card_sign = null;
  }
}
