/*
 * Binds the three views that ChooseColumnActivity annotates, looking each up by id in a root view,
 * and clears those fields again on unbind.
 */
package com.fentano.user.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class ChooseColumnActivity_ViewBinding implements Unbinder {
    private ChooseColumnActivity target;

    @UiThread
    public ChooseColumnActivity_ViewBinding(ChooseColumnActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseColumnActivity_ViewBinding(ChooseColumnActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here with an exception naming the field.
        target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
        target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", ImageView.class);
        target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseColumnActivity target = this.target;
        // target is cleared before the fields are nulled, so a second unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title_center = null;
        target.tv_title_right = null;
        target.recyclerView_list = null;
    }
}
