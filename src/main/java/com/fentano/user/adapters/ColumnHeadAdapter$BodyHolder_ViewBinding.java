/*
 * Fills a ColumnHeadAdapter.BodyHolder's name text view and its delete-icon image view from the
 * row view, and nulls both fields on unbind. Each lookup throws, naming the field, when its id is
 * missing or the view is not of the declared type.
 */
package com.fentano.user.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class ColumnHeadAdapter$BodyHolder_ViewBinding implements Unbinder {
  private ColumnHeadAdapter.BodyHolder target;

  @UiThread
  public ColumnHeadAdapter$BodyHolder_ViewBinding(ColumnHeadAdapter.BodyHolder target,
      View source) {
    this.target = target;

    target.tv_item_column_head = Utils.findRequiredViewAsType(source, R.id.tv_item_column_head, "field 'tv_item_column_head'", TextView.class);
    target.tv_item_column_head_x = Utils.findRequiredViewAsType(source, R.id.tv_item_column_head_x, "field 'tv_item_column_head_x'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnHeadAdapter.BodyHolder target = this.target;
    // Unbinding twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_column_head = null;
    target.tv_item_column_head_x = null;
  }
}
