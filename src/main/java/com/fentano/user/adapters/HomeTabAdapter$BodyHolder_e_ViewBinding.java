/*
 * Connects a BodyHolder_e to a text-only row. Only the title and time views are looked up and
 * later cleared by unbind, which may be called once.
 */
package com.fentano.user.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class HomeTabAdapter$BodyHolder_e_ViewBinding implements Unbinder {
  private HomeTabAdapter.BodyHolder_e target;

  @UiThread
  public HomeTabAdapter$BodyHolder_e_ViewBinding(HomeTabAdapter.BodyHolder_e target, View source) {
    this.target = target;

    // No image is bound here, which matches the adapter loading no picture for this holder.
    target.iv_homeTab_title = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_title, "field 'iv_homeTab_title'", TextView.class);
    target.iv_homeTab_time = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_time, "field 'iv_homeTab_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabAdapter.BodyHolder_e target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_homeTab_title = null;
    target.iv_homeTab_time = null;
  }
}
