/*
 * Finds the lawyer list's five views by id, stores them in the activity's fields, and sets them
 * back to null on unbind. Lookup happens in the constructor, which fails at once if an id is
 * missing or a view is not of the declared class. The one-argument form searches the window's
 * decor view, so the content view must be set first.
 */
package com.fentano.user.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the lawyer list's title bar, refresh layout, list and empty view, and clears them on unbind.
 */
public class LawyerListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private LawyerListActivity target;

  @UiThread
  public LawyerListActivity_ViewBinding(LawyerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawyerListActivity_ViewBinding(LawyerListActivity target, View source) {
    this.target = target;

    target.iv_base_activity_back = Utils.findRequiredViewAsType(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.lawyer_list_smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.lawyer_list_smartrefreshlayout, "field 'lawyer_list_smartrefreshlayout'", SmartRefreshLayout.class);
    target.lv_lawyer_list = Utils.findRequiredViewAsType(source, R.id.lv_lawyer_list, "field 'lv_lawyer_list'", ListView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyerListActivity target = this.target;
    // A repeated unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here, any use of these activity fields is a null dereference.
    target.iv_base_activity_back = null;
    target.tv_title_center = null;
    target.lawyer_list_smartrefreshlayout = null;
    target.lv_lawyer_list = null;
    target.rl_no_data = null;
  }
}
