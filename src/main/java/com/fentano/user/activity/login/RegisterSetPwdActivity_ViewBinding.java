/*
 * Connects RegisterSetPwdActivity's view fields to views under a root view and sends taps on back
 * and next to its onClick. The one-argument constructor uses the window's decor view as the root,
 * so the activity's layout must already be set. Only the two clickable views are kept here, so
 * that unbind can detach their listeners. unbind can run once; after it the activity's view fields
 * are null.
 */
package com.fentano.user.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds the password screen; back and next go to onClick. unbind undoes this.
 */
public class RegisterSetPwdActivity_ViewBinding implements Unbinder {
  private RegisterSetPwdActivity target;

  private View viewIv_base_activity_back;

  private View viewRegister_button_next;

  @UiThread
  public RegisterSetPwdActivity_ViewBinding(RegisterSetPwdActivity target) {
    // getDecorView holds the whole window, so lookups find views from the title bar as well as
    // from the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSetPwdActivity_ViewBinding(final RegisterSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the description string names the
    // field and method that need it, for that error message.
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'left_back' and method 'onClick'");
    target.left_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'left_back'", ImageView.class);
    viewIv_base_activity_back = view;
    // The debouncing listener filters out rapid repeat taps, so a quick double tap on next does
    // not run setPassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views need no listener, so no reference to them is kept for unbind.
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'title_right'", TextView.class);
    target.mEdit_password = Utils.findRequiredViewAsType(source, R.id.register_edittext_password, "field 'mEdit_password'", EditText.class);
    target.mEdit_repassword = Utils.findRequiredViewAsType(source, R.id.register_edittext_repassword, "field 'mEdit_repassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_button_next, "field 'mButton_next' and method 'onClick'");
    target.mButton_next = Utils.castView(view, R.id.register_button_next, "field 'mButton_next'", Button.class);
    viewRegister_button_next = view;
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
    RegisterSetPwdActivity target = this.target;
    // target is cleared first, so a second unbind fails at this check instead of acting on an
    // activity whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_back = null;
    target.tv_title_center = null;
    target.title_right = null;
    target.mEdit_password = null;
    target.mEdit_repassword = null;
    target.mButton_next = null;

    // Detaching the listeners stops the buttons from calling onClick on an activity whose views
    // have been released.
    viewIv_base_activity_back.setOnClickListener(null);
    viewIv_base_activity_back = null;
    viewRegister_button_next.setOnClickListener(null);
    viewRegister_button_next = null;
  }
}
