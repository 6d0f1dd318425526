/*
 * Looks up nine views in AllCaseActivity's layout, stores each in a field of the activity, and
 * clears them again on unbind. No click listener is set here, so there is nothing to detach. Every
 * lookup is required, so construction must come after the activity's content view is in place, and
 * unbind can run only once.
 */
package com.fentano.user.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fentano.user.R;

/**
 * Binds the case list screen: title bar, the two filter entries, the list and its empty state.
 * Listeners are set by the activity.
 */
public class AllCaseActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity's fields; setting it to null is what marks the
   * bindings as cleared.
   */
  private AllCaseActivity target;

  @UiThread
  public AllCaseActivity_ViewBinding(AllCaseActivity target) {
    // Searches the whole window through its decor view, so the lookups can find both the content
    // view and the title bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCaseActivity_ViewBinding(AllCaseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.iv_base_activity_back = Utils.findRequiredViewAsType(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.lv_allCase_list = Utils.findRequiredViewAsType(source, R.id.lv_allCase_list, "field 'lv_allCase_list'", ListView.class);
    target.allCase_list_smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.allCase_list_smartrefreshlayout, "field 'allCase_list_smartrefreshlayout'", SmartRefreshLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.ll_allCase_location = Utils.findRequiredViewAsType(source, R.id.ll_allCase_location, "field 'll_allCase_location'", LinearLayout.class);
    target.ll_allCase_type = Utils.findRequiredViewAsType(source, R.id.ll_allCase_type, "field 'll_allCase_type'", LinearLayout.class);
    target.tv_allCase_location = Utils.findRequiredViewAsType(source, R.id.tv_allCase_location, "field 'tv_allCase_location'", TextView.class);
    target.tv_allCase_type = Utils.findRequiredViewAsType(source, R.id.tv_allCase_type, "field 'tv_allCase_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCaseActivity target = this.target;
    // A second unbind throws, because target has been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled; the local copy above keeps the activity reachable for
    // the rest of the method.
    this.target = null;

    // Nulling the fields drops the activity's hold on its views; any code that uses them after
    // this gets a NullPointerException.
    target.iv_base_activity_back = null;
    target.tv_title_right = null;
    target.lv_allCase_list = null;
    target.allCase_list_smartrefreshlayout = null;
    target.rl_no_data = null;
    target.ll_allCase_location = null;
    target.ll_allCase_type = null;
    target.tv_allCase_location = null;
    target.tv_allCase_type = null;
  }
}
