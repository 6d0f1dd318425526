/*
 * Checks the lawyer list opened from the find tab's third entry. A row tap starts the login screen
 * until a token is stored; after that it starts the detail carrying lawyer_id. Paging over
 * lawyer/getLawyerList stops asking after a short page, and a failed load-more is asked for again.
 */
package com.fentano.user.activity.find;

import static com.fentano.user.fragment.FindFragmentTest.click;
import static com.fentano.user.fragment.FindFragmentTest.copies;
import static com.fentano.user.fragment.FindFragmentTest.failLoadMore;
import static com.fentano.user.fragment.FindFragmentTest.findTab;
import static com.fentano.user.fragment.FindFragmentTest.loadMore;
import static com.fentano.user.fragment.FindFragmentTest.logIn;
import static com.fentano.user.fragment.FindFragmentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.fentano.user.R;
import com.fentano.user.activity.login.LoginAccountActivity;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StartApp;
import stubserver.StubServer;

/** F3: the lawyer list, paged, and a lawyer's detail. */
@RunWith(RobolectricTestRunner.class)
public class LawyerListActivityTest {

    @Rule
    public final StubServer server = new StubServer();

    @Test
    public void aLawyerOpensWithHisDetailOnceLoggedIn() {
        ListView lawyers = open().findViewById(R.id.lv_lawyer_list);
        // Four lawyers are listed before any copies are made.
        assertEquals(4, lawyers.getAdapter().getCount());
        // Logged out, a row tap goes to login instead of the detail.
        assertEquals(LoginAccountActivity.class.getName(), tapRow(lawyers, 0).getComponent().getClassName());

        logIn("{token:'token-13800000001',true_name:'张三'}");
        Intent detail = tapRow(lawyers, 0);
        // The first row's lawyer_id is 2, passed as a string.
        assertEquals("2", detail.getStringExtra("lawyer_id"));
        Activity page = StartApp.open(detail);
        StartApp.run(5);
        String shown = StartApp.describe(page);
        // The detail page shows the name, firm, fields joined by " · " and the profile text.
        assertTrue(shown, shown.contains("李明") && shown.contains("北京正义律师事务所")
                && shown.contains("婚姻家庭 · 合同纠纷") && shown.contains("十年婚姻家庭与合同纠纷代理经验"));
    }

    @Test
    public void lawyersLoadPageByPageUntilAllAreShown() {
        // The copies bring the lawyers to 12. Pages of 10 show 10 and then 12, and the third
        // loadMore sends no request, leaving the count at two.
        copies(server.db.getAsJsonArray("users"), 1, "user_id", 100, 8);
        ListView lawyers = open().findViewById(R.id.lv_lawyer_list);
        assertEquals(10, lawyers.getAdapter().getCount());
        loadMore(lawyers);
        assertEquals(12, lawyers.getAdapter().getCount());
        loadMore(lawyers);
        assertEquals(12, lawyers.getAdapter().getCount());
        assertEquals(2, server.hits("lawyer/getLawyerList"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        copies(server.db.getAsJsonArray("users"), 1, "user_id", 100, 8);
        ListView lawyers = open().findViewById(R.id.lv_lawyer_list);
        // After the forced failure the count stays 10; the next loadMore fetches the same page and
        // reaches 12.
        failLoadMore(server, "lawyer/getLawyerList", lawyers);
        assertEquals(10, lawyers.getAdapter().getCount());
        loadMore(lawyers);
        assertEquals(12, lawyers.getAdapter().getCount());
    }

    private static Activity open() {
        Activity lawyers = StartApp.open(click(findTab(), R.id.ll_find_tabThree));
        StartApp.run(5);
        return lawyers;
    }
}
