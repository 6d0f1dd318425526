/*
 * Wires RegisterCreateAccountActivity's views in ButterKnife style. The constructor looks up each
 * required view under a root, which is the window's decor view by default, assigns it into the
 * activity's fields, and routes clicks from seven views to the activity's single onClick through
 * debouncing listeners. unbind reverses this by nulling the fields and removing the listeners, and
 * it may run only once per binding.
 */
package com.fentano.user.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class RegisterCreateAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings are already cleared.
   */
  private RegisterCreateAccountActivity target;

  /**
   * These are kept only so that unbind can remove each click listener it installed.
   */
  private View viewBack;
  private View viewTitleRight;
  private View viewIcon;
  private View viewNext;
  private View viewMan;
  private View viewWoman;
  private View viewRead;

  @UiThread
  public RegisterCreateAccountActivity_ViewBinding(RegisterCreateAccountActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterCreateAccountActivity_ViewBinding(final RegisterCreateAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'left_back' and method 'onClick'");
    target.left_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'left_back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // released, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every wired view calls the same target.onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'title_right' and method 'onClick'");
    target.title_right = Utils.castView(view, R.id.tv_title_right, "field 'title_right'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_register_all = Utils.findRequiredViewAsType(source, R.id.ll_register_all, "field 'll_register_all'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_image_icon, "field 'mImage_icon' and method 'onClick'");
    target.mImage_icon = Utils.castView(view, R.id.register_image_icon, "field 'mImage_icon'", ImageView.class);
    viewIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdit_nickName = Utils.findRequiredViewAsType(source, R.id.register_edittext_nickname, "field 'mEdit_nickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_button_next, "field 'mButton_next' and method 'onClick'");
    target.mButton_next = Utils.castView(view, R.id.register_button_next, "field 'mButton_next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.register_checkbox_protocol, "field 'mCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register_man, "field 'tv_register_man' and method 'onClick'");
    target.tv_register_man = Utils.castView(view, R.id.tv_register_man, "field 'tv_register_man'", TextView.class);
    viewMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_woman, "field 'tv_register_woman' and method 'onClick'");
    target.tv_register_woman = Utils.castView(view, R.id.tv_register_woman, "field 'tv_register_woman'", TextView.class);
    viewWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // register_textview_read has no field in the activity; it is looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.register_textview_read, "method 'onClick'");
    viewRead = view;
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
    RegisterCreateAccountActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails at the check above.
    this.target = null;

    target.left_back = null;
    target.tv_title_center = null;
    target.title_right = null;
    target.ll_register_all = null;
    target.mImage_icon = null;
    target.mEdit_nickName = null;
    target.mButton_next = null;
    target.mCheckbox = null;
    target.tv_register_man = null;
    target.tv_register_woman = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewMan.setOnClickListener(null);
    viewMan = null;
    viewWoman.setOnClickListener(null);
    viewWoman = null;
    viewRead.setOnClickListener(null);
    viewRead = null;
  }
}
