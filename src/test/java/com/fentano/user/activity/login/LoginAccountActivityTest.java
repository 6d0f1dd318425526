/*
 * Exercises mobile-and-password login and the QQ, Weibo and WeChat sign-ins against the
 * Steps.Server rule, which counts hits per path and keeps a user table and the open sockets. The
 * shared checks are that a successful login saves the user through UserInfoUtil and finishes the
 * screen, and that with a network it opens exactly one message socket. QQ is driven by calling the
 * screen's callbacks directly. WeChat's answer is sent through the SDK's message channel, so
 * WXEntryActivity runs and leaves the code in SPUtil for the login screen to take on resume.
 */
package com.fentano.user.activity.login;

import static com.fentano.user.activity.login.Steps.shows;
import static com.fentano.user.activity.login.Steps.tap;
import static com.fentano.user.activity.login.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.fentano.user.R;
import com.fentano.user.activity.MainTabActivity;
import com.fentano.user.activity.autobahn.WebSocketClient;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.wechat.SPUtil;
import com.fentano.user.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartApp;

/** A1 log in with mobile and password; A2 sign in with QQ / Weibo / WeChat, and WeChat's code handed back. */
@RunWith(RobolectricTestRunner.class)
public class LoginAccountActivityTest {

    /**
     * As a JUnit rule it is set up around each test, so hit counts and sockets start fresh in
     * every test.
     */
    @Rule
    public final Steps.Server server = new Steps.Server();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The message socket is one for the app: each test starts without one. */
    @Before
    @After
    public void closeSocket() {
        // Disconnects whatever connection the shared client holds, so one test's socket cannot
        // count in the next.
        WebSocketClient.getInstance(app, null).getWebSocketConnection().disconnect();
    }

    @Test
    public void loggingInSavesTheUserOpensTheMessageSocketAndCloses() {
        LoginAccountActivity login = open();
        logIn(login, "13800000001", "123456");
        assertEquals("token-13800000001", UserInfoUtil.getUserInfo(app).getToken());
        assertTrue(login.isFinishing());
        // One login opens one socket on the stub server.
        assertEquals(1, server.sockets.size());

        // has_unread_msg is static and outlives each test, so the check compares against its value
        // before the push rather than against zero.
        int unread = MainTabActivity.has_unread_msg;
        server.sockets.get(0).send("{\"type\":\"msg\"}");
        StartApp.run(5);
        // A single "msg" frame on the socket raises the unread count by exactly one.
        assertEquals(unread + 1, MainTabActivity.has_unread_msg);
    }

    @Test
    public void missingOrWrongDetailsKeepTheScreenAndSaveNobody() {
        LoginAccountActivity login = open();
        // An empty mobile and a ten-digit one fail local checks, so neither reaches user/login.
        logIn(login, "", "123456");
        assertEquals(login.getString(R.string.phone_password_not_empty), ShadowToast.getTextOfLatestToast());
        logIn(login, "1380000000", "123456");
        assertEquals(login.getString(R.string.phone_uncorrect), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.hits("user/login"));

        // Right number with the wrong password reaches the server: the server's message is shown,
        // nothing is saved and the screen stays open.
        logIn(login, "13800000001", "654321");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(UserInfoUtil.getUserInfo(app));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aLoginAnsweredWhenTheNetworkIsGoneStillCloses() {
        // With no active network the login answer is still handled, but no message socket is
        // attempted.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginAccountActivity login = open();
        logIn(login, "13800000001", "123456");
        assertEquals("token-13800000001", UserInfoUtil.getUserInfo(app).getToken());
        assertTrue(login.isFinishing());
        assertEquals(0, server.hits("websocket"));
    }

    @Test
    public void anUnboundQqAccountGoesToBindingAndABoundOneSignsIn() throws Exception {
        LoginAccountActivity login = open();
        tap(login, R.id.login_qq);
        // what QQLogin hands the screen once QQ has signed the account in
        login.onLoginSucceed("qq-openid-9");
        login.getQQInfoSuccess(new JSONObject("{nickname:'小Q', figureurl_qq_1:'http://q.example/9.png'}"));
        StartApp.run(10);
        Intent bind = shadowOf(app).getNextStartedActivity();
        // An unbound account is sent to the bind screen, carrying the openid, nickname and avatar
        // from the QQ info as extras.
        assertEquals(RegisterBindMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("qq", bind.getStringExtra("bind_type"));
        assertEquals("qq-openid-9", bind.getStringExtra("bind_type_openid"));
        assertEquals("小Q", bind.getStringExtra("bind_type_name"));
        assertEquals("http://q.example/9.png", bind.getStringExtra("bind_type_avatar"));
        assertNull(UserInfoUtil.getUserInfo(app));

        // Binding the openid to an existing user on the server makes the same info callback sign
        // that user in.
        server.user("13800000001").getAsJsonObject("binds").addProperty("qq", "qq-openid-9");
        login.getQQInfoSuccess(new JSONObject("{nickname:'小Q', figureurl_qq_1:'http://q.example/9.png'}"));
        StartApp.run(10);
        assertEquals("token-13800000001", UserInfoUtil.getUserInfo(app).getToken());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInsThatCannotRunSayWhyAndSendNothing() {
        LoginAccountActivity login = open();
        // Tapping QQ shows nothing here; Weibo and WeChat say their client is missing.
        tap(login, R.id.login_qq);
        tap(login, R.id.login_weibo);
        assertEquals("请先安装微博客户端", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.login_weixin);
        assertTrue(shows(login, "您还未安装微信客户端"));
        // No sign-in reaches user/authLogin and no activity is started.
        assertEquals(0, server.hits("user/authLogin"));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void weChatsAnswerLeavesTheCodeForTheLoginScreenToTake() {
        // Built and paused so that resume later mirrors coming back from WeChat.
        ActivityController<LoginAccountActivity> login = Robolectric.buildActivity(LoginAccountActivity.class,
                new Intent(app, LoginAccountActivity.class)).setup().pause();

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // These fields make the message look like an answer WeChat sends to this package.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // The overridden package name makes the sender appear to be the WeChat app.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // WXEntryActivity handles the answer and finishes at once.
        assertTrue(StartApp.open(answer).isFinishing());
        // The code is left under the "WXcode" key.
        assertEquals("wx-code-1", SPUtil.getString(app, "WXcode"));

        login.resume();
        // On resume the login screen takes the code and removes it from storage.
        assertNull(SPUtil.getString(app, "WXcode"));
    }

    private LoginAccountActivity open() {
        return (LoginAccountActivity) StartApp.open(new Intent(app, LoginAccountActivity.class));
    }

    /**
     * Types both fields and taps login; an empty string leaves the field blank for the validation
     * cases.
     */
    private static void logIn(LoginAccountActivity login, String mobile, String password) {
        type(login, R.id.login_edittext_phonenumber, mobile);
        type(login, R.id.login_edittext_password, password);
        tap(login, R.id.login_button);
    }
}
