/*
 * Robolectric tests of the entrust detail screen against the stub server from MeTestBase. Each
 * test stores a seed user with login, opens the screen for an order number through detail, and
 * checks which panels that viewer sees. The publisher of a waiting entrust can close it through a
 * confirm dialog, and the server then records status "2". For an entrust in service, the publisher
 * sees the lawyer's panel and number, and the lawyer sees the publisher's.
 */
package com.fentano.user.activity.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fentano.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StartApp;

/** M5: an entrust's detail, as its publisher or its lawyer, and closing it. */
@RunWith(RobolectricTestRunner.class)
public class MePublishEntrustDetailActivityTest extends MeTestBase {

    @Test
    public void thePublisherCancelsAWaitingEntrust() {
        // The viewer is stored before the screen opens, since the panels checked below differ by
        // who views the order.
        login("13800000001");
        MePublishEntrustDetailActivity screen = detail("10002");
        assertEquals("追讨拖欠的三个月工资，需要律师代理劳动仲裁。", text(screen, R.id.entrust_desc));
        // A waiting entrust hides both the lawyer panel and the entrust button, leaving the cancel
        // control.
        assertEquals(View.GONE, screen.findViewById(R.id.lawyer_info).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.entrust_button).getVisibility());

        screen.findViewById(R.id.entrust_cancel).performClick();
        // Closing asks for confirmation, and dialog_self_2_yes is that dialog's confirming button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_self_2_yes).performClick();
        // The close request answers asynchronously, so the app runs until the info line starts
        // with the closed label; checking at once would see the old state.
        until(() -> text(screen, R.id.entrust_info).startsWith("已关闭"));
        // The server's own record must change too, not just the screen.
        assertEquals("2", status("10002"));
        // entrust_info holds the status word, a space and more text, so only the first token is
        // compared.
        assertEquals("已关闭", text(screen, R.id.entrust_info).split(" ")[0]);
        assertEquals(View.GONE, screen.findViewById(R.id.entrust_cancel).getVisibility());
    }

    @Test
    public void eachSideOfAnEntrustInServiceSeesTheOtherToCall() {
        login("13800000001");
        MePublishEntrustDetailActivity publisher = detail("10001");
        // In service, the publisher sees the assigned lawyer's name and the entrust button, while
        // the accept row of the lawyer's view stays hidden.
        assertEquals("李明", text(publisher, R.id.lawyer_name));
        assertEquals(View.VISIBLE, publisher.findViewById(R.id.entrust_button).getVisibility());
        assertEquals(View.GONE, publisher.findViewById(R.id.entrust_rl_accept).getVisibility());
        publisher.findViewById(R.id.entrust_mobile).performClick();
        // The mobile dials the lawyer, 13800000002, which is also the lawyer seed user's login.
        assertEquals("tel:13800000002", started().getDataString());

        StartApp.run(1);
        login("13800000002");
        MePublishEntrustDetailActivity lawyer = detail("10001");
        assertEquals(View.GONE, lawyer.findViewById(R.id.lawyer_info).getVisibility());
        assertEquals(View.GONE, lawyer.findViewById(R.id.entrust_button).getVisibility());
        assertEquals(View.VISIBLE, lawyer.findViewById(R.id.entrust_rl_accept).getVisibility());
        // The lawyer's view mirrors it: the accept row shows, and its mobile dials the publisher,
        // 13800000001.
        lawyer.findViewById(R.id.entrust_accept_mobile).performClick();
        assertEquals("tel:13800000001", started().getDataString());
    }

    /**
     * Passes the order number as the order_no extra, then waits until entrust_no has text, which
     * marks the detail answered, for at most the ten seconds until allows.
     */
    private MePublishEntrustDetailActivity detail(String orderNo) {
        MePublishEntrustDetailActivity screen = open(new Intent(app, MePublishEntrustDetailActivity.class).putExtra("order_no", orderNo));
        until(() -> text(screen, R.id.entrust_no).length() > 0);
        return screen;
    }

    /**
     * Reads the status straight from the stub server's orders table; get() throws when no order
     * has that number, which fails the test.
     */
    private String status(String orderNo) {
        return server.db.getAsJsonArray("orders").asList().stream().map(o -> o.getAsJsonObject())
                .filter(o -> orderNo.equals(o.get("order_no").getAsString())).findFirst().get().get("status").getAsString();
    }

    private static String text(MePublishEntrustDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
