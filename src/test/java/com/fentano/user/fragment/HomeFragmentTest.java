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

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StartApp;

/** H1: the news tab builds its column tabs, pages and refreshes a column's news and opens an article. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends Taps {

    @Test
    public void aColumnShowsItsNewsUnderTheBannerPagesOnAndRefreshes() {
        MainTabActivity tabs = openTabs();
        assertEquals(List.of("推荐", "法治"), tabTitles(news(tabs)));
        assertEquals(List.of("1", "2"), savedIds());

        HomeTabFragment column = shownColumn(news(tabs));
        RecyclerView rows = column.getView().findViewById(R.id.recyclerView_list);
        await(() -> rows.getAdapter() != null);
        assertTrue(StartApp.describe(tabs).contains("成功为您推荐12条新咨询"));
        assertEquals(1 + 10, rows.getAdapter().getItemCount());

        scrollToEnd(rows);
        await(() -> rows.getAdapter().getItemCount() == 1 + 12);
        int asked = server.hits("home/getHomeList");
        rows.scrollToPosition(0);
        StartApp.run(20);
        scrollToEnd(rows);
        assertEquals(asked, server.hits("home/getHomeList"));
        await(() -> StartApp.describe(tabs).contains("已显示全部"));

        JsonObject news = JsonParser.parseString("{id:'30',typeid:'1',title:'新规今日施行',summary:'摘要',pics:'',"
                + "create_time:'2024-06-01 09:00:00',template:'title',content:'正文'}").getAsJsonObject();
        server.db.getAsJsonArray("news").add(news);
        rows.scrollToPosition(0);
        pull((SmartRefreshLayout) column.getView().findViewById(R.id.home_list_smartrefreshlayout));
        await(() -> StartApp.describe(tabs).contains("成功为您推荐13条新咨询"));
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
        userOne().add("columns", columns);
        assertEquals(List.of("推荐", "民事", "公司"), tabTitles(news(openTabs())));
        assertEquals(List.of("1", "22", "31"), savedIds());

        // saved columns win over the server's from then on
        userOne().add("columns", new JsonArray());
        assertEquals(List.of("推荐", "民事", "公司"), tabTitles(news(openTabs())));
        assertEquals(1, server.hits("home/getColumn_user"));
    }

    private JsonObject userOne() {
        return server.db.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private List<String> savedIds() {
        List<String> ids = new ArrayList<>();
        for (ColumnBean column : UserInfoUtil.getColumn(app)) {
            ids.add(column.getId());
        }
        return ids;
    }
}
