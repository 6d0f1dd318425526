/*
 * Robolectric tests of the main tab screen, run against a StubServer rule that answers the
 * screen's requests and counts hits per path. Each test opens MainTabActivity through StartApp and
 * calls StartApp.run after each action before checking fragments, selection or hits.
 */
package com.fentano.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fentano.user.R;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.fragment.BaseFragment;
import com.fentano.user.fragment.FindFragment;
import com.fentano.user.fragment.HomeFragment;
import com.fentano.user.utils.UserInfoUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StartApp;
import stubserver.StubServer;

/** S3: the four tabs, switched by hide/show, and the unread count. */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    /**
     * JUnit builds a new test instance for each method, so each test gets its own StubServer.
     */
    @Rule
    public final StubServer server = new StubServer();

    @Test
    public void tabsAreAddedOnceAndSwitchedByHideAndShow() {
        MainTabActivity tabs = open();
        List<Fragment> added = tabs(tabs);
        // Only the home tab exists at the start; the other tabs are added on first use.
        assertEquals(1, added.size());
        assertTrue(added.get(0) instanceof HomeFragment);

        // Clicks find, home, find. The first find click adds FindFragment, the home click only
        // swaps visibility, and the second find click reuses the fragment, so two fragments
        // remain, not three.
        for (int tab : new int[]{R.id.tv_main_find, R.id.tv_main_home, R.id.tv_main_find}) {
            tabs.findViewById(tab).performClick();
            StartApp.run(5);
        }
        added = tabs(tabs);
        assertEquals(2, added.size());
        assertTrue(added.get(0).isHidden());
        assertTrue(added.get(1) instanceof FindFragment && !added.get(1).isHidden());
        // FindFragment asks for the campaign switch when created and again each time it is shown
        assertEquals(2, server.hits("ask/openActivity"));
        assertTrue(tabs.findViewById(R.id.tv_main_find).isSelected());
        assertFalse(tabs.findViewById(R.id.tv_main_home).isSelected());
    }

    @Test
    public void aLoggedInUserSeesTheUnreadMark() {
        // Saving a user with a token before opening makes the screen load as logged in; the stub
        // data then gives an unread count of 2.
        RegisterBean user = new Gson().fromJson("{token:'token-13800000001',true_name:'张三'}", RegisterBean.class);
        UserInfoUtil.saveUserInfo(user, RuntimeEnvironment.getApplication());
        MainTabActivity tabs = open();
        // has_unread_msg is static, so it is read from the class rather than the instance.
        assertEquals(2, MainTabActivity.has_unread_msg);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.iv_main_unread).getVisibility());
    }

    @Test
    public void leavingRightAfterTheListsLoadLetsTheirCounterHintsGo() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        StartApp.run(5);
        controller.get().findViewById(R.id.tv_main_ask).performClick();
        StartApp.run(5);
        // Destroys the activity while the delayed hide tasks are still pending. The test has no
        // assertion: it passes when running those tasks after destroy throws nothing.
        controller.pause().stop().destroy();
        // the news and Q&A counters hide themselves 2.3 s and 3 s after loading
        StartApp.run(40);
    }

    /** The tab fragments (Glide adds one of its own to the activity). */
    private static List<Fragment> tabs(MainTabActivity tabs) {
        // Keeps only BaseFragment instances, in fragment-manager order; the first test relies on
        // home coming first.
        List<Fragment> added = new ArrayList<>();
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                added.add(fragment);
            }
        }
        return added;
    }

    private MainTabActivity open() {
        // Returns only after StartApp.run(5), like every other action in these tests.
        MainTabActivity tabs = (MainTabActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        StartApp.run(5);
        return tabs;
    }
}
