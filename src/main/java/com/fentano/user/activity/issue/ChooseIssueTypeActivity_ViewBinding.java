/*
 * Finds the ask screen's back icon, title, right action, question text box and type label in the
 * given root and stores them in the activity. Taps on the back icon, the right action and the type
 * row all go to the same onClick, which tells them apart by view id. Each clickable view is kept
 * in its own private field so unbind can detach its listener.
 */
package com.fentano.user.activity.issue;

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
 * Binds ChooseIssueTypeActivity's views and routes back, post and type-row taps to onClick.
 */
public class ChooseIssueTypeActivity_ViewBinding implements Unbinder {
  private ChooseIssueTypeActivity target;

  private View view2131625121;
  private View view2131625122;
  private View view2131625123;

  @UiThread
  public ChooseIssueTypeActivity_ViewBinding(ChooseIssueTypeActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseIssueTypeActivity_ViewBinding(final ChooseIssueTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back' and method 'onClick'");
    target.iv_base_activity_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    view2131625121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view2131625122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_choose_issue_content = Utils.findRequiredViewAsType(source, R.id.et_choose_issue_content, "field 'et_choose_issue_content'", EditText.class);
    target.tv_choose_issue_type = Utils.findRequiredViewAsType(source, R.id.tv_choose_issue_type, "field 'tv_choose_issue_type'", TextView.class);
    // The type row has no field in the activity; it is looked up only to attach the click
    // listener, and findRequiredView throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.ll_choose_issue_type, "method 'onClick'");
    view2131625123 = view;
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
    ChooseIssueTypeActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_base_activity_back = null;
    target.tv_title_center = null;
    target.tv_title_right = null;
    target.et_choose_issue_content = null;
    target.tv_choose_issue_type = null;

    // The listeners are removed so the retained views no longer call into the finished activity.
    view2131625121.setOnClickListener(null);
    view2131625121 = null;
    view2131625122.setOnClickListener(null);
    view2131625122 = null;
    view2131625123.setOnClickListener(null);
    view2131625123 = null;
  }
}
