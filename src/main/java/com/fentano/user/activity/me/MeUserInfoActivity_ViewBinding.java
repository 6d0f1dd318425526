/*
 * Connects the view fields of MeUserInfoActivity to views found under a root view, and sends
 * clicks on the title-right text and the back image to the activity's onClick. The constructor
 * checks that each view exists and has the expected type, then stores it on the target. unbind
 * nulls those fields, detaches both listeners and throws if it is called a second time.
 */
package com.fentano.user.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;
import com.fentano.user.ui.CircleImageView;

public class MeUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null until unbind runs, and unbind uses null here to mean the bindings were
   * already cleared.
   */
  private MeUserInfoActivity target;

  /**
   * These two fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131624130;

  private View view2131624136;

  @UiThread
  public MeUserInfoActivity_ViewBinding(MeUserInfoActivity target) {
    // The window's decor view is used as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeUserInfoActivity_ViewBinding(final MeUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mText_title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mText_title'", TextView.class);
    // The view is found and cast in two steps so that the same raw view can fill the field and
    // also receive a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mText_right' and method 'onClick'");
    target.mText_right = Utils.castView(view, R.id.tv_title_right, "field 'mText_right'", TextView.class);
    view2131624130 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on
    // edit opens the edit screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'mImage_back' and method 'onClick'");
    target.mImage_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'mImage_back'", ImageView.class);
    view2131624136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views only fill fields, and each lookup throws if its id is missing or the
    // view has the wrong type.
    target.fragmentMeIcon = Utils.findRequiredViewAsType(source, R.id.fragment_me_icon, "field 'fragmentMeIcon'", CircleImageView.class);
    target.fragmentMeName = Utils.findRequiredViewAsType(source, R.id.fragment_me_name, "field 'fragmentMeName'", TextView.class);
    target.userSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'userSign'", EditText.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    target.userMobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'userMobile'", TextView.class);
    target.userIndustry = Utils.findRequiredViewAsType(source, R.id.user_industry, "field 'userIndustry'", EditText.class);
    target.userCompany = Utils.findRequiredViewAsType(source, R.id.user_company, "field 'userCompany'", EditText.class);
    target.userProfession = Utils.findRequiredViewAsType(source, R.id.user_profession, "field 'userProfession'", EditText.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeUserInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText_title = null;
    target.mText_right = null;
    target.mImage_back = null;
    target.fragmentMeIcon = null;
    target.fragmentMeName = null;
    target.userSign = null;
    target.userSex = null;
    target.userMobile = null;
    target.userIndustry = null;
    target.userCompany = null;
    target.userProfession = null;
    target.userAddress = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    view2131624130.setOnClickListener(null);
    view2131624130 = null;
    view2131624136.setOnClickListener(null);
    view2131624136 = null;
  }
}
