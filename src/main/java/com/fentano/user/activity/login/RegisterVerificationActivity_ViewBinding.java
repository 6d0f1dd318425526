/*
 * Wires the views of RegisterVerificationActivity's layout into its fields and sends clicks on
 * three of them to the activity's single onClick method. Construction finds each view by id under
 * a root view, casts it to the field's type and assigns it. The back icon, title-right text and
 * re-get text also get a click listener, and each of them is kept in a view field so that unbind
 * can remove its listener later.
 */
package com.fentano.user.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;
import com.fentano.user.ui.IdentifyingCodeView;

public class RegisterVerificationActivity_ViewBinding implements Unbinder {
  private RegisterVerificationActivity target;

  private View view2131624136;

  private View view2131624130;

  private View view2131624414;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set,
   * or else every required lookup throws.
   */
  @UiThread
  public RegisterVerificationActivity_ViewBinding(RegisterVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterVerificationActivity_ViewBinding(final RegisterVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, if the
    // id is absent; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'left_back' and method 'onClick'");
    target.left_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'left_back'", ImageView.class);
    view2131624136 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick once; onClick must tell the three views apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'title_right' and method 'onClick'");
    target.title_right = Utils.castView(view, R.id.tv_title_right, "field 'title_right'", TextView.class);
    view2131624130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.verification_code = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verification_code'", IdentifyingCodeView.class);
    view = Utils.findRequiredView(source, R.id.register_textview_reget, "field 'register_textview_reget' and method 'onClick'");
    target.register_textview_reget = Utils.castView(view, R.id.register_textview_reget, "field 'register_textview_reget'", TextView.class);
    view2131624414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.register_textview_content = Utils.findRequiredViewAsType(source, R.id.register_textview_content, "field 'register_textview_content'", TextView.class);
  }

  /**
   * A second call throws because target is already null; afterwards the binding holds no reference
   * to the activity or its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_back = null;
    target.tv_title_center = null;
    target.title_right = null;
    target.verification_code = null;
    target.register_textview_reget = null;
    target.register_textview_content = null;

    view2131624136.setOnClickListener(null);
    view2131624136 = null;
    view2131624130.setOnClickListener(null);
    view2131624130 = null;
    view2131624414.setOnClickListener(null);
    view2131624414 = null;
  }
}
