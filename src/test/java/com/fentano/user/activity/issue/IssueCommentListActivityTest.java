/*
 * Checks the reply thread under one answer. The input hint names whoever the next reply goes to.
 * Sending posts to the answer, or, after a reply is tapped, under it to that reply. Reporting a
 * reply goes through a web page started for result, and a second report is refused without leaving
 * the screen. The one-to-one list holds a whole question's replies. Every test logs in first, and
 * open waits until the list has rows.
 */
package com.fentano.user.activity.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fentano.user.R;
import com.fentano.user.fragment.Taps;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartApp;

/** Q3: the replies under an answer, replying to the answer or to one reply; the 1-to-1 list of a whole question. */
@RunWith(RobolectricTestRunner.class)
public class IssueCommentListActivityTest extends Taps {

    @Before
    public void logInFirst() {
        // Sending and reporting both need the stored token, which the report URL also carries.
        logIn();
    }

    @Test
    public void aReplyGoesToTheAnswerOrToTheReplyChosen() {
        Activity thread = openAnswer();
        View screen = thread.getWindow().getDecorView();
        assertNotNull(find(screen, "谢谢律师，那婚前付的首付怎么算？"));
        assertNotNull(find(screen, "回复 @张三:首付部分一般认定为出资方的个人财产。"));
        EditText text = thread.findViewById(R.id.et_issue_comment_content);
        assertEquals("回复 @李明", text.getHint().toString());

        // Without a tapped reply, the reply goes to the answer: replyed_id 1 is the Reply_id
        // extra. RESULT_OK tells the caller that something changed.
        assertEquals("1", send(thread, "请问要公证吗？").get("replyed_id").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(thread).getResultCode());
        // Tapping a reply retargets the input: the hint changes, and the next reply keeps
        // parent_id 1 (the answer) with replyed_id 3 (the tapped reply).
        tap(screen, "谢谢律师，那婚前付的首付怎么算？");
        assertEquals("回复 @张三", text.getHint().toString());
        JsonObject reply = send(thread, "补充一下");
        assertEquals("1", reply.get("parent_id").getAsString());
        assertEquals("3", reply.get("replyed_id").getAsString());
        // After both sends the reloaded list holds four rows.
        assertEquals(4, rows(thread).getAdapter().getItemCount());
    }

    @Test
    public void aReplyIsReportedOnceThroughTheReportPage() {
        Activity thread = openAnswer();
        reportFirstRow(thread);
        ShadowActivity.IntentForResult report = shadowOf(thread).getNextStartedActivityForResult();
        assertEquals(11, report.requestCode);
        // Request code 11; the URL names the reply type, reply id 3 and the user's token.
        assertTrue(report.intent.getStringExtra("Web_URL").endsWith("h5/report?type=reply&id=3&token=token-13800000001"));

        Activity page = StartApp.open(report.intent);
        // The report is written straight into the stub db, as submitting the page's form would,
        // before back is pressed.
        server.db.getAsJsonArray("reports").add(JsonParser.parseString("{user_id:'1',type:'reply',id:'3',reason:'1'}"));
        page.findViewById(R.id.iv_base_activity_back).performClick();
        // The result is delivered by hand so that the thread reloads and learns that reply 3 is
        // reported.
        shadowOf(thread).receiveResult(report.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        StartApp.run(5);
        reportFirstRow(thread);
        assertEquals("请勿重复举报", ShadowToast.getTextOfLatestToast());
        // The refusal shows as a toast only; no report page is started the second time.
        assertNull(shadowOf(thread).getNextStartedActivityForResult());
    }

    @Test
    public void theOneToOneListHoldsEveryReplyOfTheQuestion() {
        // as "my comments" opens it; the asker's own rows have no "more"
        Activity thread = open(new Intent(app, IssueAskListActivity.class).putExtra("QID", "2").putExtra("UID", "6").putExtra("U_NAME", "周杰"));
        assertNotNull(find(thread.getWindow().getDecorView(), "1对1回复"));
        assertEquals(2, rows(thread).getAdapter().getItemCount());
        // Row 1 is the asker's own, so its "more" button is hidden.
        assertEquals(View.GONE, rows(thread).getChildAt(1).findViewById(R.id.iv_item_issueDetail_more).getVisibility());
    }

    private void reportFirstRow(Activity thread) {
        rows(thread).getChildAt(0).findViewById(R.id.iv_item_issueDetail_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_popwindow_report).performClick();
        StartApp.run(1);
    }

    /** Sends the reply and returns it as the server keeps it. */
    private JsonObject send(Activity thread, String content) {
        JsonArray replies = server.db.getAsJsonArray("replies");
        // The count before sending locates the new reply, which lands at that index.
        int before = replies.size();
        ((EditText) thread.findViewById(R.id.et_issue_comment_content)).setText(content);
        tap(thread.getWindow().getDecorView(), "发送");
        await(() -> replies.size() == before + 1);
        // Gives the thread time to reload after the server has stored the reply.
        StartApp.run(5);
        return replies.get(before).getAsJsonObject();
    }

    private static RecyclerView rows(Activity thread) {
        return thread.findViewById(R.id.rv_issue_comment_list);
    }

    /** The replies under 李明's answer to question 1, as its answer row opens them. */
    private Activity openAnswer() {
        return open(new Intent(app, IssueCommentListActivity.class).putExtra("Thread_id", "1").putExtra("Reply_id", "1")
                .putExtra("UID", "2").putExtra("U_NAME", "李明"));
    }

    private Activity open(Intent intent) {
        Activity thread = StartApp.open(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        // Rows load asynchronously, so open returns only once at least one is present.
        await(() -> rows(thread).getAdapter().getItemCount() > 0);
        return thread;
    }
}
