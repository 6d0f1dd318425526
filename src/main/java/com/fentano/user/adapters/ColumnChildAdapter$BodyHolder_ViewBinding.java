/*
 * Fills the one text view of a ColumnChildAdapter.BodyHolder from its row view and nulls it again
 * on unbind. The lookup throws, naming the field, when the id is missing from the layout or the
 * view is not a TextView.
 */
package com.fentano.user.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class ColumnChildAdapter$BodyHolder_ViewBinding implements Unbinder {
  private ColumnChildAdapter.BodyHolder target;

  @UiThread
  public ColumnChildAdapter$BodyHolder_ViewBinding(ColumnChildAdapter.BodyHolder target,
      View source) {
    this.target = target;

    target.tv_item_column_text = Utils.findRequiredViewAsType(source, R.id.tv_item_column_text, "field 'tv_item_column_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnChildAdapter.BodyHolder target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_column_text = null;
  }
}
