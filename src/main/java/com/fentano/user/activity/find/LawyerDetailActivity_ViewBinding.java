/*
 * Looks up the lawyer detail page's seven views by id and writes them into the activity's fields,
 * then sets those fields to null on unbind. The constructor fails immediately if any id is missing
 * or its view is not the expected class, so layout ids and field types have to match. The
 * one-argument constructor uses the window's decor view as the root.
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
 * Binds the lawyer detail page's title bar, avatar and text rows, and clears them on unbind.
 */
public class LawyerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind clears it before nulling the views.
   */
  private LawyerDetailActivity target;

  @UiThread
  public LawyerDetailActivity_ViewBinding(LawyerDetailActivity target) {
    // The content view must be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawyerDetailActivity_ViewBinding(LawyerDetailActivity target, View source) {
    this.target = target;

    target.iv_base_activity_back = Utils.findRequiredViewAsType(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.iv_lawyer_avatar = Utils.findRequiredViewAsType(source, R.id.iv_lawyer_avatar, "field 'iv_lawyer_avatar'", ImageView.class);
    target.tv_lawyer_name = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'tv_lawyer_name'", TextView.class);
    target.tv_lawyer_firm = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_firm, "field 'tv_lawyer_firm'", TextView.class);
    target.tv_lawyer_field = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_field, "field 'tv_lawyer_field'", TextView.class);
    target.tv_lawyer_sign = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_sign, "field 'tv_lawyer_sign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyerDetailActivity target = this.target;
    // Unbinding an already cleared binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields are null.
    target.iv_base_activity_back = null;
    target.tv_title_center = null;
    target.iv_lawyer_avatar = null;
    target.tv_lawyer_name = null;
    target.tv_lawyer_firm = null;
    target.tv_lawyer_field = null;
    target.tv_lawyer_sign = null;
  }
}
