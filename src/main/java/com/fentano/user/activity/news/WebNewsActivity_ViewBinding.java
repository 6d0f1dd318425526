/*
 * Connects WebNewsActivity's annotated view fields to the views with the matching ids, and clears
 * them again in unbind. The one-argument constructor searches the activity's decor view. Each
 * lookup is required, so a missing id or wrong view type fails at binding time rather than later.
 */
package com.fentano.user.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class WebNewsActivity_ViewBinding implements Unbinder {
  private WebNewsActivity target;

  @UiThread
  public WebNewsActivity_ViewBinding(WebNewsActivity target) {
    // Uses the window's decor view as the search root, so binding must happen after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebNewsActivity_ViewBinding(WebNewsActivity target, View source) {
    this.target = target;

    target.iv_base_activity_back = Utils.findRequiredViewAsType(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    target.tv_web_title = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tv_web_title'", TextView.class);
    target.iv_base_activity_right = Utils.findRequiredViewAsType(source, R.id.iv_base_activity_right, "field 'iv_base_activity_right'", ImageView.class);
    target.ll_web_news_all = Utils.findRequiredViewAsType(source, R.id.ll_web_news_all, "field 'll_web_news_all'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebNewsActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer refers to its views after unbinding.
    target.iv_base_activity_back = null;
    target.tv_web_title = null;
    target.iv_base_activity_right = null;
    target.ll_web_news_all = null;
    target.webView = null;
  }
}
