/*
 * Starts the bind screen with the extras the login screen passes for an unbound QQ account, then
 * follows each branch through add phone and verification. The existing-account branch skips the
 * registration check, binds the openid to that user on the type "4" code, signs the user in and
 * closes all three screens. The new-account branch checks the number, refuses a registered one
 * before any code, and registers a free one using the QQ nickname as its name.
 */
package com.fentano.user.activity.login;

import static com.fentano.user.activity.login.Steps.enterCode;
import static com.fentano.user.activity.login.Steps.shows;
import static com.fentano.user.activity.login.Steps.tap;
import static com.fentano.user.activity.login.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fentano.user.R;
import com.fentano.user.utils.UserInfoUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StartApp;

/** A5 bind a social account to a mobile: an existing account by code at once, a new one after the number is checked. */
@RunWith(RobolectricTestRunner.class)
public class RegisterBindMobileActivityTest {

    @Rule
    public final Steps.Server server = new Steps.Server();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anExistingAccountIsBoundByCodeAndSignedIn() {
        Activity bind = open();
        tap(bind, R.id.have_account);
        Activity addPhone = StartApp.follow(bind);
        type(addPhone, R.id.register_edittext_phonenumber, "13800000001");
        tap(addPhone, R.id.register_button_next);
        Activity verification = StartApp.follow(addPhone);
        // Binding to an existing account never asks whether the number is registered.
        assertEquals(0, server.hits("user/checkMobileRegister"));
        enterCode(verification, server.code("4", "13800000001"));

        // The openid now sits in the existing user's binds.
        assertEquals("qq-openid-9", server.user("13800000001").getAsJsonObject("binds").get("qq").getAsString());
        assertEquals("token-13800000001", UserInfoUtil.getUserInfo(app).getToken());
        assertTrue(bind.isFinishing() && addPhone.isFinishing() && verification.isFinishing());
    }

    @Test
    public void aNewAccountRefusesARegisteredNumberAndTakesAFreeOne() {
        Activity bind = open();
        tap(bind, R.id.register_account);
        Activity addPhone = StartApp.follow(bind);
        type(addPhone, R.id.register_edittext_phonenumber, "13800000001");
        tap(addPhone, R.id.register_button_next);
        assertTrue(shows(addPhone, "手机号码已被注册"));
        // The registered number is refused before any code is requested.
        assertEquals(0, server.hits("user/getVerificationCode"));

        type(addPhone, R.id.register_edittext_phonenumber, "13900000009");
        tap(addPhone, R.id.register_button_next);
        enterCode(StartApp.follow(addPhone), server.code("4", "13900000009"));
        // The new user's name comes from bind_type_name, and the token saved on the device is the
        // one the server issued for that user.
        assertEquals("小Q", server.user("13900000009").get("true_name").getAsString());
        assertEquals(server.user("13900000009").get("token").getAsString(), UserInfoUtil.getUserInfo(app).getToken());
    }

    /** The bind screen as the login screen starts it for an unbound QQ account. */
    private Activity open() {
        Intent intent = new Intent(app, RegisterBindMobileActivity.class);
        intent.putExtra("bind_type", "qq");
        intent.putExtra("bind_type_openid", "qq-openid-9");
        intent.putExtra("bind_type_avatar", "http://q.example/9.png");
        intent.putExtra("bind_type_name", "小Q");
        return StartApp.open(intent);
    }
}
