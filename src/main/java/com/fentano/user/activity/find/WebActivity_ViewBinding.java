/*
 * Looks up the web page activity's back icon, title text and WebView in the given root view and
 * stores them in the activity's fields. unbind later nulls those fields so the activity no longer
 * holds the views.
 */
package com.fentano.user.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds the campaign web page's back icon, title and WebView, and clears them again on unbind.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.iv_base_activity_back = Utils.findRequiredViewAsType(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    target.tv_web_title = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tv_web_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_base_activity_back = null;
    target.tv_web_title = null;
    target.webView = null;
  }
}
