/*
 * Shows a small popup centred above an anchor view while the activity's window is dimmed, and
 * restores full opacity when the popup closes. A tap on its single entry checks the stored user
 * and the report flag, then starts the matching screen depending on whether an issue detail was
 * given. The popup is dismissed in every branch.
 */
package com.fentano.user.activity.issue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.fentano.user.R;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.activity.share.RepWebActivity;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;

/**
 * 回答、回复行的“更多”弹窗（只有“举报”）：未登录去登录，举报过（"1"）提示，否则带 token 打开举报页。
 * 给了 issueDetail 时随举报页带上（返回时举报页发 "Is_reported"），否则以请求码 11 打开（返回 15）。
 */
class ReportPopup {

    static void show(final Activity activity, View anchor, final String isReported, final String reportUrl, final String issueDetail) {
        // Dims before showing. The dismiss listener below sets alpha back to 1.
        darkenBackground(activity, 0.8f);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_more, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.findViewById(R.id.ll_popwindow_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterBean userInfo = UserInfoUtil.getUserInfo(activity);
                if (userInfo == null) {
                    WQUtils.startActivity(activity, LoginAccountActivity.class);
                } else if ("1".equals(isReported)) {
                    WQUtils.showToast(activity, "请勿重复举报");
                } else {
                    Intent intent = new Intent(activity, RepWebActivity.class);
                    // The token is joined with '&', so reportUrl must already carry a query
                    // string.
                    intent.putExtra("Web_URL", reportUrl + "&token=" + userInfo.getToken());
                    if (issueDetail != null) {
                        intent.putExtra("issueDetail", issueDetail);
                        activity.startActivity(intent);
                    } else {
                        activity.startActivityForResult(intent, 11);
                    }
                }
                popupWindow.dismiss();
            }
        });
        // Measuring with unspecified specs gives the content size before the popup is shown, and
        // the position below needs that size.
        contentView.measure(0, 0);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // A background, together with outside touchable and focusable, lets a tap outside or the
        // back key close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Centres the popup horizontally on the anchor and places it directly above. Example: an
        // anchor at x 100 with width 40 and content width 120 gives x = 100 + 20 - 60 = 60. y is
        // the anchor's top minus the content height.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] + anchor.getWidth() / 2 - contentView.getMeasuredWidth() / 2,
                location[1] - contentView.getMeasuredHeight());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(activity, 1f);
            }
        });
    }

    private static void darkenBackground(Activity activity, float bgcolor) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha 0.8 fades the whole activity window, and 1 restores it.
        lp.alpha = bgcolor;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
