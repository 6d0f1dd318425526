/*
 * Connects a BodyHolder_b to its row in the same way as the binding for BodyHolder_a. It fills one
 * image and three text fields from the source view by id. unbind then sets them back to null and
 * clears the target, so a second call throws.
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

public class HomeTabAdapter$BodyHolder_b_ViewBinding implements Unbinder {
  private HomeTabAdapter.BodyHolder_b target;

  @UiThread
  public HomeTabAdapter$BodyHolder_b_ViewBinding(HomeTabAdapter.BodyHolder_b target, View source) {
    this.target = target;

    // The ids match the ones BodyHolder_a uses, so both row layouts must define all four of them.
    target.iv_homeTab_img = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_img, "field 'iv_homeTab_img'", ImageView.class);
    target.iv_homeTab_title = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_title, "field 'iv_homeTab_title'", TextView.class);
    target.iv_homeTab_text = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_text, "field 'iv_homeTab_text'", TextView.class);
    target.iv_homeTab_time = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_time, "field 'iv_homeTab_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabAdapter.BodyHolder_b target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_homeTab_img = null;
    target.iv_homeTab_title = null;
    target.iv_homeTab_text = null;
    target.iv_homeTab_time = null;
  }
}
