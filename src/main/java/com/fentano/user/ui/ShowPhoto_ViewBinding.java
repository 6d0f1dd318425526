/*
 * Wires ShowPhoto's image view: the constructor looks the view up under the given root, stores it
 * in the activity's field and routes its clicks to ShowPhoto.onClick; unbind undoes both and may
 * be called only once.
 */
package com.fentano.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

/**
 * Binds the picture of ShowPhoto and sends taps on it to onClick.
 */
public class ShowPhoto_ViewBinding implements Unbinder {
  private ShowPhoto target;

  private View viewShow_photo_image;

  @UiThread
  public ShowPhoto_ViewBinding(ShowPhoto target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPhoto_ViewBinding(final ShowPhoto target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.show_photo_image, "field 'mImage_photo' and method 'onClick'");
    target.mImage_photo = Utils.castView(view, R.id.show_photo_image, "field 'mImage_photo'", ImageView.class);
    viewShow_photo_image = view;
    // Debouncing ignores a click that arrives before the main thread has re-enabled clicks after
    // the previous one.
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
    ShowPhoto target = this.target;
    // A null target marks the binding as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage_photo = null;

    // The view reference is kept only so this listener can be removed.
    viewShow_photo_image.setOnClickListener(null);
    viewShow_photo_image = null;
  }
}
