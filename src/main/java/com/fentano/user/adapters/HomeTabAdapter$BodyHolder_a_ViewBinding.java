/*
 * Connects a BodyHolder_a to the views of its row. ButterKnife.bind, called from the holder's
 * constructor, creates this binding, which looks up four child views of the source by id and
 * stores them in the holder's fields. unbind drops those references again and may run only once
 * for each binding.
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

public class HomeTabAdapter$BodyHolder_a_ViewBinding implements Unbinder {
  private HomeTabAdapter.BodyHolder_a target;

  @UiThread
  public HomeTabAdapter$BodyHolder_a_ViewBinding(HomeTabAdapter.BodyHolder_a target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the source has no view with that
    // id, or has one of another type, so the row layout must contain all four ids.
    target.iv_homeTab_img = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_img, "field 'iv_homeTab_img'", ImageView.class);
    target.iv_homeTab_title = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_title, "field 'iv_homeTab_title'", TextView.class);
    target.iv_homeTab_text = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_text, "field 'iv_homeTab_text'", TextView.class);
    target.iv_homeTab_time = Utils.findRequiredViewAsType(source, R.id.iv_homeTab_time, "field 'iv_homeTab_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabAdapter.BodyHolder_a target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_homeTab_img = null;
    target.iv_homeTab_title = null;
    target.iv_homeTab_text = null;
    target.iv_homeTab_time = null;
  }
}
