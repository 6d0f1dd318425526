/*
 * Connects the single text view of an IssueDetail_Line_Adapter.ViewHolder to its view in the row,
 * and clears it again on unbind. findRequiredViewAsType fails when the id is missing or the view
 * has another type.
 */
package com.fentano.user.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class IssueDetail_Line_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private IssueDetail_Line_Adapter.ViewHolder target;

  @UiThread
  public IssueDetail_Line_Adapter$ViewHolder_ViewBinding(IssueDetail_Line_Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_item_issueDetail_text = Utils.findRequiredViewAsType(source, R.id.tv_item_issueDetail_text, "field 'tv_item_issueDetail_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueDetail_Line_Adapter.ViewHolder target = this.target;
    // unbind works only once: the target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_issueDetail_text = null;
  }
}
