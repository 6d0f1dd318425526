/*
 * Logs in as a seeded user and opens the screen of my questions, answers and replies. Its three
 * tabs are worked through MeTestBase helpers that find a tab's list, read its rows, tap a row and
 * switch tabs. Row taps must start screens with the ids the stub data links to those rows. Extra
 * questions or replies are added to the stub data before the screen opens, so that paging can be
 * reached. One test checks that leaving a tab and coming back starts it again at the first page.
 */
package com.fentano.user.activity.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.fentano.user.R;
import com.fentano.user.activity.issue.IssueCommentListActivity;
import com.fentano.user.activity.me.fragment.AnswerFragment;
import com.fentano.user.activity.me.fragment.CommentFragment;
import com.fentano.user.activity.me.fragment.QuestionFragment;
import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** M4: my questions, answers and replies. */
@RunWith(RobolectricTestRunner.class)
public class MeAnswerActivityTest extends MeTestBase {

    @Test
    public void theTabsListMyQuestionsAnswersAndRepliesAndOpenThem() {
        login("13800000001");
        MeAnswerActivity screen = open(MeAnswerActivity.class);
        ListView questions = list(screen, QuestionFragment.class);
        assertEquals(Arrays.asList("公司拖欠工资三个月，可以申请劳动仲裁吗？", "离婚时婚前买的房子怎么分？"), rows(questions));
        tapRow(questions, "离婚时婚前买的房子怎么分？");
        assertEquals("1", started().getStringExtra("Issue_no"));

        showTab(screen, R.id.answer_tabLayout, 1);
        ListView answers = list(screen, AnswerFragment.class);
        assertEquals(Arrays.asList("合同约定的违约金过高可以调整吗？"), rows(answers));
        tapRow(answers, "合同约定的违约金过高可以调整吗？");
        assertEquals("4", started().getStringExtra("Issue_no"));

        showTab(screen, R.id.answer_tabLayout, 2);
        ListView replies = list(screen, CommentFragment.class);
        tapRow(replies, "谢谢律师，那婚前付的首付怎么算？");
        Intent thread = started();
        assertEquals(IssueCommentListActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("1", thread.getStringExtra("Thread_id"));
        assertEquals("1", thread.getStringExtra("Reply_id"));
        assertEquals("李明", thread.getStringExtra("U_NAME"));
    }

    @Test
    public void comingBackToATabAfterPagingShowsTheFirstPageAgain() {
        login("13800000001");
        // The loop adds qids 10 to 20, eleven more questions, so the list has more than a first
        // page of ten. The ctime days give 问题20 the latest date, the row the list is later
        // expected to start with.
        for (int i = 10; i < 21; i++) {
            server.db.getAsJsonArray("questions").add(JsonParser.parseString(
                    "{qid:'" + i + "',title:'问题" + i + "',user_id:'1',ctime:'2024-06-" + i + " 10:00:00'}"));
        }
        MeAnswerActivity screen = open(MeAnswerActivity.class);
        ListView firstVisit = list(screen, QuestionFragment.class);
        assertEquals(10, firstVisit.getCount());
        // Selecting row 9, the last of the first page, lets the list ask for more. 13 is every
        // question of the user: the two seeded ones listed in the first test plus the eleven
        // added.
        firstVisit.setSelection(9);
        until(() -> firstVisit.getCount() == 13);
        assertEquals(13, firstVisit.getCount());

        showTab(screen, R.id.answer_tabLayout, 1);
        showTab(screen, R.id.answer_tabLayout, 0);
        ListView questions = list(screen, QuestionFragment.class);
        // After another tab was shown, the list holds only the first page of 10 again instead of
        // the 13 it had reached.
        assertEquals(10, questions.getCount());
        assertEquals("问题20", rows(questions).get(0));
    }

    @Test
    public void eachTabAsksAgainForAFailedPageAndStartsOverWhenShownAgain() {
        login("13800000001");
        // Nineteen more questions (none when i is 0) and twenty of each of the two reply shapes
        // give every tab rows beyond a first page for the helper to page into.
        for (int i = 0; i < 20; i++) {
            if (i > 0) {
                server.db.getAsJsonArray("questions").add(JsonParser.parseString("{qid:'9',title:'问题',user_id:'1',ctime:'2024-06-01'}"));
            }
            server.db.getAsJsonArray("replies").add(JsonParser.parseString("{thread_id:'4',parent_id:'',user_id:'1',content:'答',ctime:'2024-06-01'}"));
            server.db.getAsJsonArray("replies").add(JsonParser.parseString("{thread_id:'1',parent_id:'1',user_id:'1',content:'评',ctime:'2024-06-01'}"));
        }
        MeAnswerActivity screen = open(MeAnswerActivity.class);
        pageWithAFailureAndComeBack(screen, R.id.answer_tabLayout, 0, QuestionFragment.class, "personal/getMyQuestion");
        pageWithAFailureAndComeBack(screen, R.id.answer_tabLayout, 1, AnswerFragment.class, "personal/getMyAnswer");
        pageWithAFailureAndComeBack(screen, R.id.answer_tabLayout, 2, CommentFragment.class, "personal/getMyComment");
    }
}
