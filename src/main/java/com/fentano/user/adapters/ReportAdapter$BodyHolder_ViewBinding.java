/*
 * Connects the three text views of a ReportAdapter.BodyHolder to the row view it is given, and
 * sets them back to null on unbind. findRequiredViewAsType fails when an id is missing or its view
 * has another type. A second unbind throws IllegalStateException.
 */
package com.fentano.user.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class ReportAdapter$BodyHolder_ViewBinding implements Unbinder {
  private ReportAdapter.BodyHolder target;

  @UiThread
  public ReportAdapter$BodyHolder_ViewBinding(ReportAdapter.BodyHolder target, View source) {
    this.target = target;

    target.tv_report_text = Utils.findRequiredViewAsType(source, R.id.tv_report_text, "field 'tv_report_text'", TextView.class);
    target.tv_report_is = Utils.findRequiredViewAsType(source, R.id.tv_report_is, "field 'tv_report_is'", TextView.class);
    target.tv_report_back = Utils.findRequiredViewAsType(source, R.id.tv_report_back, "field 'tv_report_back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.BodyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_report_text = null;
    target.tv_report_is = null;
    target.tv_report_back = null;
  }
}
