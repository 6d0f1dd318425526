/*
 * Robolectric tests of the search screen, reached the way a user reaches it: findTab opens the
 * main tabs, the Q&A tab is clicked, and the intent from its search-box click is opened. search
 * types a keyword and fires the keyboard search action on the box. page, list, rows and emptyText
 * then find each result fragment by class and read its list or empty view. The helpers imported
 * from FindFragmentTest cover logging in, tapping rows, loading more, forcing a failed load and
 * copying stub records.
 */
package com.fentano.user.activity;

import static com.fentano.user.fragment.FindFragmentTest.click;
import static com.fentano.user.fragment.FindFragmentTest.copies;
import static com.fentano.user.fragment.FindFragmentTest.failLoadMore;
import static com.fentano.user.fragment.FindFragmentTest.findTab;
import static com.fentano.user.fragment.FindFragmentTest.loadMore;
import static com.fentano.user.fragment.FindFragmentTest.logIn;
import static com.fentano.user.fragment.FindFragmentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.activity.find.ContractDetailActivity;
import com.fentano.user.activity.find.LawyerDetailActivity;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.fragment.SearchContractFragment;
import com.fentano.user.fragment.SearchLawFirmFragment;
import com.fentano.user.fragment.SearchLawyerFragment;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StartApp;
import stubserver.StubServer;

/** F5: one keyword searches lawyers, law firms and contracts (SearchActivity and its three pages); F3's law firm detail. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public final StubServer server = new StubServer();

    @Test
    public void aKeywordSearchesLawyersFirmsAndContractsOnce() {
        SearchActivity search = open();
        search(search, "劳动");
        // All three pages fill from a single search action.
        assertEquals(2, rows(search, SearchLawyerFragment.class));
        assertEquals(2, rows(search, SearchLawFirmFragment.class));
        assertEquals(2, rows(search, SearchContractFragment.class));
        // The same keyword with a trailing space sends no new lawyer request: the hit count stays
        // at 1, so the keyword counts as unchanged.
        search(search, "劳动 ");
        assertEquals(1, server.hits("search/getSearch_lawyer"));

        // A keyword with no matches shows each page's empty view, each with its own text.
        search(search, "没有这个词");
        assertEquals("暂无相关律师", emptyText(search, SearchLawyerFragment.class));
        assertEquals("暂无相关律所", emptyText(search, SearchLawFirmFragment.class));
        assertEquals("暂无相关合同", emptyText(search, SearchContractFragment.class));
    }

    @Test
    public void resultsOpenTheirDetailsOnceLoggedIn() {
        SearchActivity search = open();
        search(search, "劳动");
        // While logged out, tapping a lawyer leads to the login screen instead of the detail page.
        assertEquals(LoginAccountActivity.class.getName(), tapRow(list(search, SearchLawyerFragment.class), 0).getComponent().getClassName());

        // logIn saves the user; the same lists are then tapped again without a new search.
        logIn("{token:'token-13800000001',true_name:'张三'}");
        Intent lawyer = tapRow(list(search, SearchLawyerFragment.class), 0);
        assertEquals(LawyerDetailActivity.class.getName(), lawyer.getComponent().getClassName());
        // The extras carry the stub record's id and name as strings.
        assertEquals("3", lawyer.getStringExtra("lawyer_id"));
        Intent contract = tapRow(list(search, SearchContractFragment.class), 0);
        assertEquals(ContractDetailActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals("劳动合同（固定期限）", contract.getStringExtra("contract_name"));

        // Row 1 is the second firm, whose id is "2"; its intent is then opened to check the detail
        // page's text.
        Intent firm = tapRow(list(search, SearchLawFirmFragment.class), 1);
        assertEquals("2", firm.getStringExtra("lawfirm_id"));
        AppCompatActivity page = (AppCompatActivity) StartApp.open(firm);
        StartApp.run(5);
        // describe gives the page's text and also serves as the assertion message, so a failure
        // prints what was shown.
        String shown = StartApp.describe(page);
        assertTrue(shown, shown.contains("上海明理律师事务所") && shown.contains("上海市浦东新区世纪大道100号")
                && shown.contains("劳动纠纷 · 债权债务") && shown.contains("专注劳动用工合规与民间借贷纠纷。"));
    }

    @Test
    public void aNewKeywordStartsAgainFromTheFirstPage() {
        // Adds lawyers with a matching office name, so the keyword fills more than one page.
        copies(server.db.getAsJsonArray("users"), 1, "user_id", 100, 12).forEach(lawyer -> lawyer.addProperty("office_name", "杭州律师事务所"));
        SearchActivity search = open();
        search(search, "杭州");
        loadMore(list(search, SearchLawyerFragment.class));
        // 12 rows means a first page of 10 plus 2 from the second request.
        assertEquals(12, rows(search, SearchLawyerFragment.class));
        search(search, "上海");
        // A new keyword replaces the list instead of adding to it: 1 row, not 13.
        assertEquals(1, rows(search, SearchLawyerFragment.class));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        copies(server.db.getAsJsonArray("users"), 1, "user_id", 100, 12).forEach(lawyer -> lawyer.addProperty("office_name", "杭州律师事务所"));
        SearchActivity search = open();
        search(search, "杭州");
        // The failed second page leaves the first 10 rows in place; the next load-more then
        // reaches 12.
        failLoadMore(server, "search/getSearch_lawyer", list(search, SearchLawyerFragment.class));
        assertEquals(10, rows(search, SearchLawyerFragment.class));
        loadMore(list(search, SearchLawyerFragment.class));
        assertEquals(12, rows(search, SearchLawyerFragment.class));
    }

    @Test
    public void aSearchAfterARotationShowsItsResults() {
        MainTabActivity tabs = findTab();
        tabs.findViewById(R.id.tv_main_ask).performClick();
        StartApp.run(5);
        ActivityController<SearchActivity> page = Robolectric.buildActivity(SearchActivity.class, click(tabs, R.id.tv_home_search)).setup();
        // Recreating the activity before the search checks that the rebuilt pages still receive
        // the keyword.
        page.recreate();
        search(page.get(), "劳动");
        assertEquals(2, rows(page.get(), SearchLawyerFragment.class));
        assertEquals(2, rows(page.get(), SearchLawFirmFragment.class));
        assertEquals(2, rows(page.get(), SearchContractFragment.class));
    }

    /** The search page as the Q&A tab's search box opens it. */
    private static SearchActivity open() {
        // Follows the user's route: open the tabs, switch to Q&A, then open the intent its search
        // box starts.
        MainTabActivity tabs = findTab();
        tabs.findViewById(R.id.tv_main_ask).performClick();
        StartApp.run(5);
        SearchActivity search = (SearchActivity) StartApp.open(click(tabs, R.id.tv_home_search));
        StartApp.run(1);
        return search;
    }

    /** Types a keyword and presses the keyboard's search key. */
    private static void search(SearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.et_search_ask);
        box.setText(keyword);
        // Calls the editor action directly, as pressing the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartApp.run(5);
    }

    private static View page(SearchActivity search, Class<? extends Fragment> type) {
        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the given class; if none is present, the test fails
            // with the class name.
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static ListView list(SearchActivity search, Class<? extends Fragment> type) {
        return page(search, type).findViewById(R.id.lv_search_list);
    }

    private static int rows(SearchActivity search, Class<? extends Fragment> type) {
        // The count comes from the list adapter, not from the rows on screen.
        return list(search, type).getAdapter().getCount();
    }

    private static String emptyText(SearchActivity search, Class<? extends Fragment> type) {
        // The empty view must be visible before its text is read.
        assertEquals(View.VISIBLE, page(search, type).findViewById(R.id.rl_no_data).getVisibility());
        return ((TextView) page(search, type).findViewById(R.id.no_data_text)).getText().toString();
    }
}
