/*
 * Drives a whole profile edit. Sex is chosen from a list dialog, and city and industry come from
 * picker screens answered through MeTestBase.answer. The company is typed in, and a new avatar
 * goes through the album and crop intents and is uploaded. Saving waits for that upload. The test
 * then reads the server's user record field by field and checks that the avatar address names a
 * file the stub server holds.
 */
package com.fentano.user.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.activity.common.FieldActivity;
import com.fentano.user.activity.common.PickCityActivity;
import com.google.gson.JsonObject;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartApp;

/** M3: editing my profile (pickers, avatar upload, updateUserInfo). */
@RunWith(RobolectricTestRunner.class)
public class MeUserInfoEditActivityTest extends MeTestBase {

    @Test
    public void theEditedProfileIsSavedOnTheServer() throws IOException {
        cacheDictionaries();
        login("13800000001");
        MeUserInfoEditActivity screen = open(MeUserInfoEditActivity.class);
        assertEquals("北京", ((TextView) screen.findViewById(R.id.edit_city)).getText().toString());

        screen.findViewById(R.id.user_rl_sex).performClick();
        // Item 2 of the sex list is the one saved as "2" below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        StartApp.run(1);
        screen.findViewById(R.id.user_rl_location).performClick();
        // Each picker is started for a result; answer opens it, taps the row, and hands the result
        // back to this screen with receiveResult.
        this.<PickCityActivity>answer(screen, pick -> tapRow(pick.findViewById(R.id.lv_pick_city_list), "上海"));
        screen.findViewById(R.id.user_rl_industry).performClick();
        this.<FieldActivity>answer(screen, pick -> tapRow(pick.findViewById(R.id.lv_field_list), "合同纠纷"));
        ((EditText) screen.findViewById(R.id.edit_company)).setText("某某科技");

        // a new avatar from the album, cropped, then uploaded
        screen.findViewById(R.id.fragment_me_icon).performClick();
        PopupWindow sources = shadowOf(app).getLatestPopupWindow();
        sources.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        // The album choice starts an ACTION_PICK for a result.
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Returning a picked image makes the screen start the crop step next.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The crop intent names its output file in EXTRA_OUTPUT, and the test writes the seed
        // photo to that path before reporting the crop done, since no crop app runs here.
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            out.write(server.files.get("seed/photo-1.png"));
        }
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
        // Saving is tapped only after photoUploaded holds, so the avatar address is already known.
        until(this::photoUploaded);

        screen.findViewById(R.id.tv_title_right).performClick();
        until(screen::isFinishing);
        JsonObject user = user("13800000001");
        assertEquals("2", user.get("sex").getAsString());
        // 上海 is saved as its city code 310100.
        assertEquals("310100", user.get("city").getAsString());
        assertEquals("合同纠纷", user.get("industry").getAsString());
        assertEquals("某某科技", user.get("company").getAsString());
        String avatar = user.get("avatar").getAsString();
        // The avatar address ends in a file name found in the stub server's files, so the upload
        // reached it.
        assertTrue(avatar, server.files.containsKey(avatar.substring(avatar.lastIndexOf('/') + 1)));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
