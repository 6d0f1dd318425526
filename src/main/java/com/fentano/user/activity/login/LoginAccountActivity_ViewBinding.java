/*
 * Connects LoginAccountActivity to its layout. The constructor finds each view by id under the
 * root, assigns the typed views to the activity's fields and installs listeners that send taps to
 * a single onClick, which has to branch on view id. unbind reverses this in one allowed call,
 * after which the activity's view fields are null. Field names do not always match ids:
 * title_right, left_back and text_center are bound to the title bar's shared ids.
 */
package com.fentano.user.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds the login form. Every clickable view, including the three third-party login entries that
 * have no field, is routed to onClick.
 */
public class LoginAccountActivity_ViewBinding implements Unbinder {
  /**
   * Every listener below calls onClick on this activity. It is kept here so unbind can clear its
   * fields.
   */
  private LoginAccountActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View viewTv_title_right;
  private View viewIv_base_activity_back;
  private View viewLogin_button;
  private View viewLogin_imagebutton_show_pwd;
  private View viewLogin_forgot_password;
  private View viewLogin_weixin;
  private View viewLogin_weibo;
  private View viewLogin_qq;

  @UiThread
  public LoginAccountActivity_ViewBinding(LoginAccountActivity target) {
    // Binds against the window's decor view, so every id must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist under source. The first missing one throws, and the views after it
   * stay unbound.
   */
  @UiThread
  public LoginAccountActivity_ViewBinding(final LoginAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'title_right' and method 'onClick'");
    // The id is tv_title_right, but the activity's field is title_right. The same view object is
    // also stored just after, for unbind.
    target.title_right = Utils.castView(view, R.id.tv_title_right, "field 'title_right'", TextView.class);
    viewTv_title_right = view;
    // DebouncingOnClickListener swallows rapid repeat taps, so a double tap on the title's right
    // text reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The centre title is only displayed, so it gets no listener and has no entry in unbind's
    // listener list.
    target.text_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'text_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'left_back' and method 'onClick'");
    target.left_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'left_back'", ImageView.class);
    viewIv_base_activity_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login button, show-password toggle and forgot-password text are each both a field and a
    // tap source. Each is therefore stored twice: on the activity and here.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'login_button' and method 'onClick'");
    target.login_button = Utils.castView(view, R.id.login_button, "field 'login_button'", Button.class);
    viewLogin_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_imagebutton_show_pwd, "field 'login_imagebutton_show_pwd' and method 'onClick'");
    target.login_imagebutton_show_pwd = Utils.castView(view, R.id.login_imagebutton_show_pwd, "field 'login_imagebutton_show_pwd'", ImageButton.class);
    viewLogin_imagebutton_show_pwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone and password inputs are bound without listeners.
    target.login_edittext_phonenumber = Utils.findRequiredViewAsType(source, R.id.login_edittext_phonenumber, "field 'login_edittext_phonenumber'", EditText.class);
    target.login_edittext_password = Utils.findRequiredViewAsType(source, R.id.login_edittext_password, "field 'login_edittext_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_forgot_password, "field 'login_forgot_password' and method 'onClick'");
    target.login_forgot_password = Utils.castView(view, R.id.login_forgot_password, "field 'login_forgot_password'", TextView.class);
    viewLogin_forgot_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three third-party entries are found only for their clicks and are never set as fields on
    // the activity. An id missing from the layout still throws.
    view = Utils.findRequiredView(source, R.id.login_weixin, "method 'onClick'");
    viewLogin_weixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weibo, "method 'onClick'");
    viewLogin_weibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'onClick'");
    viewLogin_qq = view;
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
    LoginAccountActivity target = this.target;
    // A second unbind throws, because target has been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so a repeated call is rejected even if one of those steps
    // throws.
    this.target = null;

    // Fields are nulled before listeners are removed. Both steps rely on the constructor having
    // set every view, which it either did or threw.
    target.title_right = null;
    target.text_center = null;
    target.left_back = null;
    target.login_button = null;
    target.login_imagebutton_show_pwd = null;
    target.login_edittext_phonenumber = null;
    target.login_edittext_password = null;
    target.login_forgot_password = null;

    // Each anonymous listener holds the activity through target, so clearing the listener drops
    // that reference.
    viewTv_title_right.setOnClickListener(null);
    viewTv_title_right = null;
    viewIv_base_activity_back.setOnClickListener(null);
    viewIv_base_activity_back = null;
    viewLogin_button.setOnClickListener(null);
    viewLogin_button = null;
    viewLogin_imagebutton_show_pwd.setOnClickListener(null);
    viewLogin_imagebutton_show_pwd = null;
    viewLogin_forgot_password.setOnClickListener(null);
    viewLogin_forgot_password = null;
    viewLogin_weixin.setOnClickListener(null);
    viewLogin_weixin = null;
    viewLogin_weibo.setOnClickListener(null);
    viewLogin_weibo = null;
    viewLogin_qq.setOnClickListener(null);
    viewLogin_qq = null;
  }
}
