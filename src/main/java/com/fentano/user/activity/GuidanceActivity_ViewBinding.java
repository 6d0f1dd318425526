package com.fentano.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class GuidanceActivity_ViewBinding implements Unbinder {
  private GuidanceActivity target;

  private View viewBtn_guidance_enter;

  @UiThread
  public GuidanceActivity_ViewBinding(GuidanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidanceActivity_ViewBinding(final GuidanceActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.btn_guidance_enter, "method 'onClick'");
    viewBtn_guidance_enter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtn_guidance_enter.setOnClickListener(null);
    viewBtn_guidance_enter = null;
  }
}
