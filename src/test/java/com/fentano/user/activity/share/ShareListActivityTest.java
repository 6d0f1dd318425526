/*
 * Tests, on Robolectric, the share sheet activity that is opened with a ShareBean. Tapping the
 * WeChat entry finishes the sheet without any toast. Tapping QQ or Weibo shows the failure toast
 * and finishes the sheet. The report row ll_more is visible only when the bean is marked
 * reportable. Each check builds a fresh sheet through open, whose image and link point at the
 * per-test stub server inherited from Taps.
 */
package com.fentano.user.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fentano.user.R;
import com.fentano.user.bean.ShareBean;
import com.fentano.user.fragment.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartApp;

/** H4: the share sheet sends to WeChat and closes, tells of a failed QQ or Weibo share, and offers "report" only for an article. */
@RunWith(RobolectricTestRunner.class)
public class ShareListActivityTest extends Taps {

    @Test
    public void weChatClosesTheSheetAtOnceQqAndWeiboTellTheirOutcome() {
        // This is an article sheet. The WeChat tap must close it and raise no toast at all, so the
        // latest toast stays null.
        Activity sheet = open(true);
        tap(sheet.getWindow().getDecorView(), "微信好友");
        assertTrue(sheet.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());

        for (String channel : new String[]{"QQ", "微博"}) {
            // The toast record is cleared each round, so the assertion sees only this channel's
            // toast and not the one left by the channel before it.
            ShadowToast.reset();
            sheet = open(true);
            tap(sheet.getWindow().getDecorView(), channel);
            assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
            assertTrue(sheet.isFinishing());
        }
    }

    @Test
    public void onlyAnArticlesSheetOffersReport() {
        assertEquals(View.VISIBLE, open(true).findViewById(R.id.ll_more).getVisibility());
        Activity contactUs = open(false);
        // This is the contact-us sheet, whose bean is never marked reportable.
        assertEquals(View.GONE, contactUs.findViewById(R.id.ll_more).getVisibility());
        // Even with the report row hidden, the cancel entry still closes the sheet.
        tap(contactUs.getWindow().getDecorView(), "取消");
        assertTrue(contactUs.isFinishing());
    }

    /** The sheet as the article page (reportable) or the contact-us page opens it. */
    private Activity open(boolean article) {
        ShareBean bean = new ShareBean(server.base() + "seed/logo-1.png", "借名买房的风险", "登记名义人可能主张房产。", server.base() + "h5/news?id=12", "");
        if (article) {
            // Only the article case sets is_reported to "1"; the contact-us bean keeps whatever
            // the constructor gave it.
            bean.setIs_reported("1");
        }
        Activity sheet = StartApp.open(new Intent(app, ShareListActivity.class).putExtra("shareBean", bean));
        // Gives the app one step to run before the caller inspects the sheet's views.
        StartApp.run(1);
        return sheet;
    }
}
