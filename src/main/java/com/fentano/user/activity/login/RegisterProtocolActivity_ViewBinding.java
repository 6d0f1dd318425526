/*
 * Wires RegisterProtocolActivity's back icon, title texts and web view by id in ButterKnife style,
 * with no click handlers; unbind nulls the same four fields and may run only once.
 */
package com.fentano.user.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class RegisterProtocolActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private RegisterProtocolActivity target;

  @UiThread
  public RegisterProtocolActivity_ViewBinding(RegisterProtocolActivity target) {
    // The window's decor view is the root, so all four ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterProtocolActivity_ViewBinding(RegisterProtocolActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type.
    target.left_back = Utils.findRequiredViewAsType(source, R.id.iv_base_activity_back, "field 'left_back'", ImageView.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'title_right'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterProtocolActivity target = this.target;
    // A repeated unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_back = null;
    target.tv_title_center = null;
    target.title_right = null;
    target.mWebView = null;
  }
}
