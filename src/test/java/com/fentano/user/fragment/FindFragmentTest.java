package com.fentano.user.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.fentano.user.R;
import com.fentano.user.activity.MainTabActivity;
import com.fentano.user.activity.find.AllCaseActivity;
import com.fentano.user.activity.find.BusinessCardActivity;
import com.fentano.user.activity.find.CalculatorActivity;
import com.fentano.user.activity.find.ContractListActivity;
import com.fentano.user.activity.find.LawyerListActivity;
import com.fentano.user.activity.find.NoBusinessActivity;
import com.fentano.user.activity.find.WebActivity;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.utils.UserInfoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StartApp;
import stubserver.StubServer;

/** F1: the find tab's campaign entry, business card and list entries. Its helpers drive the find screens' tests. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    @Rule
    public final StubServer server = new StubServer();

    @Test
    public void theCampaignEntryFollowsTheServerSwitchAndOpensItsPage() {
        MainTabActivity tabs = findTab();
        Intent started = click(tabs, R.id.ll_find_tabFive);
        assertEquals(server.base() + "h5/news?id=100", started.getStringExtra("Web_URL"));
        WebActivity web = (WebActivity) StartApp.open(started);
        assertEquals(server.base() + "h5/news?id=100", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        server.db.getAsJsonObject("activity").addProperty("open", "0");
        tabs.findViewById(R.id.tv_main_home).performClick();
        StartApp.run(1);
        tabs.findViewById(R.id.tv_main_find).performClick();
        StartApp.run(5);
        assertEquals(View.GONE, tabs.findViewById(R.id.ll_find_tabFive).getVisibility());
    }

    @Test
    public void theCardNeedsALoginAndOpensAtOnceForAnApprovedLawyer() {
        MainTabActivity tabs = findTab();
        assertEquals(LoginAccountActivity.class.getName(), click(tabs, R.id.ll_find_tabOne).getComponent().getClassName());

        logIn("{token:'token-13800000002',true_name:'李明',company:'北京正义律师事务所',user_type:'2',status:'1'}");
        Activity card = StartApp.open(click(tabs, R.id.ll_find_tabOne));
        assertTrue(card instanceof BusinessCardActivity);
        String shown = StartApp.describe(card);
        assertTrue(shown, shown.contains("李明") && shown.contains("北京正义律师事务所"));
        assertEquals(0, server.hits("user/getUserInfo"));
    }

    @Test
    public void otherUsersAreCheckedWithTheServerFirst() {
        MainTabActivity tabs = findTab();
        // stored before the certification was approved: the server's record is saved and the card opens
        logIn("{token:'token-13800000003',true_name:'王芳',user_type:'1',status:'1'}");
        assertEquals(BusinessCardActivity.class.getName(), click(tabs, R.id.ll_find_tabOne).getComponent().getClassName());
        assertEquals("2", UserInfoUtil.getUserInfo(RuntimeEnvironment.getApplication()).getUser_type());
        assertEquals("token-13800000003", UserInfoUtil.getUserInfo(RuntimeEnvironment.getApplication()).getToken());

        logIn("{token:'token-13800000001',true_name:'张三',user_type:'1',status:'1'}");
        assertEquals(NoBusinessActivity.class.getName(), click(tabs, R.id.ll_find_tabOne).getComponent().getClassName());
        // a failed check (here an unknown token) also lands on the no-card page
        logIn("{token:'token-gone',true_name:'某人',user_type:'2',status:'0'}");
        assertEquals(NoBusinessActivity.class.getName(), click(tabs, R.id.ll_find_tabOne).getComponent().getClassName());
        assertEquals(3, server.hits("user/getUserInfo"));
    }

    @Test
    public void theListEntriesOpenTheirScreens() {
        MainTabActivity tabs = findTab();
        assertEquals(AllCaseActivity.class.getName(), click(tabs, R.id.ll_find_tabTwo).getComponent().getClassName());
        assertEquals(LawyerListActivity.class.getName(), click(tabs, R.id.ll_find_tabThree).getComponent().getClassName());
        assertEquals(ContractListActivity.class.getName(), click(tabs, R.id.ll_find_tabFour).getComponent().getClassName());
        assertEquals(CalculatorActivity.class.getName(), click(tabs, R.id.ll_find_tabSix).getComponent().getClassName());
    }

    //———— helpers for the find screens' tests

    /** The main tabs showing the find tab, reached from the launcher on a first run (the splash caches the dictionaries). */
    public static MainTabActivity findTab() {
        Activity guide = StartApp.launch();
        guide.findViewById(R.id.btn_guidance_enter).performClick();
        MainTabActivity tabs = (MainTabActivity) StartApp.follow(guide);
        tabs.findViewById(R.id.tv_main_find).performClick();
        StartApp.run(5);
        return tabs;
    }

    /** Saves a user the way the login does. */
    public static void logIn(String json) {
        UserInfoUtil.saveUserInfo(new Gson().fromJson(json, RegisterBean.class), RuntimeEnvironment.getApplication());
    }

    /** Taps a view, lets the app answer, and returns the activity it started. */
    public static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        StartApp.run(5);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a row of a list, lets the app answer, and returns the activity it started. */
    public static Intent tapRow(ListView list, int row) {
        list.performItemClick(null, row, row);
        StartApp.run(5);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Scrolls a list to its end, where the next page is asked for, and waits out the load (2 s). */
    public static void loadMore(ListView list) {
        Taps.scrollToEnd(list);
        StartApp.run(20);
    }

    /** Adds count copies of rows[from], each with its own id from first up, so a list has more pages. */
    public static List<JsonObject> copies(JsonArray rows, int from, String id, int first, int count) {
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            JsonObject copy = rows.get(from).getAsJsonObject().deepCopy();
            copy.addProperty(id, String.valueOf(first + i));
            rows.add(copy);
            added.add(copy);
        }
        return added;
    }

    /** A load-more that fails while path is down; the list is then scrolled back up, so its end asks again. */
    public static void failLoadMore(StubServer server, String path, ListView list) {
        server.down.add(path);
        loadMore(list);
        list.setSelection(0);
        StartApp.run(1);
        server.down.remove(path);
    }
}
