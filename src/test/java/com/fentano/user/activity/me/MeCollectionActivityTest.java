/*
 * Logs in and checks the collections screen. Each of its four tabs lists the seeded favourite, and
 * a tap on a row starts a screen with that item's id. A collected question can be reported through
 * a web form, whose result makes the question list be fetched again. A second report of the same
 * question is refused with a toast, and every tab recovers from a failed page.
 */
package com.fentano.user.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.fentano.user.R;
import com.fentano.user.activity.share.RepWebActivity;
import com.fentano.user.activity.me.fragment.CollectionAskFragment;
import com.fentano.user.activity.me.fragment.CollectionContractFragment;
import com.fentano.user.activity.me.fragment.CollectionLawFirmFragment;
import com.fentano.user.activity.me.fragment.CollectionLawyerFragment;
import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartApp;

/** M6: my collections, and reporting a collected question. */
@RunWith(RobolectricTestRunner.class)
public class MeCollectionActivityTest extends MeTestBase {

    @Test
    public void theFourTabsListMyFavouritesAndOpenThem() {
        login("13800000001");
        MeCollectionActivity screen = open(MeCollectionActivity.class);
        ListView questions = list(screen, CollectionAskFragment.class);
        assertEquals(Arrays.asList("朋友借钱不还，没有借条怎么办？"), rows(questions));
        tapRow(questions, "朋友借钱不还，没有借条怎么办？");
        assertEquals("2", started().getStringExtra("Issue_no"));

        showTab(screen, R.id.collection_tabLayout, 1);
        tapRow(list(screen, CollectionLawyerFragment.class), "李明");
        assertEquals("2", started().getStringExtra("lawyer_id"));
        showTab(screen, R.id.collection_tabLayout, 2);
        tapRow(list(screen, CollectionLawFirmFragment.class), "北京正义律师事务所");
        assertEquals("1", started().getStringExtra("lawfirm_id"));
        showTab(screen, R.id.collection_tabLayout, 3);
        tapRow(list(screen, CollectionContractFragment.class), "房屋租赁合同");
        Intent contract = started();
        assertEquals("2", contract.getStringExtra("contract_id"));
        assertEquals("房屋租赁合同", contract.getStringExtra("contract_name"));
    }

    @Test
    public void aCollectedQuestionIsReportedOnce() {
        login("13800000001");
        MeCollectionActivity screen = open(MeCollectionActivity.class);
        report(screen);
        Intent form = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RepWebActivity.class.getName(), form.getComponent().getClassName());
        // The form URL names the type, the question id 2 and the token of the logged-in user, here
        // token-13800000001.
        assertTrue(form.getStringExtra("Web_URL").endsWith("h5/report?type=question&id=2&token=token-13800000001"));

        // the report page sends the report and answers 15: the list is fetched again
        server.db.getAsJsonArray("reports").add(JsonParser.parseString("{user_id:'1',type:'question',id:'2'}"));
        // The count is taken before the result arrives, so the wait below can tell a fresh fetch
        // from the first one.
        int fetched = server.hits("personal/collectionQuestion");
        shadowOf(screen).receiveResult(form, 15, null);
        until(() -> server.hits("personal/collectionQuestion") > fetched);
        list(screen, CollectionAskFragment.class);
        // Reading the list again must not fetch again: result code 15 leads to exactly one more
        // request.
        assertEquals(fetched + 1, server.hits("personal/collectionQuestion"));

        report(screen);
        assertEquals("请勿重复举报", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTabAsksAgainForAFailedPageAndStartsOverWhenShownAgain() {
        login("13800000001");
        // Each string closes the type value and adds an id, so the first builds
        // {user_id:'1',type:'question',id:'2'}. Twenty copies of each give every tab more than one
        // page.
        for (String favorite : new String[]{"question',id:'2", "lawyer',id:'2", "lawfirm',id:'1", "contract',id:'2"}) {
            for (int i = 0; i < 20; i++) {
                server.db.getAsJsonArray("favorites").add(JsonParser.parseString("{user_id:'1',type:'" + favorite + "'}"));
            }
        }
        MeCollectionActivity screen = open(MeCollectionActivity.class);
        pageWithAFailureAndComeBack(screen, R.id.collection_tabLayout, 0, CollectionAskFragment.class, "personal/collectionQuestion");
        pageWithAFailureAndComeBack(screen, R.id.collection_tabLayout, 1, CollectionLawyerFragment.class, "personal/collectionLawyer");
        pageWithAFailureAndComeBack(screen, R.id.collection_tabLayout, 2, CollectionLawFirmFragment.class, "personal/collectionLawfirm");
        pageWithAFailureAndComeBack(screen, R.id.collection_tabLayout, 3, CollectionContractFragment.class, "personal/collectionContract");
    }

    /** Taps the first row's "more" icon, then "report" in the popup. */
    private void report(MeCollectionActivity screen) {
        ListView questions = list(screen, CollectionAskFragment.class);
        // The first row is the collected question with id 2, the one the report URL names.
        questions.getChildAt(0).findViewById(R.id.item_collection_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_popwindow_report).performClick();
        StartApp.run(1);
    }
}
