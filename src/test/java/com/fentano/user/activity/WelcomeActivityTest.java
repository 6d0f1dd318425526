/*
 * Robolectric tests of the launch flow. StartApp.launch starts the app and returns the activity
 * showing afterwards, and StartApp.follow returns the next screen after an action. Each test edits
 * the stub server's db, or stops the server, to change what the launcher receives.
 */
package com.fentano.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.fentano.user.R;
import com.fentano.user.utils.DownApkServer;
import com.fentano.user.utils.WQUtils;
import com.fentano.user.utils.wechat.SPUtil;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StartApp;
import stubserver.StubServer;

/** S2: the launcher caches the dictionaries, checks the version and routes to the guide or the tabs. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Rule
    public final StubServer server = new StubServer();
    /**
     * Used to read the cached preferences and to reach shadowed system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunCachesTheDictionariesAndGuidesThenLaterRunsOpenTheTabs() {
        Activity screen = StartApp.launch();
        assertTrue(screen instanceof GuidanceActivity);
        // Launch caches the dictionaries: 5 fields, a city list with its first entry, contract
        // types starting with an "all" entry of value 0, and consultation types.
        assertEquals(5, WQUtils.getFieldBean(app).size());
        assertEquals("北京", WQUtils.getCityConfigBean(app).getAll().get(0).getCity());
        assertTrue(SPUtil.getString(app, "ContractConfig").startsWith("[{\"typename\":\"全部\",\"value\":0},{\"typename\":\"劳动合同\""));
        assertTrue(SPUtil.getString(app, "AskConfig").contains("民事"));

        // After entering from the guide, a new launch goes straight to the tabs.
        screen.findViewById(R.id.btn_guidance_enter).performClick();
        assertTrue(StartApp.follow(screen) instanceof MainTabActivity);
        assertTrue(StartApp.launch() instanceof MainTabActivity);
    }

    @Test
    public void contractTypesWithoutDataAreCachedAsAllAlone() {
        // With the contract types removed, only the fixed "all" entry is cached.
        server.db.remove("contractTypes");
        assertTrue(StartApp.launch() instanceof GuidanceActivity);
        assertEquals("[{\"typename\":\"全部\",\"value\":0}]", SPUtil.getString(app, "ContractConfig"));
    }

    @Test
    public void aNewerVersionOffersTheDownloadAndDecliningGoesOn() {
        // A version above the installed one makes the launch stop on the splash screen with an
        // update dialog.
        server.db.getAsJsonObject("version").addProperty("version", "1.0.1");
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        // Registers a package with the system download provider's name in the shadow package
        // manager before launch.
        shadowOf(app.getPackageManager()).installPackage(downloads);

        Activity splash = StartApp.launch();
        assertTrue(splash instanceof WelcomeActivity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有新版本了", shadowOf(dialog).getTitle());
        // Accepting starts DownApkServer; the service is then run by hand to check the
        // DownloadManager request it makes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.run(1);
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownApkServer.class.getName(), download.getComponent().getClassName());

        Robolectric.buildService(DownApkServer.class, download).create().startCommand(0, 1);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The address of the first request must end with the apk file name.
        assertTrue(shadowOf(shadowOf(manager).getRequest(0)).getUri().toString().endsWith("/fentano_user.apk"));

        // Shows the same dialog again to test its decline button.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Declining lets the launch go on to the guide.
        assertTrue(StartApp.follow(splash) instanceof GuidanceActivity);
    }

    @Test
    public void theSplashGoesOnWhenTheServerCannotBeReached() throws IOException {
        // With the server stopped, every request fails, yet the launch still reaches the guide.
        server.stop();
        assertTrue(StartApp.launch() instanceof GuidanceActivity);
    }
}
