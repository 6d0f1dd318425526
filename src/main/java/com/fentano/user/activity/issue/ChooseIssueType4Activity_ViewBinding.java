/*
 * Finds the choose-type screen's back icon, title, tab bar and list in the given root and stores
 * them in the activity. The back icon's tap is forwarded to the activity's onClick through a
 * debouncing listener. The icon is also kept in a private field so unbind can remove that listener
 * after nulling the activity's fields.
 */
package com.fentano.user.activity.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds ChooseIssueType4Activity's views and routes the back tap to onClick.
 */
public class ChooseIssueType4Activity_ViewBinding implements Unbinder {
  private ChooseIssueType4Activity target;

  private View view2131625131;

  @UiThread
  public ChooseIssueType4Activity_ViewBinding(ChooseIssueType4Activity target) {
    // Defaults the search root to the window's decor view, which is only filled once the layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseIssueType4Activity_ViewBinding(final ChooseIssueType4Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'iv_base_activity_back' and method 'onClick'");
    // The view is looked up once and then cast, because it serves both the field and the click
    // handler; castView throws if it is not an ImageView.
    target.iv_base_activity_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'iv_base_activity_back'", ImageView.class);
    view2131625131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.choose_issue_tabLayout = Utils.findRequiredViewAsType(source, R.id.choose_issue_tabLayout, "field 'choose_issue_tabLayout'", TabLayout.class);
    target.lv_choose_issue_list = Utils.findRequiredViewAsType(source, R.id.lv_choose_issue_list, "field 'lv_choose_issue_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseIssueType4Activity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_base_activity_back = null;
    target.tv_title_center = null;
    target.choose_issue_tabLayout = null;
    target.lv_choose_issue_list = null;

    view2131625131.setOnClickListener(null);
    view2131625131 = null;
  }
}
