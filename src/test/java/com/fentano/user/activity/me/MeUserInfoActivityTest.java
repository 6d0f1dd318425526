/*
 * Tests the profile screen against the stub server. The server's user record gains a signature
 * after login, so the stored user lacks it. The screen must then show and store what a fresh fetch
 * returns.
 */
package com.fentano.user.activity.me;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M2: my profile, fetched again from the server. */
@RunWith(RobolectricTestRunner.class)
public class MeUserInfoActivityTest extends MeTestBase {

    @Test
    public void theProfileShowsAndStoresWhatTheServerHolds() {
        cacheDictionaries();
        login("13800000001");
        // Setting the signature only on the server means just a new fetch can bring it to the
        // screen.
        user("13800000001").addProperty("signature", "在线咨询，欢迎留言");
        MeUserInfoActivity screen = open(MeUserInfoActivity.class);
        // The app runs until the fetched signature appears, which marks the answer applied.
        until(() -> text(screen, R.id.user_sign).equals("在线咨询，欢迎留言"));

        assertEquals("张三", text(screen, R.id.fragment_me_name));
        assertEquals("男", text(screen, R.id.user_sex));
        assertEquals("北京", text(screen, R.id.user_address));
        // The industry is shown as the field's hint, not its text.
        assertEquals("互联网", ((TextView) screen.findViewById(R.id.user_industry)).getHint().toString());
        assertEquals("在线咨询，欢迎留言", text(screen, R.id.user_sign));
        RegisterBean stored = UserInfoUtil.getUserInfo(app);
        assertEquals("在线咨询，欢迎留言", stored.getSignature());
        // The refetched user replaces the stored one, yet the token saved at login remains.
        assertEquals("token-13800000001", stored.getToken());

        screen.findViewById(R.id.tv_title_right).performClick();
        assertEquals(MeUserInfoEditActivity.class.getName(), started().getComponent().getClassName());
    }

    private static String text(MeUserInfoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
