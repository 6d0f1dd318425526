/*
 * Binds the six text views of the day calculator layout into the fragment's fields and clears them
 * on unbind. The constructor resolves each id under the given root and assigns the typed view
 * directly into the field. unbind nulls the same six fields and may run only once per binding.
 */
package com.fentano.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class LeftCalculatorFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; serves as the marker that rejects a second unbind.
   */
  private LeftCalculatorFragment target;

  @UiThread
  public LeftCalculatorFragment_ViewBinding(LeftCalculatorFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an exception whose message names the quoted
    // field.
    target.tv_calculator_day_start = Utils.findRequiredViewAsType(source, R.id.tv_calculator_day_start, "field 'tv_calculator_day_start'", TextView.class);
    target.tv_calculator_day_end = Utils.findRequiredViewAsType(source, R.id.tv_calculator_day_end, "field 'tv_calculator_day_end'", TextView.class);
    target.tv_calculator_day_result = Utils.findRequiredViewAsType(source, R.id.tv_calculator_day_result, "field 'tv_calculator_day_result'", TextView.class);
    target.tv_calculator_day_result1 = Utils.findRequiredViewAsType(source, R.id.tv_calculator_day_result1, "field 'tv_calculator_day_result1'", TextView.class);
    target.tv_calculator_day_go = Utils.findRequiredViewAsType(source, R.id.tv_calculator_day_go, "field 'tv_calculator_day_go'", TextView.class);
    target.tv_calculator_day_cz = Utils.findRequiredViewAsType(source, R.id.tv_calculator_day_cz, "field 'tv_calculator_day_cz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before nulling the fields ensures a repeated call fails at the null
    // check.
    LeftCalculatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_calculator_day_start = null;
    target.tv_calculator_day_end = null;
    target.tv_calculator_day_result = null;
    target.tv_calculator_day_result1 = null;
    target.tv_calculator_day_go = null;
    target.tv_calculator_day_cz = null;
  }
}
