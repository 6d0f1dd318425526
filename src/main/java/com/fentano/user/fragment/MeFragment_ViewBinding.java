/*
 * Connects MeFragment's fields to views in its layout and sends clicks on eleven of those views to
 * the fragment's single onClick method. The constructor finds every view and fails at once if any
 * is missing. It must run on the UI thread after the layout is inflated. unbind undoes the binding
 * by clearing the fields and listeners, and the binder cannot be used again after that.
 */
package com.fentano.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.ui.CircleImageView;
import com.fentano.user.R;

/**
 * Binds the "me" page: the logged-in profile block, the login/register block and the entry rows.
 * Every entry row goes to onClick.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null as meaning already unbound.
   */
  private MeFragment target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View viewUnlogin_login;
  private View viewUnlogin_register;
  private View viewFragment_me_icon;
  private View viewFragment_rl_user;
  private View viewFragment_rl_answer;
  private View viewFragment_rl_entrust;
  private View viewFragment_rl_collection;
  private View viewFragment_rl_download;
  private View viewFragment_rl_auth;
  private View viewFragment_rl_feedback;
  private View viewFragment_rl_setting;

  /**
   * target is final so the listeners can capture it; they hold the fragment directly, not
   * this.target, so clearing target alone would not stop them.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped, cast into the fragment field when
    // there is one, saved for unbind, then given its listener.
    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.mText_title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mText_title'", TextView.class);
    // The description names both the field and the method, so a missing id reports both bindings
    // in the thrown message.
    view = Utils.findRequiredView(source, R.id.unlogin_login, "field 'mButton_login' and method 'onClick'");
    // Throws if the found view is not a Button, so a change of view type in the layout fails here
    // rather than later.
    target.mButton_login = Utils.castView(view, R.id.unlogin_login, "field 'mButton_login'", Button.class);
    viewUnlogin_login = view;
    // ButterKnife's debouncer ignores a click that arrives before the previous one is released on
    // the next main-thread pass, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onClick must tell the views apart by it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlogin_register, "field 'unloginRegister' and method 'onClick'");
    target.unloginRegister = Utils.castView(view, R.id.unlogin_register, "field 'unloginRegister'", TextView.class);
    viewUnlogin_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar and the logged-in block each get both a field and a listener.
    view = Utils.findRequiredView(source, R.id.fragment_me_icon, "field 'mCircle_icon' and method 'onClick'");
    target.mCircle_icon = Utils.castView(view, R.id.fragment_me_icon, "field 'mCircle_icon'", CircleImageView.class);
    viewFragment_me_icon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name, type and signature texts and the logged-out block are bound for display only, with
    // no listener.
    target.mText_name = Utils.findRequiredViewAsType(source, R.id.fragment_me_name, "field 'mText_name'", TextView.class);
    target.mText_type = Utils.findRequiredViewAsType(source, R.id.fragment_me_type, "field 'mText_type'", TextView.class);
    target.mText_sign = Utils.findRequiredViewAsType(source, R.id.fragment_me_sign, "field 'mText_sign'", TextView.class);
    target.fragmentRlUserUnlogin = Utils.findRequiredViewAsType(source, R.id.fragment_rl_user_unlogin, "field 'fragmentRlUserUnlogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_rl_user, "field 'fragmentRlUserLogin' and method 'onClick'");
    target.fragmentRlUserLogin = Utils.castView(view, R.id.fragment_rl_user, "field 'fragmentRlUserLogin'", RelativeLayout.class);
    viewFragment_rl_user = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the seven rows have no fragment field, only a listener; the saved view is the
    // only handle unbind has to detach it.
    view = Utils.findRequiredView(source, R.id.fragment_rl_answer, "method 'onClick'");
    viewFragment_rl_answer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_rl_entrust, "method 'onClick'");
    viewFragment_rl_entrust = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_rl_collection, "method 'onClick'");
    viewFragment_rl_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_rl_download, "method 'onClick'");
    viewFragment_rl_download = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_rl_auth, "method 'onClick'");
    viewFragment_rl_auth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_rl_feedback, "method 'onClick'");
    viewFragment_rl_feedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_rl_setting, "method 'onClick'");
    viewFragment_rl_setting = view;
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
    // Held in a local before the field is cleared, so the fragment fields can still be nulled
    // below.
    MeFragment target = this.target;
    // A second unbind throws, because target has been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be freed while the fragment itself stays alive.
    target.mText_title = null;
    target.mButton_login = null;
    target.unloginRegister = null;
    target.mCircle_icon = null;
    target.mText_name = null;
    target.mText_type = null;
    target.mText_sign = null;
    target.fragmentRlUserUnlogin = null;
    target.fragmentRlUserLogin = null;

    // Listeners capture the fragment, so each is removed before its view reference is dropped;
    // otherwise a still-attached view could call onClick on an unbound fragment.
    viewUnlogin_login.setOnClickListener(null);
    viewUnlogin_login = null;
    viewUnlogin_register.setOnClickListener(null);
    viewUnlogin_register = null;
    viewFragment_me_icon.setOnClickListener(null);
    viewFragment_me_icon = null;
    viewFragment_rl_user.setOnClickListener(null);
    viewFragment_rl_user = null;
    viewFragment_rl_answer.setOnClickListener(null);
    viewFragment_rl_answer = null;
    viewFragment_rl_entrust.setOnClickListener(null);
    viewFragment_rl_entrust = null;
    viewFragment_rl_collection.setOnClickListener(null);
    viewFragment_rl_collection = null;
    viewFragment_rl_download.setOnClickListener(null);
    viewFragment_rl_download = null;
    viewFragment_rl_auth.setOnClickListener(null);
    viewFragment_rl_auth = null;
    viewFragment_rl_feedback.setOnClickListener(null);
    viewFragment_rl_feedback = null;
    viewFragment_rl_setting.setOnClickListener(null);
    viewFragment_rl_setting = null;
  }
}
