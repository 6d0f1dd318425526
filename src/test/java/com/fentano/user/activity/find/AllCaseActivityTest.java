/*
 * Drives the all-cases screen opened from the find tab's second entry. The city and field pickers
 * are started from the filter bar, and their answers are handed back to the case list by hand. It
 * also checks the empty page for a city without cases and paging over case/getLawCase, both plain
 * and with one failed load. Finally it checks that the title's right button needs a login before
 * it opens the entrust form.
 */
package com.fentano.user.activity.find;

import static com.fentano.user.fragment.FindFragmentTest.click;
import static com.fentano.user.fragment.FindFragmentTest.copies;
import static com.fentano.user.fragment.FindFragmentTest.failLoadMore;
import static com.fentano.user.fragment.FindFragmentTest.findTab;
import static com.fentano.user.fragment.FindFragmentTest.logIn;
import static com.fentano.user.fragment.FindFragmentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.activity.issue.IssueEntrustActivity;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.fragment.FindFragmentTest;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StartApp;
import stubserver.StubServer;

/** F2: all cases, filtered by city (PickCityActivity) and field (FieldActivity), and a case's detail. */
@RunWith(RobolectricTestRunner.class)
public class AllCaseActivityTest {

    @Rule
    public final StubServer server = new StubServer();

    @Test
    public void casesFilterByCityAndFieldAndOpenTheirDetail() {
        Activity cases = open();
        // Four cases appear before any filter is set.
        assertEquals(4, rows(cases));

        pick(cases, R.id.ll_allCase_location, R.id.lv_pick_city_list, 1); // 北京, after the located-city row
        assertEquals("北京", text(cases, R.id.tv_allCase_location));
        // Picking 北京 narrows the four cases to two.
        assertEquals(2, rows(cases));

        pick(cases, R.id.ll_allCase_type, R.id.lv_field_list, 2); // 劳动纠纷, after "全部领域"
        assertEquals("劳动纠纷", text(cases, R.id.tv_allCase_type));
        // The city and field filters combine: 北京 together with 劳动纠纷 leaves one case.
        assertEquals(1, rows(cases));

        // the picker is told the current field; "全部领域" lifts the field filter
        Intent again = pick(cases, R.id.ll_allCase_type, R.id.lv_field_list, 0);
        // The intent that started the picker carries the field chosen before, id 2, as an int.
        assertEquals(2, again.getIntExtra("intent_pick_field", 0));
        assertEquals("全部领域", text(cases, R.id.tv_allCase_type));
        // Two rows again: only the field filter was lifted, and 北京 still applies.
        assertEquals(2, rows(cases));

        // tapRow returns the intent a row tap starts; the first 北京 case is order 10002.
        Intent detail = tapRow(list(cases), 0);
        assertEquals("10002", detail.getStringExtra("order_no"));
        Activity page = StartApp.open(detail);
        StartApp.run(5);
        String shown = StartApp.describe(page);
        assertTrue(shown, shown.contains("追讨拖欠的三个月工资") && shown.contains("北京") && shown.contains("劳动纠纷"));
    }

    @Test
    public void aCityWithoutCasesShowsTheEmptyPage() {
        Activity cases = open();
        pick(cases, R.id.ll_allCase_location, R.id.lv_pick_city_list, 5); // 深圳
        // An empty result swaps in the no-data page and hides the refresh layout, rather than
        // showing an empty list.
        assertEquals(View.VISIBLE, cases.findViewById(R.id.rl_no_data).getVisibility());
        assertEquals(View.GONE, cases.findViewById(R.id.allCase_list_smartrefreshlayout).getVisibility());
    }

    @Test
    public void casesLoadPageByPageUntilAllAreShown() {
        // Growing the orders to 12 gives a worked case with pages of 10. The first load shows 10
        // and the next adds 2. The third loadMore sends no request, since the request count stays
        // at 2 after a short page.
        copies(server.db.getAsJsonArray("orders"), 0, "order_no", 20000, 8);
        Activity cases = open();
        assertEquals(10, rows(cases));
        FindFragmentTest.loadMore(list(cases));
        assertEquals(12, rows(cases));
        FindFragmentTest.loadMore(list(cases));
        assertEquals(12, rows(cases));
        assertEquals(2, server.hits("case/getLawCase"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        copies(server.db.getAsJsonArray("orders"), 0, "order_no", 20000, 8);
        Activity cases = open();
        // One load-more is made to fail. The count stays 10, and the next loadMore still yields
        // 12, so the failed page is requested again rather than skipped.
        failLoadMore(server, "case/getLawCase", list(cases));
        assertEquals(10, rows(cases));
        FindFragmentTest.loadMore(list(cases));
        assertEquals(12, rows(cases));
    }

    @Test
    public void publishingAnEntrustAsksForALoginFirst() {
        Activity cases = open();
        // Logged out, the button starts the login screen; after logIn stores a token, the same
        // button starts IssueEntrustActivity.
        assertEquals(LoginAccountActivity.class.getName(), click(cases, R.id.tv_title_right).getComponent().getClassName());
        logIn("{token:'token-13800000001',true_name:'张三'}");
        assertEquals(IssueEntrustActivity.class.getName(), click(cases, R.id.tv_title_right).getComponent().getClassName());
    }

    private static Activity open() {
        Activity cases = StartApp.open(click(findTab(), R.id.ll_find_tabTwo));
        StartApp.run(5);
        return cases;
    }

    /** Opens a picker from the filter bar, taps one of its rows, hands its answer back, and returns how it was started. */
    private static Intent pick(Activity cases, int filterId, int listId, int row) {
        // The started intent is kept so that the result below is matched to the same request.
        Intent started = click(cases, filterId);
        Activity picker = StartApp.open(started);
        StartApp.run(5);
        ((ListView) picker.findViewById(listId)).performItemClick(null, row, row);
        // The picker's result code and intent are delivered to the case list by hand; the list
        // then refilters.
        shadowOf(cases).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StartApp.run(5);
        return started;
    }

    private static ListView list(Activity cases) {
        return cases.findViewById(R.id.lv_allCase_list);
    }

    private static int rows(Activity cases) {
        // The adapter count is used instead of child views, so rows scrolled off screen still
        // count.
        return list(cases).getAdapter().getCount();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
