/*
 * Finds the reply screen's back icon, title, reply list and input box in the given root and stores
 * them in the activity; IssueAskListActivity, as a subclass, gets the same bindings. The back icon
 * and the send button forward taps to onClick through debouncing listeners. Both views are kept
 * here so unbind can detach them.
 */
package com.fentano.user.activity.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds IssueCommentListActivity's views (IssueAskListActivity uses it too) and routes back and send taps to onClick.
 */
public class IssueCommentListActivity_ViewBinding implements Unbinder {
  private IssueCommentListActivity target;

  private View view2131625111;
  private View view2131625112;

  @UiThread
  public IssueCommentListActivity_ViewBinding(IssueCommentListActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueCommentListActivity_ViewBinding(final IssueCommentListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back' and method 'onClick'");
    target.iv_base_activity_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    view2131625111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.rv_issue_comment_list = Utils.findRequiredViewAsType(source, R.id.rv_issue_comment_list, "field 'rv_issue_comment_list'", RecyclerView.class);
    target.et_issue_comment_content = Utils.findRequiredViewAsType(source, R.id.et_issue_comment_content, "field 'et_issue_comment_content'", EditText.class);
    // The send button is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_issue_comment_send, "method 'onClick'");
    view2131625112 = view;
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
    IssueCommentListActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_base_activity_back = null;
    target.tv_title_center = null;
    target.rv_issue_comment_list = null;
    target.et_issue_comment_content = null;

    // The listeners are cleared after the fields, so neither view keeps a reference to the
    // activity.
    view2131625111.setOnClickListener(null);
    view2131625111 = null;
    view2131625112.setOnClickListener(null);
    view2131625112 = null;
  }
}
