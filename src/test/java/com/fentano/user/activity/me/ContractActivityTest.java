/*
 * Opens the contact page, checks which URL its web view loads, and taps share twice. With a
 * network, the share list screen starts and carries that same URL. After the active network is
 * removed, the tap starts nothing and a snackbar appears instead.
 */
package com.fentano.user.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.fentano.user.R;
import com.fentano.user.activity.share.ShareListActivity;
import com.fentano.user.bean.ShareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StartApp;

/** M9: contact us, a page that can be shared when there is a network. */
@RunWith(RobolectricTestRunner.class)
public class ContractActivityTest extends MeTestBase {

    @Test
    public void theContactPageIsSharedOnlyWithANetwork() {
        ContractActivity screen = open(ContractActivity.class);
        String page = shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("http://home.app.example/Mobile/Index/contact.html", page);

        screen.findViewById(R.id.iv_title_contractDetail_share).performClick();
        Intent share = started();
        assertEquals(ShareListActivity.class.getName(), share.getComponent().getClassName());
        // The share bean must carry the URL the web view loaded, so a change to the page address
        // has to reach both.
        assertEquals(page, ((ShareBean) share.getSerializableExtra("shareBean")).getShareUrl());

        // Clearing the active network info makes the connectivity service report no connection for
        // the second tap.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StartApp.run(1);
        screen.findViewById(R.id.iv_title_contractDetail_share).performClick();
        // A null here shows the no-network tap started no screen at all, not even the share list.
        assertNull(started());
        assertEquals("当前网络不可用", snackbar(screen));
    }
}
