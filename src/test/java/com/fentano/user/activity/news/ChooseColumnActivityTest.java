/*
 * Tests the news column chooser that the main screen's news tab starts for a result, using the
 * Taps helpers openTabs, news, tap, find and await. openChooser opens the tabs, taps the more icon
 * and opens the requested chooser, keeping the tabs screen and the request in fields. giveBack
 * follows once the chooser finishes and delivers its result so the news tab rebuilds its tabs.
 * Logged-in tests check the column ids the server keeps for 张三, while the others check the screens
 * only.
 */
package com.fentano.user.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.fentano.user.R;
import com.fentano.user.activity.MainTabActivity;
import com.fentano.user.bean.ColumnBean;
import com.fentano.user.fragment.Taps;
import com.fentano.user.utils.UserInfoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StartApp;

/** H2: choosing the news columns from the news tab's "more" icon, and the tabs it leaves behind. */
@RunWith(RobolectricTestRunner.class)
public class ChooseColumnActivityTest extends Taps {

    /**
     * Set by askChooser and read by giveBack to deliver the chooser's result to the right screen.
     */
    private MainTabActivity tabs;
    private ShadowActivity.IntentForResult request;

    @Test
    public void anAddedColumnIsKeptOnTheServerAndBecomesATab() {
        logIn();
        Activity chooser = openChooser();
        // Adding 税务 and tapping the title's right control saves the choice: the kept ids become
        // the defaults 1 and 2 followed by 32, the id saved for 税务.
        tap(chooser.getWindow().getDecorView(), "税务");
        chooser.findViewById(R.id.tv_title_right).performClick();
        await(() -> JsonParser.parseString("['1','2','32']").equals(columnsKept()));
        giveBack(chooser);
        // The new column is appended after the two defaults as the third tab.
        assertEquals(List.of("推荐", "法治", "税务"), tabTitles(news(tabs)));
    }

    @Test
    public void tappingAChosenColumnGoesToItsTab() {
        // Without logging in, nothing is saved on the server, as the zero home/update hits
        // confirm, yet the tabs still change.
        Activity chooser = openChooser();
        // The first tap adds 公司 to the chosen columns, and the second tap, on it among the chosen,
        // closes the chooser and asks for its tab.
        tap(chooser.getWindow().getDecorView(), "公司");
        tap(chooser.getWindow().getDecorView(), "公司");
        giveBack(chooser);
        TabLayout tabLayout = news(tabs).getView().findViewById(R.id.home_tabLayout);
        assertEquals(List.of("推荐", "法治", "公司"), tabTitles(news(tabs)));
        // The tapped column's tab, at index 2, is the selected one.
        assertEquals(2, tabLayout.getSelectedTabPosition());
        View column = shownColumn(news(tabs)).getView();
        // Its page loads that column's articles from the server.
        await(() -> find(column, "公司股东的出资责任") != null);
        assertEquals(0, server.hits("home/update"));
    }

    @Test
    public void inEditModeAnAddedColumnIsRemovedAndCanBeAddedAgainButADefaultStays() {
        logIn();
        // The server starts with 31 kept beside the defaults, so the chooser opens with that
        // column chosen.
        server.db.getAsJsonArray("users").get(0).getAsJsonObject().add("columns", JsonParser.parseString("['1','2','31']"));
        Activity chooser = openChooser();
        View screen = chooser.getWindow().getDecorView();
        // 编辑 switches to edit mode, shown by the 点击删除栏目 hint.
        tap(screen, "编辑");
        assertNotNull(find(screen, "点击删除栏目"));
        // 推荐 is a default column, so tapping it in edit mode leaves it in place.
        tap(screen, "推荐");
        // 公司 is removed, 完成 ends edit mode, then 公司 and 刑事 are added again in tap order.
        tap(screen, "公司");
        tap(screen, "完成");
        tap(screen, "公司");
        tap(screen, "刑事");
        chooser.findViewById(R.id.tv_title_right).performClick();
        // The kept list follows tap order: 31 for 公司 again, then 21 for 刑事.
        await(() -> JsonParser.parseString("['1','2','31','21']").equals(columnsKept()));
    }

    @Test
    public void theCloseIconLeavesWhenTheColumnsCouldNotBeLoaded() {
        tabs = openTabs();
        // With the column request failing, the chooser has nothing to show, and its title control
        // must still close it.
        server.down.add("home/getColumn");
        Activity chooser = askChooser();
        StartApp.run(5);
        chooser.findViewById(R.id.tv_title_right).performClick();
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void aKeptColumnTheServerNoLongerHasCanBeRemoved() {
        // Cuts the server's column tree to its first two entries, so the stored column 99 is one
        // the server no longer has.
        JsonArray tree = server.db.getAsJsonArray("columns");
        while (tree.size() > 2) {
            tree.remove(2);
        }
        // kept as the news tab keeps columns: num is the tab's index
        UserInfoUtil.putColumn(app, new Gson().fromJson("[{id:'1',typename:'推荐',parent_id:'0',is_default:'1',num:0},"
                + "{id:'2',typename:'法治',parent_id:'0',is_default:'1',num:1},{id:'99',typename:'旧栏目',parent_id:'0',is_default:'0',num:2}]",
                new TypeToken<List<ColumnBean>>() {}.getType()));
        Activity chooser = openChooser();
        View screen = chooser.getWindow().getDecorView();
        tap(screen, "编辑");
        // In edit mode, the stale column can still be tapped away, and it leaves the screen.
        tap(screen, "旧栏目");
        assertNull(find(screen, "旧栏目"));
    }

    /** Opens the news tab, taps its "more" icon and opens the column chooser it asks for. */
    private Activity openChooser() {
        tabs = openTabs();
        Activity chooser = askChooser();
        // The 编辑 label appears once the columns have loaded.
        await(() -> find(chooser.getWindow().getDecorView(), "编辑") != null);
        return chooser;
    }

    /** Taps the news tab's "more" icon and opens the column chooser it asks for. */
    private Activity askChooser() {
        news(tabs).getView().findViewById(R.id.iv_home_more).performClick();
        // The request stays pending on the tabs screen's shadow; it is opened by hand and kept for
        // giveBack.
        request = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(ChooseColumnActivity.class.getName(), request.intent.getComponent().getClassName());
        return StartApp.open(request.intent);
    }

    /** The columns the server keeps for the user 张三. */
    private JsonElement columnsKept() {
        // User 张三 is the first entry of the server's users.
        return server.db.getAsJsonArray("users").get(0).getAsJsonObject().get("columns");
    }

    /** The chooser has finished: its result goes back to the news tab, as the system hands it on. */
    private void giveBack(Activity chooser) {
        await(chooser::isFinishing);
        // The result is passed to the tabs screen by hand, with the chooser's code and intent, as
        // the system would.
        shadowOf(tabs).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        StartApp.run(5);
    }
}
