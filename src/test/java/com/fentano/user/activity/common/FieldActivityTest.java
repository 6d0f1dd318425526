/*
 * Checks the field picker under Robolectric. It is started with the current field id in the
 * "intent_pick_field" extra and lists an "all" row followed by the fields, with the current
 * field's row in the accent colour. A tapped row comes back as RESULT_OK with its id and name as
 * string extras. One test fills the "Field" preference from the stub database so the picker makes
 * no request; the other leaves the preference empty and expects exactly one request to
 * user/getLawyerField.
 */
package com.fentano.user.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.activity.login.Steps;
import com.fentano.user.utils.wechat.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StartApp;

/** The field picker of F2 / M3 / Q5: "all" then the fields, the current one marked; the pick is returned as text. */
@RunWith(RobolectricTestRunner.class)
public class FieldActivityTest {

    /**
     * The rule supplies the stub server whose db and request counter both tests read.
     */
    @Rule
    public final Steps.Server server = new Steps.Server();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theCachedFieldsShowWithTheCurrentOneMarkedAndThePickIsReturned() {
        // The cache must be written before the picker opens, because the zero-hit assertion below
        // depends on the picker finding it.
        SPUtil.put(app, "Field", server.db.get("fields").toString());
        Activity picker = open(2);
        assertTrue(StartApp.describe(picker).endsWith("全部领域 | 婚姻家庭 | 劳动纠纷 | 合同纠纷 | 交通事故 | 债权债务"));
        ListView list = (ListView) picker.findViewById(R.id.lv_field_list);
        int accent = app.getResources().getColor(R.color.colorAccent);
        // Row 2 is marked because the picker was opened with cid 2 and row 0 is the "all" row, so
        // in this fixture row index equals field id (row 2 is 劳动纠纷, id 2).
        assertEquals(accent, ((TextView) list.getChildAt(2)).getCurrentTextColor());
        assertTrue(accent != ((TextView) list.getChildAt(3)).getCurrentTextColor());
        assertEquals(0, server.hits("user/getLawyerField"));

        // A first pick finishes the picker with its result, so the "all" row is checked on a
        // freshly opened one; that row hands back id 0.
        assertEquals("3 合同纠纷", pick(picker, 3));
        assertEquals("0 全部领域", pick(open(2), 0));
    }

    @Test
    public void withoutTheCacheTheFieldsComeFromTheServer() {
        // Nothing is cached here, so the list can only come from the single server request.
        Activity picker = open(0);
        assertEquals(1, server.hits("user/getLawyerField"));
        assertEquals("5 债权债务", pick(picker, 5));
    }

    /** Opened as the case list opens it, with the current field's id. */
    private Activity open(int cid) {
        // The same extra name carries the current id in and the picked id back out.
        Activity picker = StartApp.open(new Intent(app, FieldActivity.class).putExtra("intent_pick_field", cid));
        StartApp.run(10);
        return picker;
    }

    /** Taps the row; the id and name handed back. */
    private static String pick(Activity picker, int row) {
        ListView list = (ListView) picker.findViewById(R.id.lv_field_list);
        // The row's own view, its position and the position again as the item id are passed, as a
        // real tap would pass them.
        list.performItemClick(list.getChildAt(row), row, row);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent data = shadowOf(picker).getResultIntent();
        // Both extras are read as strings, so the picker has to return the id as a String; an int
        // extra would read as null here.
        return data.getStringExtra("intent_pick_field") + " " + data.getStringExtra("intent_pick_field_name");
    }
}
