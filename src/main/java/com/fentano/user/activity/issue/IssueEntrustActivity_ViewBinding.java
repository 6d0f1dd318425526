/*
 * Connects IssueEntrustActivity to its layout. Views are looked up by id under the given root and
 * the typed views are written to the activity's fields. The back button, the post button and the
 * two picker rows get listeners that call the activity's onClick. unbind clears those fields and
 * listeners, may run only once, and the activity must not touch its views afterwards.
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
 * Binds IssueEntrustActivity's views and routes back, post, field and city taps to onClick.
 */
public class IssueEntrustActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, which treats a null here as a second call
   * and rejects it.
   */
  private IssueEntrustActivity target;

  /**
   * The four tapped views, kept so unbind can detach their listeners. The two picker rows are
   * reachable only through these fields.
   */
  private View view2131625141;
  private View view2131625142;
  private View view2131625143;
  private View view2131625144;

  @UiThread
  public IssueEntrustActivity_ViewBinding(IssueEntrustActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueEntrustActivity_ViewBinding(final IssueEntrustActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing and castView throws when the type differs, so
    // a layout change fails here instead of as a null later.
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back' and method 'onClick'");
    target.iv_base_activity_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    view2131625141 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view2131625142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two labels and the description input are bound without listeners. The activity reads and
    // writes them directly.
    target.tv_issue_entrust_field = Utils.findRequiredViewAsType(source, R.id.tv_issue_entrust_field, "field 'tv_issue_entrust_field'", TextView.class);
    target.tv_issue_entrust_city = Utils.findRequiredViewAsType(source, R.id.tv_issue_entrust_city, "field 'tv_issue_entrust_city'", TextView.class);
    target.et_issue_entrust_desc = Utils.findRequiredViewAsType(source, R.id.et_issue_entrust_desc, "field 'et_issue_entrust_desc'", EditText.class);
    // The picker rows are only tapped, so no field on the activity receives them.
    view = Utils.findRequiredView(source, R.id.ll_issue_entrust_field, "method 'onClick'");
    view2131625143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_issue_entrust_city, "method 'onClick'");
    view2131625144 = view;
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
    IssueEntrustActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_base_activity_back = null;
    target.tv_title_center = null;
    target.tv_title_right = null;
    target.tv_issue_entrust_field = null;
    target.tv_issue_entrust_city = null;
    target.et_issue_entrust_desc = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold through target.
    view2131625141.setOnClickListener(null);
    view2131625141 = null;
    view2131625142.setOnClickListener(null);
    view2131625142 = null;
    view2131625143.setOnClickListener(null);
    view2131625143 = null;
    view2131625144.setOnClickListener(null);
    view2131625144 = null;
  }
}
