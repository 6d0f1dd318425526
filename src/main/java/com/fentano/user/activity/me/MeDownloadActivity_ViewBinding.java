/*
 * Connects MeDownloadActivity's four view fields to views under a root view and sends back-button
 * taps to its onClick. Only the back button is kept here, since it alone has a listener to detach;
 * the list and the empty text need none. unbind can run once, after which those fields are null.
 */
package com.fentano.user.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds MeDownloadActivity's fields and routes taps on the back button to its onClick.
 */
public class MeDownloadActivity_ViewBinding implements Unbinder {
  private MeDownloadActivity target;

  private View viewIv_base_activity_back;

  @UiThread
  public MeDownloadActivity_ViewBinding(MeDownloadActivity target) {
    // The decor view is the window's root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeDownloadActivity_ViewBinding(final MeDownloadActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method needing this id, for the error thrown when
    // it is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'mImage_back' and method 'onClick'");
    target.mImage_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'mImage_back'", ImageView.class);
    viewIv_base_activity_back = view;
    // The debouncing listener filters out rapid repeat taps on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mText_title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mText_title'", TextView.class);
    target.downloadList = Utils.findRequiredViewAsType(source, R.id.download_list, "field 'downloadList'", ListView.class);
    target.downloadNoData = Utils.findRequiredViewAsType(source, R.id.download_no_data, "field 'downloadNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeDownloadActivity target = this.target;
    // Clearing target first makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage_back = null;
    target.mText_title = null;
    target.downloadList = null;
    target.downloadNoData = null;

    // Removing the listener stops the button from calling an activity whose views are released.
    viewIv_base_activity_back.setOnClickListener(null);
    viewIv_base_activity_back = null;
  }
}
