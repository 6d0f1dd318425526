/*
 * Connects a BodyHolder_d to its row by looking up three image views and two text views by id and
 * storing them in the holder. The adapter later fills the image slots in order. unbind clears all
 * five references and throws if the binding was already cleared.
 */
package com.fentano.user.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class HomeTabAdapter$BodyHolder_d_ViewBinding implements Unbinder {
  private HomeTabAdapter.BodyHolder_d target;

  @UiThread
  public HomeTabAdapter$BodyHolder_d_ViewBinding(HomeTabAdapter.BodyHolder_d target, View source) {
    this.target = target;

    // The three image ids are distinct, so the row layout must contain every one of them.
    target.iv_homeTab_img_1 = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_img_1, "field 'iv_homeTab_img_1'", ImageView.class);
    target.iv_homeTab_img_2 = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_img_2, "field 'iv_homeTab_img_2'", ImageView.class);
    target.iv_homeTab_img_3 = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_img_3, "field 'iv_homeTab_img_3'", ImageView.class);
    target.iv_homeTab_title = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_title, "field 'iv_homeTab_title'", TextView.class);
    target.iv_homeTab_time = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_time, "field 'iv_homeTab_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabAdapter.BodyHolder_d target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call is stopped by the null check
    // above.
    this.target = null;

    target.iv_homeTab_img_1 = null;
    target.iv_homeTab_img_2 = null;
    target.iv_homeTab_img_3 = null;
    target.iv_homeTab_title = null;
    target.iv_homeTab_time = null;
  }
}
