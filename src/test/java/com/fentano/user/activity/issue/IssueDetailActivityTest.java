/*
 * Checks the question detail opened with Issue_no 1: its title, answer count and field name, and
 * that a like counts once. Keeping, liking and answering all start the login screen while logged
 * out. The question is kept and let go, an answer is posted, and an answer's replies are opened
 * and the answer reported. A last test drives IssueDetailAdapter directly to check row reuse.
 * Answers sit after the list's header views, and the helpers below offset by the header count.
 */
package com.fentano.user.activity.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.activity.share.RepWebActivity;
import com.fentano.user.adapters.IssueDetailAdapter;
import com.fentano.user.bean.IssueDetail;
import com.fentano.user.fragment.Taps;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StartApp;

/** Q2: a question with its fields and answers: like an answer, keep the question, answer it, open or report an answer. */
@RunWith(RobolectricTestRunner.class)
public class IssueDetailActivityTest extends Taps {

    /**
     * Set by open(); every helper reads it, so each test must call open() first.
     */
    private Activity detail;

    @Test
    public void theQuestionShowsWithItsAnswersAndALikeCountsOnce() {
        StartApp.launch(); // the splash caches the field names the question's lines show
        logIn();
        open();
        assertNotNull(find(screen(), "离婚时婚前买的房子怎么分？"));
        assertNotNull(find(screen(), "2个回答"));
        assertNotNull(find(screen(), "婚姻家庭"));
        // The adapter count includes header views, so subtracting them leaves the two answers.
        assertEquals(2, answers().getAdapter().getCount() - answers().getHeaderViewsCount());

        answerRow(0).findViewById(R.id.ll_item_issueDetail_zanNum).performClick();
        // The like flips is_liked to "1", raises the shown count from 1 to 2 and appends user '1'
        // to the stored likes after '6'.
        await(() -> "1".equals(answer(0).getIs_liked()));
        assertEquals("2", ((TextView) answerRow(0).findViewById(R.id.tv_item_issueDetail_zanNum)).getText().toString());
        assertEquals(JsonParser.parseString("['6','1']"), server.db.getAsJsonArray("replies").get(0).getAsJsonObject().get("likes"));
        answerRow(0).findViewById(R.id.ll_item_issueDetail_zanNum).performClick();
        StartApp.run(5);
        // A second tap on an answer already liked sends no request, so only one commentLike hit
        // exists.
        assertEquals(1, server.hits("home/commentLike"));
    }

    @Test
    public void keepingAndAnsweringNeedALogin() {
        open();
        // Keep, like and send are each tapped while logged out; every one must start login and
        // send nothing.
        for (View control : new View[]{detail.findViewById(R.id.tv_title_right), answerRow(0).findViewById(R.id.ll_item_issueDetail_zanNum),
                detail.findViewById(R.id.tv_issue_detail_send)}) {
            control.performClick();
            StartApp.run(1);
            assertEquals(LoginAccountActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(0, server.hits("home/favorite_add") + server.hits("home/commentLike") + server.hits("ask/take_comment"));
    }

    @Test
    public void theQuestionIsKeptAndLetGoAndAnAnswerIsPosted() {
        logIn();
        open();
        JsonObject kept = JsonParser.parseString("{user_id:'1',type:'question',id:'1'}").getAsJsonObject();
        tap(screen(), "收藏");
        await(() -> find(screen(), "已收藏") != null);
        // JsonObject equality compares content, so contains finds the stored favourite by value.
        assertTrue(server.db.getAsJsonArray("favorites").contains(kept));
        tap(screen(), "已收藏");
        await(() -> find(screen(), "收藏") != null);
        assertFalse(server.db.getAsJsonArray("favorites").contains(kept));

        ((EditText) detail.findViewById(R.id.et_issue_detail_answer)).setText("可以先协商");
        tap(screen(), "发送");
        await(() -> find(screen(), "3个回答") != null);
        assertEquals("可以先协商", answer(2).getContent());
        // The stub db holds nine replies before this, so the posted answer is the tenth; an empty
        // parent_id marks it as a top-level answer.
        JsonObject posted = server.db.getAsJsonArray("replies").get(9).getAsJsonObject();
        assertEquals("1", posted.get("thread_id").getAsString());
        assertEquals("", posted.get("parent_id").getAsString());
    }

    @Test
    public void anAnswerOpensItsRepliesAndIsReportedOnceThroughTheReportPage() {
        logIn();
        open();
        answerRow(0).findViewById(R.id.ll_item_issueDetail_all).performClick();
        ShadowActivity.IntentForResult replies = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(IssueCommentListActivity.class.getName(), replies.intent.getComponent().getClassName());
        // Request code 2 with the first answer's id 1 and author name.
        assertEquals(2, replies.requestCode);
        assertEquals("1", replies.intent.getStringExtra("Reply_id"));
        assertEquals("李明", replies.intent.getStringExtra("U_NAME"));

        answerRow(0).findViewById(R.id.iv_item_issueDetail_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_popwindow_report).performClick();
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(RepWebActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("Web_URL").endsWith("h5/report?type=reply&id=1&token=token-13800000001"));
        Activity page = StartApp.open(report);
        server.db.getAsJsonArray("reports").add(JsonParser.parseString("{user_id:'1',type:'reply',id:'1',reason:'1'}"));
        page.findViewById(R.id.iv_base_activity_back).performClick();
        // After back, the detail reloads and the first answer shows as reported, with no result
        // handed over by the test.
        await(() -> "1".equals(answer(0).getIs_reported()));
    }

    @Test
    public void aReusedAnswerRowShowsTheFirstTwoRepliesOfItsOwnAnswerOnly() {
        open();
        // Three answers: one with two replies, one with three, and one whose single reply has an
        // empty name.
        List<IssueDetail.CommentBean> answers = new Gson().fromJson("[" + answerWith("{anonymous_username:'李明',content:'同意'},"
                + "{anonymous_username:'王芳',content:'补充'}") + "," + answerWith("{anonymous_username:'赵六',content:'一'},"
                + "{anonymous_username:'钱七',content:'二'},{anonymous_username:'孙八',content:'三'}") + ","
                + answerWith("{anonymous_username:'',content:'四'}") + "]", new TypeToken<List<IssueDetail.CommentBean>>() {}.getType());
        IssueDetailAdapter adapter = new IssueDetailAdapter((IssueDetailActivity) detail, answers, null);
        // Answer 0's row is passed back as the convertView for answer 1, so its old text has to be
        // overwritten; only the first two of the three replies show.
        View row = adapter.getView(1, adapter.getView(0, null, answers()), answers());
        assertEquals("赵六: 一", ((TextView) row.findViewById(R.id.tv_item_issueDetail_comment1)).getText().toString());
        assertEquals("钱七: 二", ((TextView) row.findViewById(R.id.tv_item_issueDetail_comment2)).getText().toString());
        // Reusing the row for the third answer, whose only reply has an empty name, must hide both
        // reply lines.
        row = adapter.getView(2, row, answers());
        assertEquals(View.GONE, row.findViewById(R.id.tv_item_issueDetail_comment1).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_item_issueDetail_comment2).getVisibility());
    }

    private static String answerWith(String replies) {
        // reply_count is fixed at '3' whatever comment_rows holds.
        return "{is_anonymous:'0',author_name:'李明',content:'回答',ctime:'2024-05-01 08:00:00',reply_count:'3',comment_rows:[" + replies + "]}";
    }

    /** The question as a feed row opens it. */
    private void open() {
        detail = StartApp.open(new Intent(app, IssueDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("Issue_no", "1"));
        // Loading is asynchronous, so the wait lasts until rows beyond the headers exist.
        await(() -> answers().getCount() > answers().getHeaderViewsCount());
    }

    private View screen() {
        return detail.getWindow().getDecorView();
    }

    private ListView answers() {
        return detail.findViewById(R.id.lv_issue_detail_list);
    }

    private View answerRow(int i) {
        // getChildAt counts only visible children, so the index is the header count plus i minus
        // the first visible position.
        return answers().getChildAt(answers().getHeaderViewsCount() + i - answers().getFirstVisiblePosition());
    }

    private IssueDetail.CommentBean answer(int i) {
        // getItemAtPosition uses adapter positions, which include headers but need no scroll
        // offset.
        return (IssueDetail.CommentBean) answers().getItemAtPosition(answers().getHeaderViewsCount() + i);
    }

}
