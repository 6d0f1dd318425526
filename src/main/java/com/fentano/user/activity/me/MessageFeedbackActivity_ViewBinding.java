/*
 * Binds the feedback screen. The back icon, the right title text and the rl_content area all call
 * the activity's onClick, while the mobile, email and content inputs and the count text are stored
 * as plain fields. rl_content gets a listener but no field in the activity, so this binding's own
 * view field is the only handle unbind has on it. unbind nulls the activity's fields first, then
 * detaches the three listeners through the views kept here.
 */
package com.fentano.user.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds the feedback form. Back, the right title text (submit) and the content area all go to
 * onClick.
 */
public class MessageFeedbackActivity_ViewBinding implements Unbinder {
  private MessageFeedbackActivity target;

  private View viewIv_base_activity_back;
  private View viewTv_title_right;
  /**
   * Holds the rl_content view, which the activity has no field for; unbind needs it to remove that
   * view's listener.
   */
  private View viewRl_content;

  @UiThread
  public MessageFeedbackActivity_ViewBinding(MessageFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageFeedbackActivity_ViewBinding(final MessageFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'ivBaseActivityBack' and method 'onClick'");
    target.ivBaseActivityBack = Utils.castView(view, R.id.iv_base_activity_back, "field 'ivBaseActivityBack'", ImageView.class);
    viewIv_base_activity_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // The right title text is both a field and a click target, so it is found once and then cast,
    // and both uses share the view.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTv_title_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.messageFeedbackMobile = Utils.findRequiredViewAsType(source, R.id.message_feedback_mobile, "field 'messageFeedbackMobile'", EditText.class);
    target.messageFeedbackEmail = Utils.findRequiredViewAsType(source, R.id.message_feedback_email, "field 'messageFeedbackEmail'", EditText.class);
    target.messageFeedbackContent = Utils.findRequiredViewAsType(source, R.id.message_feedback_content, "field 'messageFeedbackContent'", EditText.class);
    target.messageFeedbackCount = Utils.findRequiredViewAsType(source, R.id.message_feedback_count, "field 'messageFeedbackCount'", TextView.class);
    // The description names only the method, because this view is bound to no field; it appears in
    // the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
    viewRl_content = view;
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
    MessageFeedbackActivity target = this.target;
    // A second unbind throws, because target has been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaseActivityBack = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.messageFeedbackMobile = null;
    target.messageFeedbackEmail = null;
    target.messageFeedbackContent = null;
    target.messageFeedbackCount = null;

    // Each listener captures the activity, so it is detached here; otherwise a tap after unbind
    // would call onClick on the released activity.
    viewIv_base_activity_back.setOnClickListener(null);
    viewIv_base_activity_back = null;
    viewTv_title_right.setOnClickListener(null);
    viewTv_title_right = null;
    viewRl_content.setOnClickListener(null);
    viewRl_content = null;
  }
}
