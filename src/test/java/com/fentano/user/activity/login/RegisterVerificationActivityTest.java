/*
 * Opens the verification screen for one mobile and asks for a new code. It then reads back the
 * code the stub server stored for that type and mobile, as the SMS would carry it. A wrong code
 * must show the error toast and start nothing. The stored code must then start the next screen
 * with that code as its extra.
 */
package com.fentano.user.activity.login;

import static com.fentano.user.activity.login.Steps.enterCode;
import static com.fentano.user.activity.login.Steps.tap;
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

/** The code step of A3 / A4: a wrong code stops there, a new code can be asked for, the right one goes on. */
@RunWith(RobolectricTestRunner.class)
public class RegisterVerificationActivityTest {

    private static final String MOBILE = "13900000009";

    @Rule
    public final Steps.Server server = new Steps.Server();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aWrongCodeIsRefusedAndAResentOneLeadsToThePassword() {
        Intent intent = new Intent(app, RegisterVerificationActivity.class);
        intent.putExtra("intent_register_phone", MOBILE);
        intent.putExtra("intent_verification_type", "1");
        Activity verification = StartApp.open(intent);
        tap(verification, R.id.register_textview_reget);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        String code = server.code("1", MOBILE);

        // The wrong code is picked so it can never match the stored one: if the server sent 000000
        // then 111111 is typed, otherwise 000000.
        enterCode(verification, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        enterCode(verification, code);
        // The next screen must get exactly the code typed, under the same extra name the password
        // step's intent carries.
        assertEquals(code, shadowOf(app).getNextStartedActivity().getStringExtra("intent_register_codenum"));
    }
}
