/*
 * Binds the page's back arrow and title text to the activity's fields by id and sets both to null
 * on unbind. A missing id or a view of the wrong class fails in the constructor.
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
 * Binds the no-card page's title bar, and clears them on unbind.
 */
public class NoBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so that a second call can be detected.
   */
  private NoBusinessActivity target;

  @UiThread
  public NoBusinessActivity_ViewBinding(NoBusinessActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoBusinessActivity_ViewBinding(NoBusinessActivity target, View source) {
    this.target = target;

    target.iv_base_activity_back = Utils.findRequiredViewAsType(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoBusinessActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_base_activity_back = null;
    target.tv_title_center = null;
  }
}
