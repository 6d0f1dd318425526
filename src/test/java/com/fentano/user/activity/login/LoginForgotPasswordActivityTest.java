/*
 * Walks the reset path from the login screen: forgot screen, then verification, then new password,
 * with StartApp.follow taking each screen the previous one started. The first test checks that the
 * new password reaches the server user, that the three reset screens finish and that the login
 * screen stays open. The second test feeds an empty number, a badly formed one and an unregistered
 * one. Only the last of these reaches checkMobileRegister, and none of them is sent a code.
 */
package com.fentano.user.activity.login;

import static com.fentano.user.activity.login.Steps.enterCode;
import static com.fentano.user.activity.login.Steps.tap;
import static com.fentano.user.activity.login.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.fentano.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartApp;

/** A4 forgot / change password: a registered number gets a type "3" code, then the new password is set. */
@RunWith(RobolectricTestRunner.class)
public class LoginForgotPasswordActivityTest {

    @Rule
    public final Steps.Server server = new Steps.Server();

    @Test
    public void aRegisteredUserResetsThePasswordAndReturnsToTheLoginScreen() {
        Activity login = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), LoginAccountActivity.class));
        tap(login, R.id.login_forgot_password);
        Activity forgot = StartApp.follow(login);
        type(forgot, R.id.login_edittext_phonenumber, "13800000001");
        tap(forgot, R.id.login_button_next);
        Activity verification = StartApp.follow(forgot);
        // server.code looks up the code the stub issued for this type and number, so the screen's
        // request must have reached the server.
        enterCode(verification, server.code("3", "13800000001"));
        Activity setPwd = StartApp.follow(verification);
        type(setPwd, R.id.register_edittext_password, "newpass");
        type(setPwd, R.id.register_edittext_repassword, "newpass");
        tap(setPwd, R.id.register_button_next);

        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass", server.user("13800000001").get("password").getAsString());
        // The reset closes its whole chain but leaves the login screen open for signing in with
        // the new password.
        assertTrue(forgot.isFinishing() && verification.isFinishing() && setPwd.isFinishing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aNumberThatIsMissingWrongOrUnregisteredGetsNoCode() {
        Activity forgot = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), LoginForgotPasswordActivity.class));
        tap(forgot, R.id.login_button_next);
        assertEquals(forgot.getString(R.string.phone_password_not_empty), ShadowToast.getTextOfLatestToast());
        // Eleven digits but starting with 2, so the format check refuses it without a request.
        type(forgot, R.id.login_edittext_phonenumber, "23800000001");
        tap(forgot, R.id.login_button_next);
        assertEquals(forgot.getString(R.string.phone_uncorrect), ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.login_edittext_phonenumber, "13900000009");
        tap(forgot, R.id.login_button_next);
        assertEquals("该手机号码未注册", ShadowToast.getTextOfLatestToast());
        // Only the unregistered number passed the local checks and reached the server.
        assertEquals(1, server.hits("user/checkMobileRegister"));
        assertEquals(0, server.hits("user/getVerificationCode"));
    }
}
