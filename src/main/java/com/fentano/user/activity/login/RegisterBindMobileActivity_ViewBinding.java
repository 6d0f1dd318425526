/*
 * Binds the two choice buttons and the back icon to the activity's onClick, and stores the two
 * title texts as fields. Each clickable view is also kept in a field of this binding, because
 * unbind nulls the activity's fields before it detaches the listeners and still needs the views at
 * that point. onClick receives the tapped view, so it has to tell the three apart by the view's
 * id.
 */
package com.fentano.user.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds the choice between an existing account and a new one after a third-party sign-in.
 */
public class RegisterBindMobileActivity_ViewBinding implements Unbinder {
  private RegisterBindMobileActivity target;

  /**
   * Same objects as mButton_have, mButton_register and ivBaseActivityBack, held here so their
   * listeners can still be removed after the activity's fields are cleared.
   */
  private View viewHave_account;
  private View viewRegister_account;
  private View viewIv_base_activity_back;

  @UiThread
  public RegisterBindMobileActivity_ViewBinding(RegisterBindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterBindMobileActivity_ViewBinding(final RegisterBindMobileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    view = Utils.findRequiredView(source, R.id.have_account, "field 'mButton_have' and method 'onClick'");
    target.mButton_have = Utils.castView(view, R.id.have_account, "field 'mButton_have'", Button.class);
    viewHave_account = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the step
    // it posts after a click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_account, "field 'mButton_register' and method 'onClick'");
    target.mButton_register = Utils.castView(view, R.id.register_account, "field 'mButton_register'", Button.class);
    viewRegister_account = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'ivBaseActivityBack' and method 'onClick'");
    target.ivBaseActivityBack = Utils.castView(view, R.id.iv_base_activity_back, "field 'ivBaseActivityBack'", ImageView.class);
    viewIv_base_activity_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterBindMobileActivity target = this.target;
    // A second unbind throws, because target has been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton_have = null;
    target.mButton_register = null;
    target.ivBaseActivityBack = null;
    target.tvTitleRight = null;
    target.tvTitleCenter = null;

    // Removing the listeners frees each view from a listener that captures the activity, so a
    // later tap no longer calls onClick on it.
    viewHave_account.setOnClickListener(null);
    viewHave_account = null;
    viewRegister_account.setOnClickListener(null);
    viewRegister_account = null;
    viewIv_base_activity_back.setOnClickListener(null);
    viewIv_base_activity_back = null;
  }
}
