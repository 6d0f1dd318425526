/*
 * Checks my entrusts. The published tab lists the user's orders, and a tap on one starts the
 * detail with its order number. The accepted tab shows its no-data view and text when the user has
 * accepted none. Both tabs, fed from the same personal/entrustAll path, must recover from a failed
 * page.
 */
package com.fentano.user.activity.me;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.activity.me.fragment.EntrustAcceptFragment;
import com.fentano.user.activity.me.fragment.EntrustPublishFragment;
import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M5: my entrusts, published and accepted. */
@RunWith(RobolectricTestRunner.class)
public class MeEntrustActivityTest extends MeTestBase {

    @Test
    public void publishedEntrustsOpenTheirDetailAndNoAcceptedOnesSaySo() {
        login("13800000001");
        MeEntrustActivity screen = open(MeEntrustActivity.class);
        ListView published = list(screen, EntrustPublishFragment.class);
        assertEquals(Arrays.asList("追讨拖欠的三个月工资，需要律师代理劳动仲裁。", "协议离婚财产分割，需要律师代写离婚协议。"),
                rows(published));
        tapRow(published, "协议离婚财产分割，需要律师代写离婚协议。");
        assertEquals("10001", started().getStringExtra("order_no"));

        showTab(screen, R.id.entrust_tabLayout, 1);
        list(screen, EntrustAcceptFragment.class);
        // The no-data views sit in the accepted fragment's own view, so that fragment is found
        // among the activity's fragments and searched on its own.
        View page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EntrustAcceptFragment).findFirst().get().getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_no_data).getVisibility());
        assertEquals("您还没有接受任何委托", ((TextView) page.findViewById(R.id.no_data_text)).getText().toString());
    }

    @Test
    public void eachTabAsksAgainForAFailedPageAndStartsOverWhenShownAgain() {
        login("13800000001");
        // Nineteen published orders of user 1 are added (none while i is 0 or 1), making 21 with
        // the two seeded ones. Every pass adds one order accepted by lawyer 1, 21 in all, so each
        // tab has more than one page.
        for (int i = 0; i < 21; i++) {
            if (i > 1) {
                server.db.getAsJsonArray("orders").add(JsonParser.parseString("{type:'delegation',user_id:'1',lawyer_id:'',status:'0',content:'委托',ctime:'2024-06-01'}"));
            }
            server.db.getAsJsonArray("orders").add(JsonParser.parseString("{type:'delegation',user_id:'6',lawyer_id:'1',status:'1',content:'委托',ctime:'2024-06-01'}"));
        }
        MeEntrustActivity screen = open(MeEntrustActivity.class);
        pageWithAFailureAndComeBack(screen, R.id.entrust_tabLayout, 0, EntrustPublishFragment.class, "personal/entrustAll");
        pageWithAFailureAndComeBack(screen, R.id.entrust_tabLayout, 1, EntrustAcceptFragment.class, "personal/entrustAll");
    }
}
