/*
 * Robolectric tests of the settings screen: the lawyer's phone-service switch, clearing the cache,
 * checking for updates against the stub server's version record, and the rows that open other
 * screens or log out. Each test logs in a seed user, opens the screen, taps views, and runs the
 * app's loop with StartApp.run or until. It then checks the screen, the stored user and the
 * server's records. The server's version object is changed in place between taps, so a later check
 * in the same test sees the new value.
 */
package com.fentano.user.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.activity.MainTabActivity;
import com.fentano.user.activity.login.LoginForgotPasswordActivity;
import com.fentano.user.activity.login.RegisterProtocolActivity;
import com.fentano.user.utils.UserInfoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StartApp;

/** M10: settings. */
@RunWith(RobolectricTestRunner.class)
public class MeSettingActivityTest extends MeTestBase {

    @Test
    public void aLawyerTurnsThePhoneServiceOff() {
        // The phone row shows for the lawyer seed user, whose phone service starts on; the client
        // in the last test does not see it.
        login("13800000002");
        MeSettingActivity screen = open(MeSettingActivity.class);
        Switch phone = screen.findViewById(R.id.setting_switch);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.setting_rl_phone).getVisibility());
        assertTrue(phone.isChecked());

        // Turning the switch off sends the change, and the stored user changes once the answer
        // arrives, so the test waits on the stored value instead of asserting at once.
        phone.performClick();
        until(() -> UserInfoUtil.getUserInfo(app).getTel_service() == 0);
        // Both sides must agree: the server's record and the locally stored user each hold 0.
        assertEquals(0, user("13800000002").get("tel_service").getAsInt());
        assertEquals(0, (int) UserInfoUtil.getUserInfo(app).getTel_service());
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws IOException {
        login("13800000001");
        // A 4096-byte file in the cache dir makes the shown size non-zero; it is written before
        // the screen opens so the screen measures it.
        File cached = new File(app.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        MeSettingActivity screen = open(MeSettingActivity.class);
        TextView size = screen.findViewById(R.id.setting_cache_size);
        // 0.00K is the text for an empty cache, as the last assertion shows.
        assertNotEquals("0.00K", size.getText().toString());

        screen.findViewById(R.id.setting_clear_cache).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming starts the clearing, and one run step lets it finish and the size label
        // update.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.run(1);
        assertFalse(cached.exists());
        assertEquals("0.00K", size.getText().toString());
    }

    @Test
    public void checkingForUpdatesSaysUpToDateOrOffersTheNewVersion() {
        login("13800000001");
        MeSettingActivity screen = open(MeSettingActivity.class);
        // The installed version shows as V1.0, and the server's record starts no newer, so the
        // first check finds nothing to offer.
        assertEquals("V1.0", ((TextView) screen.findViewById(R.id.text_version)).getText().toString());
        screen.findViewById(R.id.setting_change_update).performClick();
        // The up-to-date message uses the default darkgray, so snackbar returns the bare text with
        // no colour suffix.
        until(() -> snackbar(screen) != null);
        assertEquals("你使用的是最新版本", snackbar(screen));

        // Raising the server's version to 1.2 makes the same tap offer an update dialog whose
        // message is the server's release note.
        server.db.getAsJsonObject("version").addProperty("version", "1.2");
        StartApp.run(1);
        screen.findViewById(R.id.setting_change_update).performClick();
        until(() -> "有新版本了".equals(latestTitle()));
        assertEquals("有新版本了", latestTitle());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题", shadowOf(dialog).getMessage());
        // no system download provider here: the download goes to the browser
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.run(1);
        // The positive button opens the apk address with ACTION_VIEW; only the file name at its
        // end is checked, since the host is the stub server's.
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/fentano_user.apk"));
        // The snackbar confirms the hand-off even though the browser does the download.
        assertEquals("已转入后台下载!", snackbar(screen));
    }

    @Test
    public void aVersionWithTwoDotsIsComparedPartByPart() {
        login("13800000001");
        // With 1.0.1 against the installed 1.0, the first two parts tie and the extra third part
        // makes the server's version the newer one.
        server.db.getAsJsonObject("version").addProperty("version", "1.0.1");
        MeSettingActivity screen = open(MeSettingActivity.class);
        screen.findViewById(R.id.setting_change_update).performClick();
        until(() -> "有新版本了".equals(latestTitle()));
        assertEquals("有新版本了", latestTitle());
    }

    /** The title of the last alert shown (the loading dialog has none). */
    private static String latestTitle() {
        // The latest alert is null until one was shown, and String.valueOf turns a missing title
        // into "null", so an untitled loading dialog never matches a title.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getTitle());
    }

    @Test
    public void theRowsOpenTheirScreensAndLoggingOutForgetsTheUser() {
        login("13800000001");
        // A leftover unread count of 2 lets the test see logging out reset this static field to 0.
        MainTabActivity.has_unread_msg = 2;
        MeSettingActivity screen = open(MeSettingActivity.class);
        // The client seed user has no phone row.
        assertEquals(View.GONE, screen.findViewById(R.id.setting_rl_phone).getVisibility());
        screen.findViewById(R.id.setting_protocol).performClick();
        assertEquals(RegisterProtocolActivity.class.getName(), started().getComponent().getClassName());
        // started() takes the next started intent off the queue, so each check sees only the tap
        // just before it.
        StartApp.run(1);
        screen.findViewById(R.id.setting_change_pwd).performClick();
        assertEquals(LoginForgotPasswordActivity.class.getName(), started().getComponent().getClassName());

        StartApp.run(1);
        screen.findViewById(R.id.setting_loginout).performClick();
        // dialog_self_2_see is the dialog's other button: it keeps the user logged in and the
        // screen open.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_self_2_see).performClick();
        assertFalse(screen.isFinishing());
        StartApp.run(1);
        screen.findViewById(R.id.setting_loginout).performClick();
        // The confirming button removes the stored user, clears the unread count and finishes the
        // screen, all before the assertions and without a run step.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_self_2_yes).performClick();
        assertNull(UserInfoUtil.getUserInfo(app));
        assertEquals(0, MainTabActivity.has_unread_msg);
        assertTrue(screen.isFinishing());
    }
}
