package com.fentano.user.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds the picker's title bar and list: fields only, no click handlers.
 */
public class FieldActivity_ViewBinding implements Unbinder {
  private FieldActivity target;

  @UiThread
  public FieldActivity_ViewBinding(FieldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FieldActivity_ViewBinding(FieldActivity target, View source) {
    this.target = target;

    target.left_back = Utils.findRequiredViewAsType(source, R.id.iv_base_activity_back, "field 'left_back'", ImageView.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.lv_field_list = Utils.findRequiredViewAsType(source, R.id.lv_field_list, "field 'lv_field_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_back = null;
    target.tv_title_center = null;
    target.lv_field_list = null;
  }
}
