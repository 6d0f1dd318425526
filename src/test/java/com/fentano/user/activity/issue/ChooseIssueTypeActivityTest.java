/*
 * Follows asking a question from the Q&A tab. Publish first refuses empty text and then a missing
 * type. The type picker is opened from the for-result request the ask screen started, and its
 * answer is fed back by hand. Posting stores the question in the stub db and puts it at the head
 * of the Q&A feed. The Taps base supplies app, server, logIn, tap, find and await.
 */
package com.fentano.user.activity.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.bean.IssueList;
import com.fentano.user.fragment.HomeFragment_x;
import com.fentano.user.fragment.Taps;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartApp;

/** Q4: asking from the Q&A tab: the text, a type picked from the ask-config groups, then the feed shows the question. */
@RunWith(RobolectricTestRunner.class)
public class ChooseIssueTypeActivityTest extends Taps {

    @Test
    public void aQuestionWithItsPickedTypeIsPostedAndTheFeedShowsIt() {
        StartApp.launch(); // the splash caches the ask-config groups
        logIn();
        HomeFragment_x qa = openQa(openTabs());
        tap(qa.getView(), "提问");
        // The tap on 提问 started the ask screen, and it is opened from that intent.
        Activity ask = StartApp.open(shadowOf(app).getNextStartedActivity());

        tap(ask.getWindow().getDecorView(), "发布");
        // The prompt appears asynchronously, so await polls for it.
        await(() -> StartApp.describe(ask).contains("请描述你的问题"));
        ((EditText) ask.findViewById(R.id.et_choose_issue_content)).setText("加班费怎么算？");
        tap(ask.getWindow().getDecorView(), "发布");
        // With text but no type, publish asks for a type instead.
        await(() -> StartApp.describe(ask).contains("请选择问题类型"));

        Activity picker = pick(ask);
        tap(picker.getWindow().getDecorView(), "劳动");
        // Tapping the 劳动 group shows 劳动纠纷 with its question count and an add button.
        assertTrue(StartApp.describe(picker).contains("劳动纠纷 | 1个问题 | 添加"));
        tap(picker.getWindow().getDecorView(), "添加");
        // giveBack expects the 添加 tap to have finished the picker.
        giveBack(ask, picker);
        assertEquals("劳动纠纷", ((TextView) ask.findViewById(R.id.tv_choose_issue_type)).getText().toString());
        // picked again: the chosen type shows as added and cannot be added twice
        picker = pick(ask);
        tap(picker.getWindow().getDecorView(), "劳动");
        tap(picker.getWindow().getDecorView(), "已添加");
        // 已添加 does nothing, so the picker stays open.
        assertFalse(picker.isFinishing());

        tap(ask.getWindow().getDecorView(), "发布");
        JsonArray questions = server.db.getAsJsonArray("questions");
        // The stub db starts with five questions, so the new one is at index 5 once the size
        // reaches 6.
        await(() -> questions.size() == 6);
        JsonObject asked = questions.get(5).getAsJsonObject();
        // The picked type's id 2 is sent both as type_id and as cid.
        assertEquals("2", asked.get("type_id").getAsString());
        assertEquals("2", asked.get("cid").getAsString());
        assertEquals("加班费怎么算？", asked.get("title").getAsString());
        assertEquals("1", asked.get("user_id").getAsString());
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isFinishing());
        ListView feed = qa.getView().findViewById(R.id.lv_home_list);
        // The feed reloads, and its first item must be the new question.
        await(() -> "加班费怎么算？".equals(((IssueList.IssueBean) feed.getAdapter().getItem(0)).getTitle()));
    }

    /**
     * pick stores the request here and giveBack reads it, so giveBack must follow a pick;
     * receiveResult needs the same intent.
     */
    private ShadowActivity.IntentForResult request;

    /** Taps the type row; the type picker it asks for opens. */
    private Activity pick(Activity ask) {
        tap(ask.getWindow().getDecorView(), "问题类型");
        request = shadowOf(ask).getNextStartedActivityForResult();
        // The picker has to be started for a result, or nothing would come back to the ask screen.
        assertEquals(ChooseIssueType4Activity.class.getName(), request.intent.getComponent().getClassName());
        Activity picker = StartApp.open(request.intent);
        StartApp.run(1);
        return picker;
    }

    private void giveBack(Activity ask, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(ask).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StartApp.run(1);
    }

}
