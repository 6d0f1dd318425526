/*
 * Connects a BodyHolder_c to its row, filling one image and two text fields by id. There is no
 * summary lookup, so the row layout needs no iv_homeTab_text. unbind nulls the three fields and
 * allows only one call.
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

public class HomeTabAdapter$BodyHolder_c_ViewBinding implements Unbinder {
  private HomeTabAdapter.BodyHolder_c target;

  @UiThread
  public HomeTabAdapter$BodyHolder_c_ViewBinding(HomeTabAdapter.BodyHolder_c target, View source) {
    this.target = target;

    target.iv_homeTab_img = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_img, "field 'iv_homeTab_img'", ImageView.class);
    target.iv_homeTab_title = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_title, "field 'iv_homeTab_title'", TextView.class);
    // The title and time ids are shared with every other row holder.
    target.iv_homeTab_time = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_time, "field 'iv_homeTab_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabAdapter.BodyHolder_c target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_homeTab_img = null;
    target.iv_homeTab_title = null;
    target.iv_homeTab_time = null;
  }
}
