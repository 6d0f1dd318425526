/*
 * Tests the news tab against the stub server from Taps. It covers the column tabs the tab builds
 * and saves, and a column's list with its banner header. It also covers paging to the end,
 * pull-to-refresh, opening an article from a row or a banner, and odd answers from
 * home/getHomeList. Errors that reach RxJava's global error handler are collected in crashes
 * between catchCrashes and stopCatchingCrashes, so a test can assert that none happened.
 * answerNews replaces the stub server's home/getHomeList route through reflection and a dynamic
 * proxy, so every later answer passes through an edit function first.
 */
package com.fentano.user.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fentano.user.R;
import com.fentano.user.activity.MainTabActivity;
import com.fentano.user.activity.news.WebNewsActivity;
import com.fentano.user.bean.ColumnBean;
import com.fentano.user.fragment.home_tab.HomeTabFragment;
import com.fentano.user.utils.UserInfoUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StartApp;
import stubserver.StubServer;

/** H1: the news tab builds its column tabs, pages and refreshes a column's news and opens an article. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends Taps {

    /** What the app's request callbacks threw: on a device each would end the app. */
    private final List<Throwable> crashes = new ArrayList<>();

    /**
     * Runs before each test, so errors from every request callback in that test land in this
     * test's list.
     */
    @Before
    public void catchCrashes() {
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void stopCatchingCrashes() {
        // Restores RxJava's default handler so this test's list does not catch errors from tests
        // run afterwards in the same process.
        RxJavaPlugins.reset();
    }

    @Test
    public void aColumnShowsItsNewsUnderTheBannerPagesOnAndRefreshes() {
        MainTabActivity tabs = openTabs();
        // The tab shows two columns and also saves their ids.
        assertEquals(List.of("推荐", "法治"), tabTitles(news(tabs)));
        assertEquals(List.of("1", "2"), savedIds());

        HomeTabFragment column = shownColumn(news(tabs));
        RecyclerView rows = column.getView().findViewById(R.id.recyclerView_list);
        await(() -> rows.getAdapter() != null);
        assertTrue(StartApp.describe(tabs).contains("成功为您推荐12条新咨询"));
        // One row above the news, the banner, plus a first page of ten of the twelve news.
        assertEquals(1 + 10, rows.getAdapter().getItemCount());

        scrollToEnd(rows);
        // The second page brings the remaining two, so the list holds 1 + 12 rows.
        await(() -> rows.getAdapter().getItemCount() == 1 + 12);
        // With all twelve shown, reaching the end again must not ask for another page, so the hit
        // count stays the same.
        int asked = server.hits("home/getHomeList");
        // Scrolling back to the top first makes the next scrollToEnd a fresh arrival at the end.
        rows.scrollToPosition(0);
        StartApp.run(20);
        scrollToEnd(rows);
        assertEquals(asked, server.hits("home/getHomeList"));
        await(() -> StartApp.describe(tabs).contains("已显示全部"));

        JsonObject news = JsonParser.parseString("{id:'30',typeid:'1',title:'新规今日施行',summary:'摘要',pics:'',"
                + "create_time:'2024-06-01 09:00:00',template:'title',content:'正文'}").getAsJsonObject();
        // A thirteenth news item on the server, which the refresh should count and show.
        server.db.getAsJsonArray("news").add(news);
        rows.scrollToPosition(0);
        pull((SmartRefreshLayout) column.getView().findViewById(R.id.home_list_smartrefreshlayout));
        await(() -> StartApp.describe(tabs).contains("成功为您推荐13条新咨询"));
        // A refresh reloads only the first page, so the list is back to 1 + 10 rows, and the
        // message now counts 13.
        assertEquals(1 + 10, rows.getAdapter().getItemCount());
        assertTrue(StartApp.describe(tabs).contains("新规今日施行"));
    }

    @Test
    public void aRowOrABannerOpensItsArticle() {
        MainTabActivity tabs = openTabs();
        HomeTabFragment column = shownColumn(news(tabs));
        await(() -> find(column.getView(), "借名买房的风险") != null);
        tap(column.getView(), "借名买房的风险");
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(WebNewsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("12", article.getStringExtra("id"));
        assertEquals("借名买房的风险", article.getStringExtra("title"));
        assertEquals("登记名义人可能主张房产。", article.getStringExtra("body"));

        // The banner's first child is the ViewPager holding its pages. Page 0 leads to a URL, and
        // page 1 leads to an article by id with no URL.
        ViewPager banner = (ViewPager) ((ViewGroup) column.getView().findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        article = shadowOf(app).getNextStartedActivity();
        assertTrue(article.getStringExtra("url").endsWith("/h5/news?id=3"));
        banner.getChildAt(1).performClick();
        article = shadowOf(app).getNextStartedActivity();
        assertEquals("5", article.getStringExtra("id"));
        assertNull(article.getStringExtra("url"));
    }

    @Test
    public void aLoggedInUserGetsTheColumnsKeptOnTheServerOtherwiseTheSavedOnes() {
        logIn();
        JsonArray columns = JsonParser.parseString("['1','22','31']").getAsJsonArray();
        // Sets the columns the server keeps for the logged-in user before the tabs open.
        userOne().add("columns", columns);
        assertEquals(List.of("推荐", "民事", "公司"), tabTitles(news(openTabs())));
        assertEquals(List.of("1", "22", "31"), savedIds());

        // saved columns win over the server's from then on
        userOne().add("columns", new JsonArray());
        assertEquals(List.of("推荐", "民事", "公司"), tabTitles(news(openTabs())));
        // Two openings make only one request, because the second opening uses the columns saved by
        // the first.
        assertEquals(1, server.hits("home/getColumn_user"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        RecyclerView rows = shownRows(openTabs());
        // While the path is down, the load-more request fails.
        server.down.add("home/getHomeList");
        scrollToEnd(rows);
        // Scrolling back up and running the clock lets the failed load settle, so the next
        // scrollToEnd reaches the end anew and asks again.
        rows.scrollToPosition(0);
        StartApp.run(20);
        server.down.remove("home/getHomeList");
        scrollToEnd(rows);
        await(() -> rows.getAdapter().getItemCount() == 1 + 12);
    }

    @Test
    public void aColumnWithAnEmptyTotalIsShownWhole() throws ReflectiveOperationException {
        // An empty total leaves no number in the message ("成功为您推荐条新咨询").
        answerNews(news -> {
            news.addProperty("total", "");
            return news;
        });
        MainTabActivity tabs = openTabs();
        RecyclerView rows = shownRows(tabs);
        assertTrue(StartApp.describe(tabs).contains("成功为您推荐条新咨询"));
        int asked = server.hits("home/getHomeList");
        scrollToEnd(rows);
        StartApp.run(5);
        // No further page is asked for, and the list keeps its 1 + 10 rows.
        assertEquals(asked, server.hits("home/getHomeList"));
        assertEquals(1 + 10, rows.getAdapter().getItemCount());
    }

    @Test
    public void aColumnAnsweredWithoutRowsIsEmptyAndStaysSoOnRefresh() throws ReflectiveOperationException {
        answerNews(news -> {
            // Without rows, the list holds only the banner row, one item.
            news.remove("rows");
            return news;
        });
        MainTabActivity tabs = openTabs();
        RecyclerView rows = shownRows(tabs);
        assertEquals(1, rows.getAdapter().getItemCount());
        int asked = server.hits("home/getHomeList");
        pull((SmartRefreshLayout) shownColumn(news(tabs)).getView().findViewById(R.id.home_list_smartrefreshlayout));
        // The refresh does reach the server, one more hit, yet the list stays at the banner row
        // alone.
        assertEquals(asked + 1, server.hits("home/getHomeList"));
        assertEquals(1, rows.getAdapter().getItemCount());
        // An empty crashes list means no callback error reached RxJava's handler.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void aLoadMoreAnsweredWithoutDataLeavesTheRows() throws ReflectiveOperationException {
        RecyclerView rows = shownRows(openTabs());
        // The edit is installed only after the first page loaded normally, so just the load-more
        // gets a null answer.
        answerNews(news -> null);
        int asked = server.hits("home/getHomeList");
        scrollToEnd(rows);
        StartApp.run(5);
        // One more hit shows the request went out, while the rows stay at 1 + 10.
        assertEquals(asked + 1, server.hits("home/getHomeList"));
        assertEquals(1 + 10, rows.getAdapter().getItemCount());
        assertEquals(List.of(), crashes);
    }

    /** The rows of the column the news tab shows, once they are there. */
    private static RecyclerView shownRows(MainTabActivity tabs) {
        RecyclerView rows = shownColumn(news(tabs)).getView().findViewById(R.id.recyclerView_list);
        await(() -> rows.getAdapter() != null);
        return rows;
    }

    /** From now on the server answers a column's news with what the edit makes of its usual data. */
    @SuppressWarnings("unchecked")
    private void answerNews(UnaryOperator<JsonObject> edit) throws ReflectiveOperationException {
        // routes is a private field of StubServer, so it is read through reflection. The usual
        // route is kept so the proxy can still call it.
        Field field = StubServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        Map<String, Object> routes = (Map<String, Object>) field.get(server);
        Object usual = routes.get("home/getHomeList");
        Class<?> route = Class.forName("stubserver.StubServer$Route");
        // Proxy.newProxyInstance needs an interface, so Route is one. Each call on the proxy runs
        // the same method on the usual route and returns the edited result. The edit may return
        // null, and the cast assumes Route's methods return a JsonObject.
        routes.put("home/getHomeList", Proxy.newProxyInstance(route.getClassLoader(), new Class<?>[]{route}, (proxy, method, args) -> {
            method.setAccessible(true);
            return edit.apply((JsonObject) method.invoke(usual, args));
        }));
    }

    private JsonObject userOne() {
        // The stub's first seeded user. The test edits its columns to set what the server keeps
        // for a user.
        return server.db.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private List<String> savedIds() {
        // The column ids UserInfoUtil has stored, in stored order.
        List<String> ids = new ArrayList<>();
        for (ColumnBean column : UserInfoUtil.getColumn(app)) {
            ids.add(column.getId());
        }
        return ids;
    }
}
