/*
 * Covers the last registration screen and the full path to it. The end-to-end test walks from
 * login through add phone, verification and password to this screen. It then checks the server
 * user, the uploaded avatar, the saved token, that MainTabActivity starts and that every
 * registration screen finishes. The other tests open the screen directly, test each validation in
 * the order the button applies them and drive the camera permission. The helpers tap through the
 * avatar popup, and started drains the screen's start-for-result queue up to the wanted action.
 */
package com.fentano.user.activity.login;

import static com.fentano.user.activity.login.Steps.enterCode;
import static com.fentano.user.activity.login.Steps.shows;
import static com.fentano.user.activity.login.Steps.tap;
import static com.fentano.user.activity.login.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;

import com.fentano.user.R;
import com.fentano.user.activity.MainTabActivity;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.utils.UserInfoUtil;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartApp;

/** A3 register: add phone, code, password, then this screen (avatar, name, agreement) and into the app. */
@RunWith(RobolectricTestRunner.class)
public class RegisterCreateAccountActivityTest {

    /**
     * A number the stub has not registered, so server.user(MOBILE) stays null until registration
     * succeeds.
     */
    private static final String MOBILE = "13900000009";
    /**
     * Action of the cropper intents; started matches on it.
     */
    private static final String CROP = "com.android.camera.action.CROP";

    @Rule
    public final Steps.Server server = new Steps.Server();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aNewUserRegistersFromTheLoginScreenAndEntersTheApp() {
        Activity login = StartApp.open(new Intent(app, LoginAccountActivity.class));
        tap(login, R.id.tv_title_right);
        Activity addPhone = StartApp.follow(login);
        // Surrounding spaces must be trimmed: the verification screen is expected to show the bare
        // number, and the code is looked up under it.
        type(addPhone, R.id.register_edittext_phonenumber, " " + MOBILE + " ");
        tap(addPhone, R.id.register_button_next);
        Activity verification = StartApp.follow(addPhone);
        assertTrue(shows(verification, MOBILE));
        enterCode(verification, server.code("1", MOBILE));
        Activity setPwd = StartApp.follow(verification);
        type(setPwd, R.id.register_edittext_password, "abc123");
        type(setPwd, R.id.register_edittext_repassword, "abc123");
        tap(setPwd, R.id.register_button_next);
        Activity create = StartApp.follow(setPwd);
        pickFromAlbum(create);
        type(create, R.id.register_edittext_nickname, "新用户");
        // Choosing woman is what the server stores as sex "2", checked below.
        tap(create, R.id.tv_register_woman);
        ((CheckBox) create.findViewById(R.id.register_checkbox_protocol)).setChecked(true);
        tap(create, R.id.register_button_next);

        assertTrue(StartApp.follow(create) instanceof MainTabActivity);
        JsonObject user = server.user(MOBILE);
        assertEquals("abc123", user.get("password").getAsString());
        assertEquals("新用户", user.get("true_name").getAsString());
        assertEquals("2", user.get("sex").getAsString());
        String avatar = user.get("avatar").getAsString();
        // The stored avatar is a full URL; stripping server.base() leaves the key under which the
        // stub kept the uploaded file.
        assertTrue(avatar, server.files.containsKey(avatar.substring(server.base().length())));
        RegisterBean saved = UserInfoUtil.getUserInfo(app);
        assertEquals(user.get("token").getAsString(), saved.getToken());
        // All five screens close once the app is entered.
        for (Activity screen : new Activity[]{login, addPhone, verification, setPwd, create}) {
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void theAccountIsNotSentWithoutAnUploadedAvatarNameAndAgreement() {
        Activity create = open();
        // Each tap reports only the first unmet condition: avatar, then finished upload, then
        // name, then agreement.
        tap(create, R.id.register_button_next);
        assertTrue(shows(create, "请选择用户头像"));
        // With the upload-token path down, the picked avatar cannot upload, which must block the
        // next tap.
        server.down.add("user/getQiNiuToken");
        pickFromAlbum(create);
        tap(create, R.id.register_button_next);
        assertTrue(shows(create, "头像上传未完成"));
        // Restoring the path lets the second pick upload.
        server.down.clear();
        pickFromAlbum(create);
        tap(create, R.id.register_button_next);
        assertTrue(shows(create, "请输入账号名称"));
        type(create, R.id.register_edittext_nickname, "新用户");
        tap(create, R.id.register_button_next);
        assertTrue(shows(create, "请先阅读用户协议"));
        // No failed step reaches user/register.
        assertEquals(0, server.hits("user/register"));
        assertNull(server.user(MOBILE));
    }

    @Test
    public void theCameraAsksForItsPermissionExplainsARefusalOnceThenShootsToTheCropper() {
        Activity create = open();
        ShadowActivity shadow = shadowOf(create);
        camera(create);
        // The first camera tap asks for CAMERA instead of starting a capture.
        assertEquals(Manifest.permission.CAMERA, shadow.getLastRequestedPermission().requestedPermissions[0]);
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // The first denial explains in a dialog; the second denial gives up with a toast and
        // starts no capture.
        create.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, denied);
        assertEquals("关闭摄像头权限影响扫描功能", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        create.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, denied);
        assertEquals("未获取摄像头权限", ShadowToast.getTextOfLatestToast());
        assertNull(started(shadow, MediaStore.ACTION_IMAGE_CAPTURE));

        // Once the permission is granted, the camera tap goes straight to capture.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        camera(create);
        Intent capture = started(shadow, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo's output URI comes from the app's FileProvider authority.
        assertEquals("com.fentano.user.fileprovider", photo.getAuthority());
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        // A successful capture passes the same URI on to the cropper.
        assertEquals(photo, started(shadow, CROP).getData());
    }

    /** The screen as the password screen starts it for a registration. */
    private Activity open() {
        Intent intent = new Intent(app, RegisterCreateAccountActivity.class);
        intent.putExtra("intent_register_phone", MOBILE);
        intent.putExtra("intent_verification_type", "1");
        intent.putExtra("intent_register_password", "abc123");
        intent.putExtra("intent_register_codenum", "123456");
        return StartApp.open(intent);
    }

    private void camera(Activity create) {
        tap(create, R.id.register_image_icon);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        // One round lets the screen act on the popup choice.
        StartApp.run(1);
    }

    /** Avatar from the album: the picked picture goes to the cropper, whose square result is uploaded. */
    private void pickFromAlbum(Activity create) {
        tap(create, R.id.register_image_icon);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        ShadowActivity shadow = shadowOf(create);
        Intent pick = started(shadow, Intent.ACTION_PICK);
        // The album answer is a media content URI, and the cropper must receive that exact URI.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = started(shadow, CROP);
        assertEquals("content://media/external/images/media/7", crop.getDataString());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Puts a picture at the cropper's output path, which is what the screen uploads once the
        // crop returns.
        Steps.picture(new File(output.getPath()));
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        // Twenty rounds give the token request and the upload time to finish.
        StartApp.run(20);
    }

    /** The next activity the screen started for a result with this action (permission requests and others passed over). */
    private static Intent started(ShadowActivity shadow, String action) {
        // Every intent read here leaves the queue, matched or not, so a later call sees only newer
        // starts; null means no start carried the action.
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
            if (action.equals(next.intent.getAction())) {
                return next.intent;
            }
        }
        return null;
    }
}
