/*
 * Tests the Me tab on a MainTabActivity built directly with Robolectric's ActivityController,
 * using the login, started and open helpers of MeTestBase. Logged out, the tab shows the login and
 * register block, the avatar does nothing, other rows lead to login, and register opens phone
 * registration with verification type "1". Logged in as the lawyer 13800000002, it shows name,
 * signature and type label. The avatar then opens ShowPhoto with the avatar URL, which closes on a
 * tap, and the settings row opens MeSettingActivity.
 */
package com.fentano.user.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fentano.user.R;
import com.fentano.user.activity.MainTabActivity;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.activity.login.RegisterAddPhoneActivity;
import com.fentano.user.activity.me.MeSettingActivity;
import com.fentano.user.activity.me.MeTestBase;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.ui.ShowPhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StartApp;

/** M1: the Me tab shows the stored user or the login/register block; the avatar full size. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest extends MeTestBase {

    @Test
    public void loggedOutTheTabOffersLoginAndRegisterAndEveryRowAsksToLogIn() {
        MainTabActivity tabs = meTab().get();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.fragment_rl_user_unlogin).getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.fragment_rl_user).getVisibility());
        tabs.findViewById(R.id.fragment_me_icon).performClick();
        // Logged out, tapping the avatar starts no activity.
        assertNull(started());
        StartApp.run(1);

        tabs.findViewById(R.id.fragment_rl_collection).performClick();
        assertEquals(LoginAccountActivity.class.getName(), started().getComponent().getClassName());
        StartApp.run(1);
        tabs.findViewById(R.id.unlogin_register).performClick();
        Intent register = started();
        assertEquals(RegisterAddPhoneActivity.class.getName(), register.getComponent().getClassName());
        // Registration from this block is started with verification type "1".
        assertEquals("1", register.getStringExtra("intent_verification_type"));
    }

    @Test
    public void loggedInTheTabShowsTheUserAndTheAvatarOpensFullSize() {
        RegisterBean lawyer = login("13800000002");
        ActivityController<MainTabActivity> controller = meTab();
        MainTabActivity tabs = controller.get();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.fragment_rl_user).getVisibility());
        assertEquals("李明", text(tabs, R.id.fragment_me_name));
        assertEquals("十年婚姻家庭与合同纠纷代理经验", text(tabs, R.id.fragment_me_sign));
        assertEquals("认证律师", text(tabs, R.id.fragment_me_type));

        tabs.findViewById(R.id.fragment_me_icon).performClick();
        Intent photo = started();
        // The full-size view gets the avatar URL of the user saved by login.
        assertEquals(lawyer.getAvatar(), photo.getStringExtra("URL_Photo"));
        ShowPhoto full = open(photo);
        full.findViewById(R.id.show_photo_image).performClick();
        // A tap on the full-size image finishes it.
        assertTrue(full.isFinishing());

        StartApp.run(1);
        tabs.findViewById(R.id.fragment_rl_setting).performClick();
        assertEquals(MeSettingActivity.class.getName(), started().getComponent().getClassName());
        // leaving the app takes the tab's views down once
        controller.pause().stop().destroy();
    }

    private ActivityController<MainTabActivity> meTab() {
        // setup() takes the activity through create, start and resume. The app then runs before
        // and after the tap on the Me tab so the tab's views are filled before a test reads them.
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        StartApp.run(2);
        controller.get().findViewById(R.id.tv_main_me).performClick();
        StartApp.run(2);
        return controller;
    }

    private static String text(MainTabActivity tabs, int id) {
        return ((TextView) tabs.findViewById(id)).getText().toString();
    }
}
