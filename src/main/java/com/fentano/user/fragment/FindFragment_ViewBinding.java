/*
 * ButterKnife binding class for FindFragment. The constructor looks up each of the seven annotated
 * views by id in the given root and assigns it to the matching field. Utils fails the lookup if a
 * view is missing or of the wrong type. unbind sets all those fields and the stored target to
 * null, so any later unbind throws.
 */
package com.fentano.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // Each lookup passes a field description that Utils uses in its failure message.
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.ll_find_tabOne = Utils.findRequiredViewAsType(source, R.id.ll_find_tabOne, "field 'll_find_tabOne'", RelativeLayout.class);
    target.ll_find_tabTwo = Utils.findRequiredViewAsType(source, R.id.ll_find_tabTwo, "field 'll_find_tabTwo'", RelativeLayout.class);
    target.ll_find_tabThree = Utils.findRequiredViewAsType(source, R.id.ll_find_tabThree, "field 'll_find_tabThree'", RelativeLayout.class);
    target.ll_find_tabFour = Utils.findRequiredViewAsType(source, R.id.ll_find_tabFour, "field 'll_find_tabFour'", RelativeLayout.class);
    target.ll_find_tabFive = Utils.findRequiredViewAsType(source, R.id.ll_find_tabFive, "field 'll_find_tabFive'", RelativeLayout.class);
    target.ll_find_tabSix = Utils.findRequiredViewAsType(source, R.id.ll_find_tabSix, "field 'll_find_tabSix'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // The target becomes null after the first unbind, so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_center = null;
    target.ll_find_tabOne = null;
    target.ll_find_tabTwo = null;
    target.ll_find_tabThree = null;
    target.ll_find_tabFour = null;
    target.ll_find_tabFive = null;
    target.ll_find_tabSix = null;
  }
}
