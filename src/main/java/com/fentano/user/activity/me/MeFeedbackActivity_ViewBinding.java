/*
 * Wires MeFeedbackActivity's back image and centre title into its fields. It attaches debouncing
 * listeners to the back image and to the message and contact rows, and each listener passes the
 * tapped view to the activity's onClick, which tells them apart by id. unbind nulls the two
 * fields, detaches the three listeners and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.fentano.user.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds MeFeedbackActivity's title views; back and the two rows go to its onClick.
 */
public class MeFeedbackActivity_ViewBinding implements Unbinder {
  private MeFeedbackActivity target;

  /**
   * All three clicked views are held here because the two rows have no activity field, and unbind
   * needs them to remove the listeners.
   */
  private View viewIv_base_activity_back;
  private View viewFeedback_rl_message;
  private View viewFeedback_rl_contact;

  @UiThread
  public MeFeedbackActivity_ViewBinding(MeFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeFeedbackActivity_ViewBinding(final MeFeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'mImage_back' and method 'onClick'");
    target.mImage_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'mImage_back'", ImageView.class);
    viewIv_base_activity_back = view;
    // The debouncing listener ignores repeated taps until the first one has been handled, so a
    // quick double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mText_title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mText_title'", TextView.class);
    // The rows are looked up only to attach click listeners. The error text names just the method
    // because no field receives these views.
    view = Utils.findRequiredView(source, R.id.feedback_rl_message, "method 'onClick'");
    viewFeedback_rl_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_rl_contact, "method 'onClick'");
    viewFeedback_rl_contact = view;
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
    MeFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage_back = null;
    target.mText_title = null;

    viewIv_base_activity_back.setOnClickListener(null);
    viewIv_base_activity_back = null;
    viewFeedback_rl_message.setOnClickListener(null);
    viewFeedback_rl_message = null;
    viewFeedback_rl_contact.setOnClickListener(null);
    viewFeedback_rl_contact = null;
  }
}
