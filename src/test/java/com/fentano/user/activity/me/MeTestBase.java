package com.fentano.user.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.wechat.SPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Rule;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StartApp;
import stubserver.StubServer;

/** What the "me" tests share: a stub server per test, a seed user stored as after logging in, and what a screen shows. */
public abstract class MeTestBase {

    @Rule
    public final StubServer server = new StubServer();
    protected final Application app = RuntimeEnvironment.getApplication();

    /** The server's record of the seed user with this mobile. */
    protected JsonObject user(String mobile) {
        return server.db.getAsJsonArray("users").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(u -> mobile.equals(u.get("mobile").getAsString())).findFirst().get();
    }

    /** Stores the seed user as the app does once logged in (user 1 张三 a client, user 2 李明 a lawyer). */
    protected RegisterBean login(String mobile) {
        RegisterBean bean = new Gson().fromJson(user(mobile), RegisterBean.class);
        UserInfoUtil.saveUserInfo(bean, app);
        return bean;
    }

    /** Caches the field and city dictionaries as the splash does. */
    protected void cacheDictionaries() {
        SPUtil.put(app, "Field", server.db.get("fields").toString());
        SPUtil.put(app, "CityCode", server.db.get("cities").toString());
    }

    /** Opens the screen the caller started for a result, lets act work it, and hands its result back. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> void answer(Activity caller, Consumer<T> act) {
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        T screen = (T) open(asked.intent);
        act.accept(screen);
        StartApp.run(1);
        shadowOf(caller).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        StartApp.run(5);
    }

    /** Opens a screen as the app starts it and lets its requests finish. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        T screen = (T) StartApp.open(intent);
        StartApp.run(5);
        return screen;
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(new Intent(app, screen));
    }

    /** The activity the app started last (null when none). */
    protected Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Selects a tab of a tabbed screen and lets the page load. */
    protected static void showTab(Activity screen, int tabs, int index) {
        ((TabLayout) screen.findViewById(tabs)).getTabAt(index).select();
        StartApp.run(5);
    }

    /** The list of a tabbed screen's page, once the page has its rows or says it has none. */
    protected static ListView list(FragmentActivity screen, Class<? extends Fragment> page) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                ListView list = fragment.getView().findViewById(R.id.lv_collection_list);
                View none = fragment.getView().findViewById(R.id.rl_no_data);
                until(() -> list.getCount() > 0 || none.getVisibility() == View.VISIBLE);
                return list;
            }
        }
        throw new AssertionError(page.getSimpleName() + " is not shown");
    }

    /**
     * Pages a tab's list of 21 rows to its end, the second page failing once as a dropped network would, then
     * shows the tab beside it and comes back: the retry brings the failed page, and the list starts over.
     */
    protected void pageWithAFailureAndComeBack(FragmentActivity screen, int tabs, int tab,
                                               Class<? extends Fragment> page, String path) {
        showTab(screen, tabs, tab);
        ListView list = list(screen, page);
        assertEquals(10, list.getCount());
        int asked = server.hits(path);
        server.down.add(path);
        toEnd(list);
        until(() -> server.hits(path) > asked);
        StartApp.run(5);
        server.down.remove(path);
        for (int rows : new int[]{20, 21}) {
            toEnd(list);
            until(() -> list.getCount() >= rows);
        }
        assertEquals(page.getSimpleName(), 21, list.getCount());
        showTab(screen, tabs, tab > 0 ? tab - 1 : 1);
        showTab(screen, tabs, tab);
        assertEquals(page.getSimpleName(), 10, list(screen, page).getCount());
    }

    /** Scrolls a list to its top, then to its end, as a user pulling up for more does. */
    private static void toEnd(ListView list) {
        list.setSelection(0);
        StartApp.run(1);
        list.setSelection(list.getCount() - 1);
    }

    /** Whether a photo upload has got its address: getQiNiuImgUrl answered and its loading dialog closed. */
    protected boolean photoUploaded() {
        return server.hits("user/getQiNiuImgUrl") > 0 && !ShadowDialog.getLatestDialog().isShowing();
    }

    /** Lets the app run until the condition holds, for ten seconds of its time at most. */
    protected static void until(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            StartApp.run(1);
        }
    }

    /** The first line of each row a list shows. */
    protected static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = texts(list.getAdapter().getView(i, null, list));
            rows.add(texts.isEmpty() ? "" : texts.get(0));
        }
        return rows;
    }

    /** Taps the row of a list that shows the text, once there is one. */
    protected static void tapRow(ListView list, String text) {
        until(() -> row(list, text) >= 0);
        int i = row(list, text);
        assertTrue(text + " not in " + rows(list), i >= 0);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    private static int row(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The snackbar's text (null when none), with its colour unless that is the app's darkgray. */
    protected static String snackbar(Activity screen) {
        StartApp.run(1);
        TextView text = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        if (text == null) {
            return null;
        }
        int colour = ((ColorDrawable) ((View) text.getParent().getParent()).getBackground()).getColor();
        return text.getText() + (colour == screen.getResources().getColor(R.color.darkgray) ? "" : String.format(" #%08X", colour));
    }
}
