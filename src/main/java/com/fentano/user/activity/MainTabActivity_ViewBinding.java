package com.fentano.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class MainTabActivity_ViewBinding implements Unbinder {
  private MainTabActivity target;

  private View viewTv_main_home;

  private View viewTv_main_ask;

  private View viewTv_main_find;

  private View viewTv_main_me;

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabActivity_ViewBinding(final MainTabActivity target, View source) {
    this.target = target;

    View view;
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.tv_main_home, "field 'tv_main_home' and method 'onClick'");
    target.tv_main_home = Utils.castView(view, R.id.tv_main_home, "field 'tv_main_home'", TextView.class);
    viewTv_main_home = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_main_ask, "field 'tv_main_ask' and method 'onClick'");
    target.tv_main_ask = Utils.castView(view, R.id.tv_main_ask, "field 'tv_main_ask'", TextView.class);
    viewTv_main_ask = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_main_find, "field 'tv_main_find' and method 'onClick'");
    target.tv_main_find = Utils.castView(view, R.id.tv_main_find, "field 'tv_main_find'", TextView.class);
    viewTv_main_find = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_main_me, "field 'tv_main_me' and method 'onClick'");
    target.tv_main_me = Utils.castView(view, R.id.tv_main_me, "field 'tv_main_me'", TextView.class);
    viewTv_main_me = view;
    view.setOnClickListener(click);
    target.iv_main_unread = Utils.findRequiredViewAsType(source, R.id.iv_main_unread, "field 'iv_main_unread'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_main_home = null;
    target.tv_main_ask = null;
    target.tv_main_find = null;
    target.tv_main_me = null;
    target.iv_main_unread = null;

    viewTv_main_home.setOnClickListener(null);
    viewTv_main_home = null;
    viewTv_main_ask.setOnClickListener(null);
    viewTv_main_ask = null;
    viewTv_main_find.setOnClickListener(null);
    viewTv_main_find = null;
    viewTv_main_me.setOnClickListener(null);
    viewTv_main_me = null;
  }
}
