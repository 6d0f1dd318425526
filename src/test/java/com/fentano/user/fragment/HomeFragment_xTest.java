/*
 * Tests the Q&A tab. It covers the question list from home/getHomeData, ten at first and then
 * paged, filtering by type tab, and opening a question's detail. It also covers reporting a
 * question through the report web page, and asking, which needs the network and then a login.
 * openFeed sets tabs and feed, and each test calls it before touching the list; rows and row read
 * the list through feed. addLabourQuestions adds eight more questions to the stub's database
 * before the feed opens, so the list has a second page.
 */
package com.fentano.user.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.activity.MainTabActivity;
import com.fentano.user.activity.issue.IssueDetailActivity;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.activity.share.RepWebActivity;
import com.fentano.user.bean.IssueList;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartApp;

/** Q1: the Q&A tab's questions, all or by type, paged; asking from it; H5: reporting a question from it. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragment_xTest extends Taps {

    /**
     * Both are null until openFeed runs.
     */
    private MainTabActivity tabs;
    private HomeFragment_x feed;

    @Test
    public void theFeedShowsAllQuestionsPagedAndEachTypeTabItsOwn() {
        addLabourQuestions();
        openFeed();
        assertTrue(StartApp.describe(tabs).contains("13条新内容"));
        // The first page shows 10 of the 13 questions, and the end of the list brings the other
        // three.
        assertEquals(10, rows().getCount());
        scrollToEnd(rows());
        await(() -> rows().getCount() == 13);

        tap(feed.getView(), "合同与侵权");
        await(() -> rows().getCount() == 2);
        assertEquals("总共有2条内容", ((TextView) feed.getView().findViewById(R.id.tv_home_num)).getText().toString());
        assertEquals("交通事故对方全责但拒不赔偿怎么办？", row(0).getTitle());
        tap(feed.getView(), "劳动");
        // The eight added questions plus the seeded ones of this type make nine in all, which fits
        // on one page.
        await(() -> rows().getCount() == 9);
        tap(feed.getView(), "民事");
        await(() -> "朋友借钱不还，没有借条怎么办？".equals(row(0).getTitle()));

        // Row 1 of the 民事 list opens the detail of question number "1".
        rows().performItemClick(rows().getChildAt(1), 1, 1);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(IssueDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("Issue_no"));
    }

    @Test
    public void aQuestionIsReportedOnceThroughTheReportPageByALoggedInUser() {
        openFeed();
        reportFirstRow();
        // Logged out, a report leads to the login screen instead.
        assertEquals(LoginAccountActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        logIn();
        reportFirstRow();
        // Logged in, the report page is started for a result from the tabs activity.
        ShadowActivity.IntentForResult report = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(RepWebActivity.class.getName(), report.intent.getComponent().getClassName());
        Activity page = StartApp.open(report.intent);
        // The page URL carries the question id 5 and the token that logIn saved.
        String url = server.base() + "h5/report?type=question&id=5&token=token-13800000001";
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(StartApp.describe(page).contains("举报"));

        // Records a report in the database as if the page had filed one, so the reloaded list
        // marks the row as reported.
        server.db.getAsJsonArray("reports").add(JsonParser.parseString("{user_id:'1',type:'question',id:'5',reason:'3'}"));
        page.findViewById(R.id.iv_base_activity_back).performClick();
        assertTrue(page.isFinishing());
        // The page's result is handed to the tabs by hand, which lets the feed reload.
        shadowOf(tabs).receiveResult(report.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        await(() -> "1".equals(row(0).getIs_reported()));
        reportFirstRow();
        // A second report of the same row is refused with a toast.
        assertEquals("请勿重复举报", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void askingNeedsTheNetworkThenALoginFirst() {
        openFeed();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // With no active network, the tap must only show the message and start nothing. The saved
        // info is put back afterwards.
        shadowOf(network).setActiveNetworkInfo(null);
        tap(feed.getView(), "提问");
        await(() -> StartApp.describe(tabs).contains("当前网络不可用"));
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(network).setActiveNetworkInfo(connected);
        tap(feed.getView(), "提问");
        assertEquals(LoginAccountActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        addLabourQuestions();
        openFeed();
        // Same pattern as the news tab: the load-more fails, then the list scrolls up and back
        // down so the end asks again and gets all 13.
        server.down.add("home/getHomeData");
        scrollToEnd(rows());
        rows().setSelection(0);
        StartApp.run(20);
        server.down.remove("home/getHomeData");
        scrollToEnd(rows());
        await(() -> rows().getCount() == 13);
    }

    /** Eight more questions of the type 劳动, 13 in all. */
    private void addLabourQuestions() {
        // Adds qids 6 to 13, each of type_id '2', with creation days 1 to 8 (i - 5).
        for (int i = 6; i <= 13; i++) {
            server.db.getAsJsonArray("questions").add(JsonParser.parseString("{qid:'" + i + "',type_id:'2',cid:'2',title:'劳动问题" + i
                    + "',user_id:'6',ctime:'2024-05-0" + (i - 5) + " 08:00:00'}"));
        }
    }

    /** The first row's "more" icon, then the popup's "举报". */
    private void reportFirstRow() {
        rows().getChildAt(0).findViewById(R.id.iv_search_list_ask_more).performClick();
        // The "more" icon opens a popup window, and its report entry is taken from the latest
        // popup.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_popwindow_report).performClick();
        StartApp.run(1);
    }

    private ListView rows() {
        return feed.getView().findViewById(R.id.lv_home_list);
    }

    private IssueList.IssueBean row(int position) {
        return (IssueList.IssueBean) rows().getAdapter().getItem(position);
    }

    private void openFeed() {
        tabs = openTabs();
        feed = openQa(tabs);
    }
}
