/*
 * Checks the city picker. When user info with a city has been saved, the top "定位" entry shows that
 * city, followed by the cities under their initial letters. Tapping a city finishes the picker
 * with RESULT_OK plus the city's name and code. Without saved user info the top row reads 定位失败,
 * and tapping it leaves the picker open.
 */
package com.fentano.user.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.fentano.user.R;
import com.fentano.user.activity.login.Steps;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.utils.UserInfoUtil;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StartApp;

/** The city picker of F2 / M3 / Q5: the city list by first letter under the user's own city; a pick is returned. */
@RunWith(RobolectricTestRunner.class)
public class PickCityActivityTest {

    @Rule
    public final Steps.Server server = new Steps.Server();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void citiesShowByLetterUnderTheUsersCityAndThePickIsReturned() {
        // The user fetched from the stub server for this phone number gives the picker its
        // own-city row; the second test skips this step and so gets the failure row.
        UserInfoUtil.saveUserInfo(new Gson().fromJson(server.user("13800000001"), RegisterBean.class), app);
        Activity picker = open();
        assertTrue(StartApp.describe(picker), StartApp.describe(picker).endsWith("定位 | 北京 | B | 北京 | G | 广州 | H | 杭州 | S | 上海 | 深圳"));
        // List positions count only cities: 0 is the located city, then 北京, 广州, 杭州, 上海. Position 4
        // is therefore 上海, and the letter labels do not take positions of their own.
        pick(picker, 4);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("上海", shadowOf(picker).getResultIntent().getStringExtra("picked_city"));
        assertEquals("310100", shadowOf(picker).getResultIntent().getStringExtra("picked_city_code"));
        // The result alone is not enough; the picker must also close itself after setting it.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void withoutTheUsersCityTheTopRowSaysSoAndPicksNothing() {
        Activity picker = open();
        assertTrue(StartApp.describe(picker).contains("定位 | 定位失败 | B | 北京"));
        // Position 0 is the 定位失败 row, which must not finish the picker or return anything.
        pick(picker, 0);
        assertFalse(picker.isFinishing());
    }

    private Activity open() {
        Activity picker = StartApp.open(new Intent(app, PickCityActivity.class));
        StartApp.run(10);
        return picker;
    }

    private static void pick(Activity picker, int row) {
        ListView list = (ListView) picker.findViewById(R.id.lv_pick_city_list);
        list.performItemClick(list.getChildAt(row), row, row);
    }
}
