/*
 * Binds the four view fields of RegisterPickSkillActivity by id from the activity's decor view,
 * and construction fails if any of them is missing or has the wrong type. unbind() clears these
 * fields again and may run only once. No click listeners are set here; the activity attaches its
 * own in initView().
 */
package com.fentano.user.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class RegisterPickSkillActivity_ViewBinding implements Unbinder {
    private RegisterPickSkillActivity target;

    @UiThread
    public RegisterPickSkillActivity_ViewBinding(RegisterPickSkillActivity target) {
        // Looking up from the decor view means the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterPickSkillActivity_ViewBinding(RegisterPickSkillActivity target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview_skill, "field 'mRecycleView'", RecyclerView.class);
        target.ivBaseActivityBack = Utils.findRequiredViewAsType(source, R.id.iv_base_activity_back, "field 'ivBaseActivityBack'", ImageView.class);
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterPickSkillActivity target = this.target;
        // target doubles as the bound flag. It is null after the first unbind(), so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.ivBaseActivityBack = null;
        target.tvTitleCenter = null;
        target.tv_title_right = null;
    }
}
