/*
 * Finds the seven views of the law firm detail page by id and assigns them to the activity's
 * fields, and unbind sets all seven back to null. The lookups happen in the constructor, so a
 * missing id or a view of the wrong class fails as soon as binding starts. The activity must have
 * its content view set first, because the one-argument form searches the window's decor view.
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
 * Binds the law firm detail page's title bar, logo and text rows, and clears them on unbind.
 */
public class LawFirmDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private LawFirmDetailActivity target;

  @UiThread
  public LawFirmDetailActivity_ViewBinding(LawFirmDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawFirmDetailActivity_ViewBinding(LawFirmDetailActivity target, View source) {
    this.target = target;

    target.iv_base_activity_back = Utils.findRequiredViewAsType(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.iv_lawfirm_logo = Utils.findRequiredViewAsType(source, R.id.iv_lawfirm_logo, "field 'iv_lawfirm_logo'", ImageView.class);
    target.tv_lawfirm_name = Utils.findRequiredViewAsType(source, R.id.tv_lawfirm_name, "field 'tv_lawfirm_name'", TextView.class);
    target.tv_lawfirm_address = Utils.findRequiredViewAsType(source, R.id.tv_lawfirm_address, "field 'tv_lawfirm_address'", TextView.class);
    target.tv_lawfirm_field = Utils.findRequiredViewAsType(source, R.id.tv_lawfirm_field, "field 'tv_lawfirm_field'", TextView.class);
    target.tv_lawfirm_intro = Utils.findRequiredViewAsType(source, R.id.tv_lawfirm_intro, "field 'tv_lawfirm_intro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawFirmDetailActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // throws NullPointerException.
    target.iv_base_activity_back = null;
    target.tv_title_center = null;
    target.iv_lawfirm_logo = null;
    target.tv_lawfirm_name = null;
    target.tv_lawfirm_address = null;
    target.tv_lawfirm_field = null;
    target.tv_lawfirm_intro = null;
  }
}
