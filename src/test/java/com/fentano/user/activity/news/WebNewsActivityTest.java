/*
 * Tests the article page. A page opened with a news id loads the address the server gives for that
 * id, and one opened with a url loads that url directly. The share button opens the share sheet
 * for a result, and its report entry makes the page show the server's report reasons in a popup
 * and send the chosen ones. The local open helper waits for both the page load and the reasons
 * request, so each test starts with both settled.
 */
package com.fentano.user.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.fentano.user.R;
import com.fentano.user.activity.share.ShareListActivity;
import com.fentano.user.bean.ShareBean;
import com.fentano.user.fragment.Taps;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartApp;

/** H3: an article's page, by the id of a news row or the url of a banner; H5: reporting it from the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class WebNewsActivityTest extends Taps {

    @Test
    public void aRowsArticleIsLoadedFromTheUrlTheServerGivesItsIdABannersFromItsOwnUrl() {
        Activity page = open(new Intent().putExtra("title", "借名买房的风险").putExtra("body", "登记名义人可能主张房产。").putExtra("id", "12"));
        // The id 12 becomes the page address through a home/getH5_URL request.
        assertEquals(server.base() + "h5/news?id=12", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        page = open(new Intent().putExtra("title", "民法典婚姻家庭编要点").putExtra("body", "").putExtra("url", server.base() + "h5/news?id=3"));
        assertEquals(server.base() + "h5/news?id=3", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Of the two pages, only the one with an id asked the server for an address, hence one
        // hit.
        assertEquals(1, server.hits("home/getH5_URL"));
    }

    @Test
    public void theShareSheetsReportEntryOffersTheServersReasonsAndSendsTheChosenOnes() {
        Activity page = open(new Intent().putExtra("title", "借名买房的风险").putExtra("body", "登记名义人可能主张房产。").putExtra("id", "12"));
        page.findViewById(R.id.iv_base_activity_right).performClick();
        ShadowActivity.IntentForResult share = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ShareListActivity.class.getName(), share.intent.getComponent().getClassName());
        // The share sheet gets a ShareBean holding the title and the page address.
        ShareBean bean = (ShareBean) share.intent.getSerializableExtra("shareBean");
        assertEquals("借名买房的风险", bean.getName());
        assertEquals(server.base() + "h5/news?id=12", bean.getShareUrl());

        Activity sheet = StartApp.open(share.intent);
        tap(sheet.getWindow().getDecorView(), "举报");
        // Choosing 举报 closes the sheet with a result that the page acts on once it is received.
        assertTrue(sheet.isFinishing());
        // The result is handed back by hand, with the sheet's code and intent.
        shadowOf(page).receiveResult(share.intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        StartApp.run(3);

        View reasons = shadowOf(app).getLatestPopupWindow().getContentView();
        // After these taps, the report carries the reason ids 2 and 3, joined by a comma.
        tap(reasons, "内容不实");
        tap(reasons, "低俗色情");
        tap(reasons, "广告营销");
        tap(reasons, "撤销");
        tap(reasons, "提交举报");
        // The stored report and the toast are awaited separately, since each arrives in its own
        // step.
        await(() -> server.db.getAsJsonArray("reports").size() == 1);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        JsonObject report = server.db.getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("2,3", report.get("reason").getAsString());
        assertEquals(server.base() + "h5/news?id=12", report.get("url").getAsString());
        assertEquals("借名买房的风险", report.get("title").getAsString());
        assertEquals("报错成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheReasonsTheReportIsNotSent() {
        // The reasons request fails, so the popup has no reasons to offer.
        server.down.add("home/getReport");
        Activity page = open(new Intent().putExtra("title", "借名买房的风险").putExtra("body", "登记名义人可能主张房产。").putExtra("id", "12"));
        page.findViewById(R.id.iv_base_activity_right).performClick();
        ShadowActivity.IntentForResult share = shadowOf(page).getNextStartedActivityForResult();
        Activity sheet = StartApp.open(share.intent);
        tap(sheet.getWindow().getDecorView(), "举报");
        shadowOf(page).receiveResult(share.intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        StartApp.run(3);
        // Submitting with no reasons sends no report request.
        tap(shadowOf(app).getLatestPopupWindow().getContentView(), "提交举报");
        assertEquals(0, server.hits("home/report"));
    }

    /**
     * Fills in the WebNewsActivity class, so callers pass only the extras.
     */
    private Activity open(Intent extras) {
        Activity page = StartApp.open(extras.setClass(app, WebNewsActivity.class));
        // the page loads, and the report reasons are at hand, once both requests are answered
        await(() -> shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl() != null && server.hits("home/getReport") > 0);
        StartApp.run(1);
        return page;
    }
}
