/*
 * Binds only the calculator screen's back arrow and title, assigning both to the activity in the
 * constructor and nulling them in unbind. The fragment's own views are not touched here.
 */
package com.fentano.user.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds the calculator screen's title bar, and clears it again on unbind.
 */
public class CalculatorActivity_ViewBinding implements Unbinder {
  private CalculatorActivity target;

  @UiThread
  public CalculatorActivity_ViewBinding(CalculatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalculatorActivity_ViewBinding(CalculatorActivity target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing under source or belongs to a different view
    // type.
    target.iv_base_activity_back = Utils.findRequiredViewAsType(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculatorActivity target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_base_activity_back = null;
    target.tv_title_center = null;
  }
}
