/*
 * Drives the entrust screen the way a user reaches it from the case list, against the stub server
 * that StartApp starts. The test logs in, opens AllCaseActivity, taps its title button and follows
 * the activity that tap starts. A first publish with nothing chosen must show the field prompt.
 * The pick helper then round-trips each picker by hand, and the final publish is checked against
 * the row the stub server writes into its orders table. The tap, tapRow, find, await, logIn, app
 * and server members come from Taps.
 */
package com.fentano.user.activity.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.fentano.user.R;
import com.fentano.user.activity.common.FieldActivity;
import com.fentano.user.activity.common.PickCityActivity;
import com.fentano.user.activity.find.AllCaseActivity;
import com.fentano.user.fragment.Taps;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartApp;

/** Q5: entrusting a lawyer from the case list: a field and a city from their pickers, the matter, then createOrder. */
@RunWith(RobolectricTestRunner.class)
public class IssueEntrustActivityTest extends Taps {

    @Test
    public void anEntrustWithItsFieldAndCityBecomesAnOpenOrder() {
        StartApp.launch(); // the splash caches the field and city dictionaries
        logIn();
        Activity cases = StartApp.open(new Intent(app, AllCaseActivity.class));
        // Gives the case list's pending work a few rounds before its title button is used.
        StartApp.run(5);
        cases.findViewById(R.id.tv_title_right).performClick();
        Activity entrust = StartApp.open(shadowOf(app).getNextStartedActivity());
        assertTrue(entrust instanceof IssueEntrustActivity);

        // Publishing before any field is picked must be refused with the field prompt, which shows
        // that the check runs before an order is sent.
        tap(entrust.getWindow().getDecorView(), "发布");
        await(() -> StartApp.describe(entrust).contains("请选择委托领域"));
        pick(entrust, "委托领域", FieldActivity.class, R.id.lv_field_list, "劳动纠纷");
        pick(entrust, "所在城市", PickCityActivity.class, R.id.lv_pick_city_list, "上海");
        assertTrue(StartApp.describe(entrust).contains("劳动纠纷"));
        ((EditText) entrust.findViewById(R.id.et_issue_entrust_desc)).setText("公司未缴社保，需要律师代理仲裁。");
        tap(entrust.getWindow().getDecorView(), "发布");

        JsonArray orders = server.db.getAsJsonArray("orders");
        // await polls until the server has recorded the publish; the new order is expected as the
        // fifth row, at index 4.
        await(() -> orders.size() == 5);
        JsonObject order = orders.get(4).getAsJsonObject();
        assertEquals("delegation", order.get("type").getAsString());
        // The picked labels reach the server as ids rather than as the text shown in the pickers.
        assertEquals("2", order.get("cid").getAsString());
        assertEquals("310100", order.get("city").getAsString());
        assertEquals("公司未缴社保，需要律师代理仲裁。", order.get("content").getAsString());
        assertEquals("1", order.get("user_id").getAsString());
        assertEquals("0", order.get("status").getAsString());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // A successful publish closes the entrust screen as well as showing the toast.
        assertTrue(entrust.isFinishing());
    }

    /** Taps the row, picks the entry in the picker it opens and hands the picker's result back. */
    private static void pick(Activity entrust, String row, Class<?> pickerClass, int listId, String entry) {
        // The row tap must start its picker for a result, not as a plain start.
        tap(entrust.getWindow().getDecorView(), row);
        ShadowActivity.IntentForResult request = shadowOf(entrust).getNextStartedActivityForResult();
        // Comparing the component name catches a row that opens the wrong picker.
        assertEquals(pickerClass.getName(), request.intent.getComponent().getClassName());
        Activity picker = StartApp.open(request.intent);
        // The picker fills its list after it opens, so the entry is awaited before its row is
        // tapped.
        await(() -> find(picker.findViewById(listId), entry) != null);
        tapRow((ListView) picker.findViewById(listId), entry);
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and data back to the entrust screen, as the system would
        // when the picker closes.
        shadowOf(entrust).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // One round lets the entrust screen apply the returned choice before the next step.
        StartApp.run(1);
    }
}
