/*
 * Connects MeAuthActivity's view fields to views under a root view and attaches debouncing click
 * listeners. The back button and the photo are both fields and click targets; the field row and
 * the submit button have no activity field and are looked up only to carry a listener. Each
 * clickable view is kept in its own field so unbind can detach it. unbind can run once, after
 * which the activity's view fields are null.
 */
package com.fentano.user.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds the certification form of MeAuthActivity; back, the field row, the photo and the submit
 * button go to its onClick.
 */
public class MeAuthActivity_ViewBinding implements Unbinder {
  private MeAuthActivity target;

  private View viewIv_base_activity_back;
  private View viewAuth_rl_field;
  private View viewAuth_photo;
  private View viewAuth_submit;

  @UiThread
  public MeAuthActivity_ViewBinding(MeAuthActivity target) {
    // The decor view is the window's root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeAuthActivity_ViewBinding(final MeAuthActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method needing this id, for the error thrown when
    // it is missing.
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'mImage_back' and method 'onClick'");
    target.mImage_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'mImage_back'", ImageView.class);
    viewIv_base_activity_back = view;
    // The debouncing listener filters out rapid repeat taps, so a quick double tap on submit does
    // not send lawyerAuth twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mText_title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mText_title'", TextView.class);
    target.ll_auth_all = Utils.findRequiredViewAsType(source, R.id.ll_auth_all, "field 'll_auth_all'", LinearLayout.class);
    target.authName = Utils.findRequiredViewAsType(source, R.id.auth_name, "field 'authName'", EditText.class);
    target.authFirm = Utils.findRequiredViewAsType(source, R.id.auth_firm, "field 'authFirm'", EditText.class);
    target.authLicense = Utils.findRequiredViewAsType(source, R.id.auth_license, "field 'authLicense'", EditText.class);
    target.authField = Utils.findRequiredViewAsType(source, R.id.auth_field, "field 'authField'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auth_photo, "field 'authPhoto' and method 'onClick'");
    target.authPhoto = Utils.castView(view, R.id.auth_photo, "field 'authPhoto'", ImageView.class);
    viewAuth_photo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two rows exist only as click targets, so the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.auth_rl_field, "method 'onClick'");
    viewAuth_rl_field = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_submit, "method 'onClick'");
    viewAuth_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeAuthActivity target = this.target;
    // Clearing target first makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage_back = null;
    target.mText_title = null;
    target.ll_auth_all = null;
    target.authName = null;
    target.authFirm = null;
    target.authLicense = null;
    target.authField = null;
    target.authPhoto = null;

    // Detaching all four listeners stops the views from calling onClick on an activity whose view
    // fields are now null.
    viewIv_base_activity_back.setOnClickListener(null);
    viewIv_base_activity_back = null;
    viewAuth_rl_field.setOnClickListener(null);
    viewAuth_rl_field = null;
    viewAuth_photo.setOnClickListener(null);
    viewAuth_photo = null;
    viewAuth_submit.setOnClickListener(null);
    viewAuth_submit = null;
  }
}
