package com.fentano.user.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.activity.MainTabActivity;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.fragment.home_tab.HomeTabFragment;
import com.fentano.user.utils.UserInfoUtil;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.robolectric.RuntimeEnvironment;

import stubserver.StartApp;
import stubserver.StubServer;

/**
 * Base of the home, news and Q&A tests: a stub server per test, and what a user does there: opens the main tabs and
 * their news or Q&A tab, logs in, taps a shown text or a list row, pulls to refresh, scrolls to the end.
 */
public abstract class Taps {

    @Rule
    public final StubServer server = new StubServer();
    protected final Application app = RuntimeEnvironment.getApplication();

    /** Launches the main tabs as the app opens them, once the news tab has built its column tabs. */
    public static MainTabActivity openTabs() {
        MainTabActivity tabs = (MainTabActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        await(() -> ((TabLayout) news(tabs).getView().findViewById(R.id.home_tabLayout)).getTabCount() > 0);
        return tabs;
    }

    /** The tab fragment of that class (the news tab HomeFragment, the Q&A tab HomeFragment_x). */
    public static <T extends Fragment> T tab(MainTabActivity tabs, Class<T> type) {
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The news tab. */
    public static HomeFragment news(MainTabActivity tabs) {
        return tab(tabs, HomeFragment.class);
    }

    /** The titles of the news tab's column tabs. */
    public static List<String> tabTitles(HomeFragment home) {
        TabLayout tabLayout = home.getView().findViewById(R.id.home_tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titles.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        }
        return titles;
    }

    /** The column page the news tab shows. */
    public static HomeTabFragment shownColumn(HomeFragment home) {
        ViewPager pager = home.getView().findViewById(R.id.vp_home_viewpager);
        return (HomeTabFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** Taps the Q&A tab and returns it once its first questions are shown. */
    public static HomeFragment_x openQa(MainTabActivity tabs) {
        tabs.findViewById(R.id.tv_main_ask).performClick();
        StartApp.run(1);
        HomeFragment_x qa = tab(tabs, HomeFragment_x.class);
        await(() -> ((ListView) qa.getView().findViewById(R.id.lv_home_list)).getAdapter() != null);
        return qa;
    }

    /** The shown text view whose text is exactly {@code text}, or null. */
    public static TextView find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text: the click goes to it or to the nearest enclosing view that takes clicks. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue("\"" + text + "\" cannot be tapped", view.hasOnClickListeners() || view.isClickable());
        view.performClick();
        StartApp.run(3);
    }

    /** Taps the row of a list view that shows the text. */
    public static void tapRow(ListView list, String text) {
        View view = find(list, text);
        assertNotNull("no \"" + text + "\" shown", view);
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        StartApp.run(3);
    }

    /** Logs the seed user 张三 in: saved as the app saves a logged-in user. */
    public static void logIn() {
        RegisterBean user = new Gson().fromJson("{token:'token-13800000001',true_name:'张三'}", RegisterBean.class);
        UserInfoUtil.saveUserInfo(user, RuntimeEnvironment.getApplication());
    }

    /** Lets the app run (requests answered) until the condition holds, at most five seconds of its clock. */
    public static void await(BooleanSupplier condition) {
        for (int round = 0; round < 50 && !condition.getAsBoolean(); round++) {
            StartApp.run(1);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Pulls the list down: the refresh layout's own refresh listener runs, as at the end of the gesture. */
    public static void pull(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StartApp.run(5);
    }

    /** Scrolls the list to its last row, where the refresh layout asks for more. */
    public static void scrollToEnd(View list) {
        if (list instanceof ListView) {
            ((ListView) list).setSelection(((ListView) list).getCount() - 1);
        } else {
            RecyclerView recycler = (RecyclerView) list;
            recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        }
        StartApp.run(5);
    }
}
