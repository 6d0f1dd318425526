/*
 * Wires LoginForgotPasswordActivity's annotated fields and click handler to the views in its
 * layout, and can undo that wiring. The one-argument constructor searches from the window's decor
 * view. The two-argument constructor looks up each id, casts the view and stores it in the
 * matching field. For the back image and the next button it also installs a listener that forwards
 * to target.onClick. unbind() works only once: it clears the fields, removes both listeners and
 * throws if it is called again.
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

public class LoginForgotPasswordActivity_ViewBinding implements Unbinder {
  private LoginForgotPasswordActivity target;

  /**
   * Kept so unbind can remove the back image's click listener.
   */
  private View view2131624136;

  /**
   * Kept so unbind can remove the next button's click listener.
   */
  private View view2131624275;

  @UiThread
  public LoginForgotPasswordActivity_ViewBinding(LoginForgotPasswordActivity target) {
    // With the decor view as the root, any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForgotPasswordActivity_ViewBinding(final LoginForgotPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'left_back' and method 'onClick'");
    target.left_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'left_back'", ImageView.class);
    view2131624136 = view;
    // The debouncing listener filters rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title views and the phone field are only looked up; they get no listener.
    target.text_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'text_center'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'title_right'", TextView.class);
    target.mEdit_phone = Utils.findRequiredViewAsType(source, R.id.login_edittext_phonenumber, "field 'mEdit_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_button_next, "field 'mButton_next' and method 'onClick'");
    target.mButton_next = Utils.castView(view, R.id.login_button_next, "field 'mButton_next'", Button.class);
    view2131624275 = view;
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
    LoginForgotPasswordActivity target = this.target;
    // The target is nulled first, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_back = null;
    target.text_center = null;
    target.title_right = null;
    target.mEdit_phone = null;
    target.mButton_next = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    view2131624136.setOnClickListener(null);
    view2131624136 = null;
    view2131624275.setOnClickListener(null);
    view2131624275 = null;
  }
}
