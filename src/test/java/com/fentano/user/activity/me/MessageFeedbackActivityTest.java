/*
 * Tests the message form. A valid mobile and content reach the stub server's feedback table with
 * the logged-in user's id, a toast confirms, and the form closes after a delay. An invalid mobile
 * is refused with a toast before any request.
 */
package com.fentano.user.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.fentano.user.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartApp;

/** M9: leaving a message (feedBack). */
@RunWith(RobolectricTestRunner.class)
public class MessageFeedbackActivityTest extends MeTestBase {

    @Test
    public void theMessageReachesTheServerAndTheFormCloses() {
        login("13800000001");
        MessageFeedbackActivity screen = open(MessageFeedbackActivity.class);
        type(screen, R.id.message_feedback_mobile, "13800000001");
        type(screen, R.id.message_feedback_content, "希望增加按城市筛选律师");
        // The counter shows the content's length over its limit: 希望增加按城市筛选律师 has 11 characters, so
        // 11/100.
        assertEquals("11/100", ((TextView) screen.findViewById(R.id.message_feedback_count)).getText().toString());

        screen.findViewById(R.id.tv_title_right).performClick();
        until(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = server.db.getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("希望增加按城市筛选律师", sent.get("content").getAsString());
        assertEquals("13800000001", sent.get("contact_way").getAsString());
        // user_id is "1", the id of seed user 13800000001.
        assertEquals("1", sent.get("user_id").getAsString());
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // The form closes some time after the toast, so eight run steps pass before checking.
        StartApp.run(8);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anInvalidMobileStopsTheMessage() {
        login("13800000001");
        MessageFeedbackActivity screen = open(MessageFeedbackActivity.class);
        type(screen, R.id.message_feedback_content, "内容");
        // 1234 is too short for a mobile, so the check fails before sending.
        type(screen, R.id.message_feedback_mobile, "1234");
        screen.findViewById(R.id.tv_title_right).performClick();
        // The refusal is immediate: the toast is there without running the app.
        assertEquals(screen.getString(R.string.phone_uncorrect), ShadowToast.getTextOfLatestToast());
        StartApp.run(5);
        // Even after five run steps, no feedBack request reached the server.
        assertEquals(0, server.hits("user/feedBack"));
        assertFalse(screen.isFinishing());
    }

    private static void type(MessageFeedbackActivity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }
}
