/*
 * Binds the case detail views and also routes the back arrow's click to the activity's onClick.
 * The arrow view is kept in its own field so that unbind can detach that listener after nulling
 * the activity's fields.
 */
package com.fentano.user.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class CaseDetailActivity_ViewBinding implements Unbinder {
  private CaseDetailActivity target;

  private View viewIv_base_activity_back;

  @UiThread
  public CaseDetailActivity_ViewBinding(CaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseDetailActivity_ViewBinding(final CaseDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is found untyped first because it is needed twice: cast to ImageView for the field,
    // and kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back' and method 'onClick'");
    target.iv_base_activity_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    viewIv_base_activity_back = view;
    // target is final so this anonymous listener can capture it. The debouncing base class filters
    // rapid repeat taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.tv_case_field = Utils.findRequiredViewAsType(source, R.id.tv_case_field, "field 'tv_case_field'", TextView.class);
    target.tv_case_city = Utils.findRequiredViewAsType(source, R.id.tv_case_city, "field 'tv_case_city'", TextView.class);
    target.tv_case_time = Utils.findRequiredViewAsType(source, R.id.tv_case_time, "field 'tv_case_time'", TextView.class);
    target.tv_case_content = Utils.findRequiredViewAsType(source, R.id.tv_case_content, "field 'tv_case_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_base_activity_back = null;
    target.tv_title_center = null;
    target.tv_case_field = null;
    target.tv_case_city = null;
    target.tv_case_time = null;
    target.tv_case_content = null;

    // Detaching the listener drops the reference from the back view to the activity that the
    // anonymous listener holds.
    viewIv_base_activity_back.setOnClickListener(null);
    viewIv_base_activity_back = null;
  }
}
