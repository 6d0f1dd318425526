/*
 * Opens the account-creation screen with a phone and a verification type in its intent, taps the
 * agreement text and takes the screen that follows from it. That screen's web view must have
 * loaded the bundled protocol page. The page is then read back from the app's assets through the
 * loaded URL, so the checked text is the text the web view was given, and it must hold the
 * agreement title.
 */
package com.fentano.user.activity.login;

import static com.fentano.user.activity.login.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.fentano.user.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StartApp;

/** A3: the agreement link of the account screen shows the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterProtocolActivityTest {

    @Rule
    public final Steps.Server server = new Steps.Server();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theAgreementLinkShowsTheAgreement() throws Exception {
        Intent intent = new Intent(app, RegisterCreateAccountActivity.class);
        intent.putExtra("intent_register_phone", "13900000009");
        intent.putExtra("intent_verification_type", "1");
        Activity create = StartApp.open(intent);
        tap(create, R.id.register_textview_read);
        Activity protocol = StartApp.follow(create);
        String url = shadowOf((WebView) protocol.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("file:///android_asset/protocol.html", url);
        // Cutting the asset prefix off the URL leaves the asset name, here protocol.html, which
        // AssetManager opens relative to the assets folder.
        try (InputStream page = app.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("用户协议"));
        }
    }
}
