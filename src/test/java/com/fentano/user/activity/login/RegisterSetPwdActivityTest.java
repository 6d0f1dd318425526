/*
 * Opens the password screen with the phone, verification type and code an earlier step would pass
 * along. It taps next twice: first with both fields empty, then with a password and a confirmation
 * that differ. Each tap must show its own toast. Neither tap may call the reset-password endpoint
 * or start another screen.
 */
package com.fentano.user.activity.login;

import static com.fentano.user.activity.login.Steps.tap;
import static com.fentano.user.activity.login.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fentano.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartApp;

/** The password step of A3 / A4: an empty or unconfirmed password goes no further. */
@RunWith(RobolectricTestRunner.class)
public class RegisterSetPwdActivityTest {

    @Rule
    public final Steps.Server server = new Steps.Server();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anEmptyOrUnconfirmedPasswordGoesNoFurther() {
        Intent intent = new Intent(app, RegisterSetPwdActivity.class);
        intent.putExtra("intent_register_phone", "13800000001");
        intent.putExtra("intent_verification_type", "3");
        intent.putExtra("intent_register_codenum", "123456");
        Activity setPwd = StartApp.open(intent);
        tap(setPwd, R.id.register_button_next);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(setPwd, R.id.register_edittext_password, "newpass");
        // The confirmation lacks the last letter, so the first field is no longer empty but the
        // two differ by one character, which reaches the mismatch check rather than the empty one.
        type(setPwd, R.id.register_edittext_repassword, "newpas");
        tap(setPwd, R.id.register_button_next);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // The stub server's hit count proves no request left the screen, and the empty
        // started-activity queue proves the flow did not move on.
        assertEquals(0, server.hits("user/resetPassword"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
