// Stand-in for the QQ open SDK (not served by any registry): the signed-in user's QQ profile query; QQ is not available, so it reports onError at once.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class UserInfo {
    /** The token would name whose profile to ask for; there is no QQ session here. */
    public UserInfo(Context context, QQToken token) {
    }

    /** Asks QQ for nickname and avatar; reports onError (QQ not available). */
    public void getUserInfo(IUiListener listener) {
        Tencent.reportUnavailable(listener, "getUserInfo");
    }
}
