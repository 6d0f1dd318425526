/*
 * Walks the lawyer certification form end to end against the stub server. The name comes prefilled
 * for the logged-in user, and the field picker is opened twice through MeTestBase's answer helper.
 * The camera path asks for its permission, puts a seeded picture in the cache file and hands back
 * a result; the submit is then checked by reading the stored user. A second test shows an
 * incomplete form sends nothing. A third uses a shadow of the picker to record the result code
 * held at its first finish, so Back must set the result before finishing.
 */
package com.fentano.user.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.utils.FileUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartApp;

/** M8: lawyer certification with the field picker (RegisterPickSkillActivity) and the licence photo. */
@RunWith(RobolectricTestRunner.class)
public class MeAuthActivityTest extends MeTestBase {

    @Test
    public void theCertificationGoesToReviewWithFieldsAndPhoto() throws IOException {
        cacheDictionaries();
        login("13800000001");
        MeAuthActivity screen = open(MeAuthActivity.class);
        assertEquals("张三", ((EditText) screen.findViewById(R.id.auth_name)).getText().toString());
        ((EditText) screen.findViewById(R.id.auth_firm)).setText("北京正义律师事务所");
        ((EditText) screen.findViewById(R.id.auth_license)).setText("11101201910000009");

        screen.findViewById(R.id.auth_rl_field).performClick();
        this.<RegisterPickSkillActivity>answer(screen, pick -> {
            tapSkill(pick, "婚姻家庭");
            tapSkill(pick, "劳动纠纷");
            pick.findViewById(R.id.tv_title_right).performClick();
        });
        // the picker starts from the fields chosen, a tap toggles one, and Back hands the selection back too
        StartApp.run(1);
        screen.findViewById(R.id.auth_rl_field).performClick();
        // The second pick starts from 婚姻家庭 and 劳动纠纷, unticks 劳动纠纷, ticks 合同纠纷 and leaves by Back.
        // The field therefore reads 婚姻家庭、合同纠纷 only if the picker started from the earlier choice
        // and Back returned the new one.
        this.<RegisterPickSkillActivity>answer(screen, pick -> {
            tapSkill(pick, "劳动纠纷");
            tapSkill(pick, "合同纠纷");
            pick.onBackPressed();
        });
        assertEquals("婚姻家庭、合同纠纷", ((TextView) screen.findViewById(R.id.auth_field)).getText().toString());

        // the camera asks for its permission first, then the photo is taken and uploaded
        StartApp.run(1);
        screen.findViewById(R.id.auth_photo).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The picture goes into the cache folder under the name the camera result is expected at,
        // before the result is delivered, so a file exists there when the screen handles it.
        try (FileOutputStream out = new FileOutputStream(new File(FileUtil.getCachePath(app), "lawyer-license.jpg"))) {
            out.write(server.files.get("seed/photo-1.png"));
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // Waiting on MeTestBase's photoUploaded keeps the submit from running before the licence
        // picture has reached the server.
        until(this::photoUploaded);

        screen.findViewById(R.id.auth_submit).performClick();
        until(() -> "认证资料已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = user("13800000001");
        assertEquals("2", user.get("user_type").getAsString());
        assertEquals("0", user.get("status").getAsString());
        // The stored user must carry the last chosen fields as 1,3, the licence number typed and,
        // below, a picture the server holds.
        assertEquals("1,3", user.get("cid").getAsString());
        assertEquals("11101201910000009", user.get("license_no").getAsString());
        String photo = user.get("license_pic").getAsString();
        // Only the last path segment of the stored picture URL is looked up among the server's
        // files, which ties the submitted URL to the uploaded image.
        assertTrue(photo, server.files.containsKey(photo.substring(photo.lastIndexOf('/') + 1)));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nothingIsSentUntilTheFormIsComplete() {
        cacheDictionaries();
        login("13800000001");
        MeAuthActivity screen = open(MeAuthActivity.class);
        ((EditText) screen.findViewById(R.id.auth_firm)).setText("北京正义律师事务所");
        ((EditText) screen.findViewById(R.id.auth_license)).setText("11101201910000009");
        // The name is prefilled and the firm and licence are typed, but no field or photo is
        // chosen, so the form counts as incomplete.
        screen.findViewById(R.id.auth_submit).performClick();
        assertEquals("请完整填写认证信息", snackbar(screen));
        assertEquals(0, server.hits("case/lawyerAuth"));
    }

    @Test
    @Config(shadows = ShadowPicker.class)
    public void backInThePickerSetsTheSelectionBeforeItCloses() {
        cacheDictionaries();
        // The recorded value is static and outlives a test, so it is reset here or a value from an
        // earlier run would be read below.
        ShadowPicker.resultAtFinish = null;
        RegisterPickSkillActivity pick = Robolectric.buildActivity(RegisterPickSkillActivity.class).setup().get();
        StartApp.run(1);
        tapSkill(pick, "婚姻家庭");
        pick.onBackPressed();
        // Only the first finish is recorded, so this is the code held when Back first closed the
        // picker. If finish ran before the result was set, it would not equal RESULT_OK.
        assertEquals(Activity.RESULT_OK, (int) ShadowPicker.resultAtFinish);
    }

    /** Notes the result the picker holds when it first finishes: the one its caller gets. */
    @Implements(RegisterPickSkillActivity.class)
    public static class ShadowPicker extends ShadowActivity {
        /**
         * Stays null until the picker first finishes; later finishes leave it unchanged.
         */
        static Integer resultAtFinish;

        @Implementation
        @Override
        protected void finish() {
            if (resultAtFinish == null) {
                resultAtFinish = getResultCode();
            }
            super.finish();
        }
    }

    /** Taps the picker's row that shows the field. */
    private static void tapSkill(RegisterPickSkillActivity pick, String field) {
        RecyclerView list = pick.findViewById(R.id.recycleview_skill);
        // Only the rows the RecyclerView currently has as children are searched; a field not among
        // them fails the test with the field's name as the message.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (field.equals(((TextView) row.findViewById(R.id.item_skill_name)).getText().toString())) {
                row.performClick();
                StartApp.run(1);
                return;
            }
        }
        throw new AssertionError(field);
    }
}
