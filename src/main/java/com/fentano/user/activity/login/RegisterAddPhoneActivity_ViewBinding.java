/*
 * Wires RegisterAddPhoneActivity's annotated fields and click handler to its layout's views, and
 * undoes that wiring. Each view is found by id, cast and stored in its field. Three views, the
 * back image, the right-hand title and the next button, also get a listener that forwards to
 * target.onClick. unbind() clears the fields, detaches those three listeners and throws if it is
 * called a second time.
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

public class RegisterAddPhoneActivity_ViewBinding implements Unbinder {
  private RegisterAddPhoneActivity target;

  /**
   * Holds the back image so its listener can be removed in unbind.
   */
  private View view2131624136;

  /**
   * Holds the right-hand title, which is clickable on this screen.
   */
  private View view2131624130;

  /**
   * Holds the next button for listener removal.
   */
  private View view2131624396;

  @UiThread
  public RegisterAddPhoneActivity_ViewBinding(RegisterAddPhoneActivity target) {
    // Starting from the decor view lets every view in the window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAddPhoneActivity_ViewBinding(final RegisterAddPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'left_back' and method 'onClick'");
    target.left_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'left_back'", ImageView.class);
    view2131624136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The center title is only looked up and gets no click listener.
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'title_right' and method 'onClick'");
    target.title_right = Utils.castView(view, R.id.tv_title_right, "field 'title_right'", TextView.class);
    view2131624130 = view;
    // Clicks on the right-hand title go to onClick, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdit_phone = Utils.findRequiredViewAsType(source, R.id.register_edittext_phonenumber, "field 'mEdit_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_button_next, "field 'register_button_next' and method 'onClick'");
    target.register_button_next = Utils.castView(view, R.id.register_button_next, "field 'register_button_next'", Button.class);
    view2131624396 = view;
    // Debounced so rapid repeated taps on next do not each call onClick.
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
    RegisterAddPhoneActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_back = null;
    target.tv_title_center = null;
    target.title_right = null;
    target.mEdit_phone = null;
    target.register_button_next = null;

    // Each stored view drops its listener and is then released.
    view2131624136.setOnClickListener(null);
    view2131624136 = null;
    view2131624130.setOnClickListener(null);
    view2131624130 = null;
    view2131624396.setOnClickListener(null);
    view2131624396 = null;
  }
}
