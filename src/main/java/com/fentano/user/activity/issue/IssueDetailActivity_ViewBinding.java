/*
 * Connects IssueDetailActivity to its layout. The constructor looks up each view by id, stores the
 * typed views on the activity's fields and attaches listeners that send taps to the activity's
 * onClick; unbind reverses this. Construction must come after the layout is set, and unbind may
 * run only once per instance.
 */
package com.fentano.user.activity.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds IssueDetailActivity's views and routes taps on back, favourite and send to its onClick.
 */
public class IssueDetailActivity_ViewBinding implements Unbinder {
  private IssueDetailActivity target;

  /**
   * The three tapped views are kept here so unbind can detach their listeners. The send view has
   * no field on the activity, so this is its only reference.
   */
  private View view2131625101;
  private View view2131625102;
  private View view2131625103;

  @UiThread
  public IssueDetailActivity_ViewBinding(IssueDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueDetailActivity_ViewBinding(final IssueDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then throws if the view is not an
    // ImageView, so a layout change fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back' and method 'onClick'");
    target.iv_base_activity_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    view2131625101 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap reaches onClick
    // once. onClick has to tell the three sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view2131625102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_issue_detail_list = Utils.findRequiredViewAsType(source, R.id.lv_issue_detail_list, "field 'lv_issue_detail_list'", ListView.class);
    target.et_issue_detail_answer = Utils.findRequiredViewAsType(source, R.id.et_issue_detail_answer, "field 'et_issue_detail_answer'", EditText.class);
    // Only the listener is wanted here: the send view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_issue_detail_send, "method 'onClick'");
    view2131625103 = view;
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
    IssueDetailActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_base_activity_back = null;
    target.tv_title_center = null;
    target.tv_title_right = null;
    target.lv_issue_detail_list = null;
    target.et_issue_detail_answer = null;

    // Detaching each listener drops the reference to the activity that the anonymous class
    // captured.
    view2131625101.setOnClickListener(null);
    view2131625101 = null;
    view2131625102.setOnClickListener(null);
    view2131625102 = null;
    view2131625103.setOnClickListener(null);
    view2131625103 = null;
  }
}
