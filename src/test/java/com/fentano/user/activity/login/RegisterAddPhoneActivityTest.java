/*
 * Opens the add-phone screen directly as a registration step and checks three inputs that must
 * stop before a code is sent. An empty number and a ten-digit number fail locally without a server
 * call. A registered number is refused after the server's check. No verification screen is started
 * in any of the three cases.
 */
package com.fentano.user.activity.login;

import static com.fentano.user.activity.login.Steps.shows;
import static com.fentano.user.activity.login.Steps.tap;
import static com.fentano.user.activity.login.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

import stubserver.StartApp;

/** A3 register, first step: the mobile is checked before a code is sent (the whole flow: RegisterCreateAccountActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class RegisterAddPhoneActivityTest {

    @Rule
    public final Steps.Server server = new Steps.Server();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aMissingWrongOrRegisteredNumberGetsNoCode() {
        Intent intent = new Intent(app, RegisterAddPhoneActivity.class);
        // The verification type extra selects registration; the same screen serves binding in the
        // bind tests.
        intent.putExtra("intent_verification_type", "1");
        Activity addPhone = StartApp.open(intent);
        tap(addPhone, R.id.register_button_next);
        assertTrue(shows(addPhone, "手机号不能为空"));
        type(addPhone, R.id.register_edittext_phonenumber, "1390000000");
        tap(addPhone, R.id.register_button_next);
        assertTrue(shows(addPhone, "请输入正确的手机号"));
        // Neither local failure asked the server anything.
        assertEquals(0, server.hits("user/checkMobileRegister"));
        type(addPhone, R.id.register_edittext_phonenumber, "13800000001");
        tap(addPhone, R.id.register_button_next);
        assertTrue(shows(addPhone, "手机号码已被注册"));
        assertEquals(0, server.hits("user/getVerificationCode"));
        // Nothing started means the verification screen never opened.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
