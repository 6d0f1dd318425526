/*
 * Connects ShareListActivity's annotated fields and click methods to its views, and undoes that on
 * unbind. The constructor looks up four layouts and six clickable views in the source view. It
 * wires each click through a DebouncingOnClickListener to the matching activity method. The
 * clickable views are kept in fields so unbind can later detach their listeners. unbind clears the
 * activity's view fields and listeners and may run only once.
 */
package com.fentano.user.activity.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentano.user.R;

public class ShareListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call sees this and throws IllegalStateException.
     */
    private ShareListActivity target;

    /**
     * Each holds one clickable view, in the order they are bound, so unbind can remove its
     * listener.
     */
    private View view2131624801;
    private View view2131624794;
    private View view2131624796;
    private View view2131624793;
    private View view2131624792;
    private View view2131624791;

    @UiThread
    public ShareListActivity_ViewBinding(ShareListActivity target) {
        // Without an explicit source, the window's decor view is searched, so the layout must
        // already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareListActivity_ViewBinding(final ShareListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the view is absent or of
        // another type, instead of leaving the field null.
        target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
        target.ll_jubao = Utils.findRequiredViewAsType(source, R.id.ll_jubao, "field 'll_jubao'", LinearLayout.class);
        target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
        target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.share_cancel, "method 'share_cancel'");
        view2131624801 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not run share_cancel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share_cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_list_wechat, "method 'toWechat'");
        view2131624794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toWechat();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_list_wechat_friends, "method 'toWechatFriends'");
        view2131624796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toWechatFriends();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_list_qq, "method 'toQQ'");
        view2131624793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toQQ();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_list_qq_zone, "method 'toQQZone'");
        view2131624792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toQQZone();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_list_sina_blog, "method 'toSinaBlog'");
        view2131624791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSinaBlog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareListActivity target = this.target;
        // Clearing target first marks the binding as released for any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_more = null;
        target.ll_jubao = null;
        target.ll_edit = null;
        target.ll_delete = null;

        // Listeners are removed so the views no longer reference the activity through the
        // anonymous listeners.
        view2131624801.setOnClickListener(null);
        view2131624801 = null;
        view2131624794.setOnClickListener(null);
        view2131624794 = null;
        view2131624796.setOnClickListener(null);
        view2131624796 = null;
        view2131624793.setOnClickListener(null);
        view2131624793 = null;
        view2131624792.setOnClickListener(null);
        view2131624792 = null;
        view2131624791.setOnClickListener(null);
        view2131624791 = null;
    }
}
