/*
 * Checks the contract list opened from the find tab's fourth entry. The type tabs start with "全部"
 * and filter the list, and a logged-in tap opens a contract's detail with its id and name. Buying
 * from the detail records a purchase in the stub db, but success is shown only after a matching
 * payment exists. A failed load-more is retried.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import com.fentano.user.R;
import com.google.gson.JsonObject;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartApp;
import stubserver.StubServer;

/** F4: the contract list by type, and a contract's detail, where it is bought. */
@RunWith(RobolectricTestRunner.class)
public class ContractListActivityTest {

    @Rule
    public final StubServer server = new StubServer();

    @Test
    public void contractsFilterByTypeAndOneIsBoughtFromItsDetail() {
        Activity list = StartApp.open(click(findTab(), R.id.ll_find_tabFour));
        StartApp.run(5);
        ListView contracts = list.findViewById(R.id.lv_contract_list);
        TabLayout types = list.findViewById(R.id.contract_tabLayout);
        assertEquals("全部", types.getTabAt(0).getText().toString());
        // Under "全部" all five contracts are listed.
        assertEquals(5, contracts.getAdapter().getCount());
        // Tab 2 is 租赁合同, which leaves two contracts.
        types.getTabAt(2).select(); // 租赁合同
        StartApp.run(5);
        assertEquals(2, contracts.getAdapter().getCount());

        logIn("{token:'token-13800000001',true_name:'张三'}");
        // The detail intent carries both the contract id and its name as string extras.
        Intent detail = tapRow(contracts, 0);
        assertEquals("2", detail.getStringExtra("contract_id"));
        assertEquals("房屋租赁合同", detail.getStringExtra("contract_name"));
        Activity page = StartApp.open(detail);
        StartApp.run(5);
        String shown = StartApp.describe(page);
        assertTrue(shown, shown.contains("房屋租赁合同") && shown.contains("租赁合同") && shown.contains("6.90")
                && shown.contains("约定租期、租金、押金与维修责任"));

        page.findViewById(R.id.tv_contract_buy).performClick();
        StartApp.run(5);
        // The unpaid first tap still stores one purchase, for user 1 and contract 2.
        assertEquals(1, server.db.getAsJsonArray("purchases").size());
        JsonObject purchase = server.db.getAsJsonArray("purchases").get(0).getAsJsonObject();
        assertEquals("1", purchase.get("user_id").getAsString());
        assertEquals("2", purchase.get("contract_id").getAsString());
        // nothing pays here, so the server answers unpaid; a payment made by the test lets the purchase through
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(StartApp.describe(page).contains("购买成功"));
        // The payment's user_id and contract_id match the purchase's; the second tap relies on
        // that pair to report 购买成功.
        JsonObject payment = new JsonObject();
        payment.addProperty("user_id", "1");
        payment.addProperty("contract_id", "2");
        server.db.getAsJsonArray("payments").add(payment);
        page.findViewById(R.id.tv_contract_buy).performClick();
        StartApp.run(5);
        assertTrue(StartApp.describe(page).contains("购买成功"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        // Eight copies raise the contracts to 13. The first page shows 10, the failed load keeps
        // 10, and the retry brings the count to 13.
        copies(server.db.getAsJsonArray("contracts"), 0, "id", 100, 8);
        Activity list = StartApp.open(click(findTab(), R.id.ll_find_tabFour));
        StartApp.run(5);
        ListView contracts = list.findViewById(R.id.lv_contract_list);
        failLoadMore(server, "home/getContractList", contracts);
        assertEquals(10, contracts.getAdapter().getCount());
        loadMore(contracts);
        assertEquals(13, contracts.getAdapter().getCount());
    }
}
