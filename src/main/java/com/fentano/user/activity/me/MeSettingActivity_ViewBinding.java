/*
 * Connects the view fields of MeSettingActivity to views found under a root view, and sends clicks
 * on six of those views to the activity's onClick. The constructor looks up each required view,
 * checks its type, stores it on the target, and keeps every clickable view in its own field.
 * unbind later uses those fields to detach the listeners. unbind works only once per instance,
 * because it clears target and a second call throws IllegalStateException.
 */
package com.fentano.user.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class MeSettingActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind runs, and unbind uses null here to mean the
   * bindings were already cleared.
   */
  private MeSettingActivity target;

  /**
   * Each of these view fields holds one clickable view only so that unbind can remove its click
   * listener, even when the activity keeps no field for that view.
   */
  private View view2131624136;

  private View view2131624334;

  private View view2131624336;

  private View view2131624337;

  private View view2131624340;

  private View view2131624338;

  @UiThread
  public MeSettingActivity_ViewBinding(MeSettingActivity target) {
    // The window's decor view is used as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeSettingActivity_ViewBinding(final MeSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error message.
    target.mText_title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mText_title'", TextView.class);
    // The view is found and cast in two steps so that the same raw view can fill the field and
    // also receive a listener.
    view = Utils.findRequiredView(source, R.id.iv_base_activity_back, "field 'mImage_back' and method 'onClick'");
    target.mImage_back = Utils.castView(view, R.id.iv_base_activity_back, "field 'mImage_back'", ImageView.class);
    view2131624136 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.settingSwitch = Utils.findRequiredViewAsType(source, R.id.setting_switch, "field 'settingSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.setting_clear_cache, "field 'settingClearCache' and method 'onClick'");
    target.settingClearCache = Utils.castView(view, R.id.setting_clear_cache, "field 'settingClearCache'", RelativeLayout.class);
    view2131624334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_protocol, "field 'settingProtocol' and method 'onClick'");
    target.settingProtocol = Utils.castView(view, R.id.setting_protocol, "field 'settingProtocol'", RelativeLayout.class);
    view2131624336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_pwd, "field 'settingChangePwd' and method 'onClick'");
    target.settingChangePwd = Utils.castView(view, R.id.setting_change_pwd, "field 'settingChangePwd'", RelativeLayout.class);
    view2131624337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_loginout, "field 'settingLoginout' and method 'onClick'");
    target.settingLoginout = Utils.castView(view, R.id.setting_loginout, "field 'settingLoginout'", RelativeLayout.class);
    view2131624340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.settingCacheSize = Utils.findRequiredViewAsType(source, R.id.setting_cache_size, "field 'settingCacheSize'", TextView.class);
    target.mRl_phone = Utils.findRequiredViewAsType(source, R.id.setting_rl_phone, "field 'mRl_phone'", RelativeLayout.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", TextView.class);
    // The activity has no field for this view, so only its click is bound and the view is kept
    // just in view2131624338.
    view = Utils.findRequiredView(source, R.id.setting_change_update, "method 'onClick'");
    view2131624338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later call to unbind fails at the check
    // above.
    this.target = null;

    // Nulling the fields stops the activity from holding on to views from its old layout.
    target.mText_title = null;
    target.mImage_back = null;
    target.settingSwitch = null;
    target.settingClearCache = null;
    target.settingProtocol = null;
    target.settingChangePwd = null;
    target.settingLoginout = null;
    target.settingCacheSize = null;
    target.mRl_phone = null;
    target.textVersion = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity.
    view2131624136.setOnClickListener(null);
    view2131624136 = null;
    view2131624334.setOnClickListener(null);
    view2131624334 = null;
    view2131624336.setOnClickListener(null);
    view2131624336 = null;
    view2131624337.setOnClickListener(null);
    view2131624337 = null;
    view2131624340.setOnClickListener(null);
    view2131624340 = null;
    view2131624338.setOnClickListener(null);
    view2131624338 = null;
  }
}
