/*
 * Signs a user in, either with a mobile number and password or through QQ, Weibo or WeChat, and
 * closes the screen once the account data is saved. The password route checks the input, points
 * the inherited apiManagerService at the account server, then calls the presenter, which reaches
 * back through loginBody, getApiManager and loginSuccess. The third-party routes each collect an
 * open id, nickname and avatar into shared fields, then call QueryAccount. For WeChat, a code
 * found on resume starts a chain of asynchronous OkHttp calls that ends on the main-thread
 * handler. A "901021" error number from QueryAccount opens the bind-mobile screen with the
 * collected values.
 */
package com.fentano.user.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.library.utils.NetStateUtil;
import com.fentano.user.R;
import com.fentano.user.activity.autobahn.WebSocketClient;
import com.fentano.user.activity.login.contract.LoginContract;
import com.fentano.user.activity.login.presenter.LoginPresenterImp;
import com.fentano.user.application.MyApplication;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.CommonUtils;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.Utils;
import com.fentano.user.utils.wechat.LoginListener;
import com.fentano.user.utils.wechat.LoginManager;
import com.fentano.user.utils.wechat.NetUtil;
import com.fentano.user.utils.wechat.QQLogin;
import com.fentano.user.utils.wechat.SPUtil;
import com.fentano.user.utils.wechat.WeiBoLoginUtils;
import com.fentano.user.utils.wechat.WeixinLogin;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;
import com.trello.rxlifecycle2.android.ActivityEvent;

import de.tavendo.autobahn.WebSocketConnection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the presenter's view contract and the QQ, Weibo and WeChat callback interfaces, so
 * the helper objects created in onClick and weiboLogin report back into this one instance.
 */
public class LoginAccountActivity extends FentanoUserBaseActivity implements LoginListener, LoginContract.View, WeixinLogin.WXGetInfoCallBack, QQLogin.QQGetInfoCallBack, WeiBoLoginUtils.WeiboGetInfoCallBack {
    private static final String TAG = "LoginAccountActivity";
    @BindView(R.id.tv_title_right)
    TextView title_right;
    @BindView(R.id.tv_title_center)
    TextView text_center;
    @BindView(R.id.iv_base_activity_back)
    ImageView left_back;
    @BindView(R.id.login_button)
    Button login_button;
    @BindView(R.id.login_imagebutton_show_pwd)
    ImageButton login_imagebutton_show_pwd;
    @BindView(R.id.login_edittext_phonenumber)
    EditText login_edittext_phonenumber;
    @BindView(R.id.login_edittext_password)
    EditText login_edittext_password;
    @BindView(R.id.login_forgot_password)
    TextView login_forgot_password;
    /**
     * Assigned in initView, so it points at the most recently initialised login screen.
     */
    public static LoginAccountActivity instance = null;
    private boolean isShowPassword = false;
    /**
     * Sent unchanged as the "intent_verification_type" extra when the register link opens
     * RegisterAddPhoneActivity.
     */
    String type = "1";
    LoginPresenterImp mLoginPresenter;
    String phone;
    String password;
    WeiBoLoginUtils weiBoLoginUtils;
    private Tencent mTencent;
    private SsoHandler mSsoHandler;
    /**
     * Both are filled only in loginSuccess, from the token returned by the password login.
     */
    WebSocketConnection webSocketConnection;
    WebSocketClient webSocketClient;
    private String bind_type;//绑定渠道类型： wechat: 微信，weibo: 微博， qq: qq
    private String bind_type_openId;//用户唯一标识
    String device_token;
    //微信
    private String access_token;
    private String openid;
    //绑定信息返回结果用于调转指定页面
    String bind_avatar;//用户第三方平台头像
    String bind_name;//用户第三方平台昵称

    /**
     * One client shared by every WeChat request below, so all of them use the same connection
     * pool; responses arrive on OkHttp background threads, not the UI thread.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    protected int setContentView() {
        return R.layout.activity_login_account;
    }

    @Override
    protected void initView() {
        super.initView();
        instance = LoginAccountActivity.this;
        title_right.setText("注册");
        mLoginPresenter = new LoginPresenterImp(this);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", LoginAccountActivity.this);
        mSsoHandler = new SsoHandler(LoginAccountActivity.this);
        device_token = MyApplication.mPushAgent.getRegistrationId();
        left_back.setVisibility(View.VISIBLE);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.tv_title_right, R.id.login_forgot_password, R.id.iv_base_activity_back, R.id.login_button,
            R.id.login_weixin, R.id.login_weibo, R.id.login_qq,
            R.id.login_imagebutton_show_pwd
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                //注册
                Intent intent2 = new Intent(LoginAccountActivity.this, RegisterAddPhoneActivity.class);
                intent2.putExtra("intent_verification_type", type);
                startActivity(intent2);
                break;
            case R.id.iv_base_activity_back:
                finish();
                break;

            case R.id.login_imagebutton_show_pwd:
                setPasswordShow();

                break;

            case R.id.login_forgot_password:
                Intent intent = new Intent(LoginAccountActivity.this, LoginForgotPasswordActivity.class);
                startActivity(intent);
                break;

            case R.id.login_button:
                setLoginInfo();
                break;
            case R.id.login_weibo:
                weiboLogin();
                break;
            case R.id.login_qq:
                bind_type = "qq";
                // This activity is passed as context and as both the login listener and the info
                // callback, so onLoginSucceed and getQQInfoSuccess are called on this object.
                LoginManager.getInstance().excuteLogin(new QQLogin(LoginAccountActivity.this, LoginAccountActivity.this, LoginAccountActivity.this));
                break;
            case R.id.login_weixin:
                wechatLogin();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (MyApplication.getInstance().mTencent != null) {
            MyApplication.getInstance().mTencent.logout(this);

        }
        Log.i(TAG, "onDestroy");
    }

    /**
     * An empty phone or password shows one toast; a non-empty phone that fails
     * CommonUtils.isMobileNum shows another; only input that passes both reaches the network.
     */
    public void setLoginInfo() {
        // loginBody reads these two fields, so they must be set before mLoginPresenter.login()
        // runs.
        phone = login_edittext_phonenumber.getText().toString();
        password = login_edittext_password.getText().toString();

        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            Utils.showToast(LoginAccountActivity.this,getString(R.string.phone_password_not_empty));
            return;
        } else {
            if (CommonUtils.isMobileNum(phone)) {
                // The service is rebuilt on each attempt with the current default headers and
                // stored in the inherited field that getApiManager returns to the presenter.
                apiManagerService = new ApiManagerService(RetrofitManager.getInstance(LoginAccountActivity.this, "https://api.account-service.example").getRetrofit(getDefaultHeader()));
                mLoginPresenter.login();
            } else {
                Utils.showToast(LoginAccountActivity.this,getString(R.string.phone_uncorrect));
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setPasswordShow() {
        if (isShowPassword) {
            login_imagebutton_show_pwd.setBackground(getResources().getDrawable(R.mipmap.register_hidepassword,null));
            isShowPassword = false;
            login_edittext_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            login_imagebutton_show_pwd.setBackground(getResources().getDrawable(R.mipmap.register_showpassword,null));
            isShowPassword = true;
            login_edittext_password.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        }
    }

    /**
     * 微博授权信息回调接口
     **/
    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            Log.e("wwqq", "微博回调");
            // Only a valid session moves on; its uid becomes the open id, and the user-info result
            // later arrives in getWeiboInfoSuccess, which calls QueryAccount.
            if (token.isSessionValid()) {
                bind_type_openId = token.getUid();
                //获取第三方登陆后的头像，用户名等
                weiBoLoginUtils.getUserInfo(token.getToken(), bind_type_openId);
            }
        }

        @Override
        public void cancel() {
            Toast.makeText(LoginAccountActivity.this, "授权失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            Toast.makeText(LoginAccountActivity.this, "请先安装微博客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * WbSdk.install registers the app key, redirect URL and scope list before authorize is called.
     */
    private void weiboLogin() {
        Log.e("wwqq", "微博weiboLogin");
        bind_type = "weibo";
        weiBoLoginUtils = new WeiBoLoginUtils(this);
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        // A fresh SsoHandler replaces the one from initView, so onActivityResult forwards the
        // result to the handler that started this authorization.
        mSsoHandler = new SsoHandler(this);
        mSsoHandler.authorize(new SelfWbAuthListener());
    }

    /**
     * Sends a WeChat auth request only when the network is up and the WeChat client is installed;
     * otherwise a snackbar explains which check failed.
     */
    public void wechatLogin() {
        bind_type = "wechat";
        if (!NetUtil.isNetworkAvailable(LoginAccountActivity.this)) {
            SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "当前网络不可用", getResources().getColor(R.color.darkgray)).show();
        } else {
            if (!MyApplication.getInstance().mWxApi.isWXAppInstalled()) {
                SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "您还未安装微信客户端", getResources().getColor(R.color.darkgray)).show();
            } else {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The state is the current time in milliseconds, so each request carries a
                // different value.
                req.state = "" + System.currentTimeMillis();
                MyApplication.getInstance().mWxApi.sendReq(req);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String code = SPUtil.getString(LoginAccountActivity.this, "WXcode");
        SPUtil.delete(LoginAccountActivity.this,"WXcode");
        if (!TextUtils.isEmpty(code)) {
            try {
                getAccess_token(code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Exchanges the code for an access token by putting the app id, secret and code into the query
     * string of a GET, then hands the URL to run.
     */
    private void getAccess_token(String code) throws Exception {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                + "YOUR_WX_APP_ID"
                + "&secret="
                + "YOUR_WX_APP_SECRET"
                + "&code=" + code + "&grant_type=authorization_code";
        run(url);
    }

    /**
     * Sends the GET asynchronously; a network failure is only printed, so the chain stops there
     * without telling the user.
     */
    public void run(String url) throws Exception {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An unsuccessful status shows a snackbar, but the body is still parsed below.
                if (!response.isSuccessful()) {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "登录失败", getResources().getColor(R.color.darkgray)).show();
                }
                try {
                    String responseStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // getString throws when a key is absent, so an error body without these keys
                    // lands in the catch and no further call is made.
                    access_token = jsonObject.getString("access_token");
                    openid = jsonObject.getString("openid");
                    // Passes the fresh token and open id on to the validity check, the next link
                    // in the chain.
                    isExpireAccessToken(access_token, openid);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Calls the WeChat auth endpoint with the token and open id; validateSuccess decides from the
     * response's status message whether to fetch the profile or refresh the token.
     */
    private void isExpireAccessToken(final String accessToken, final String openid) {
        String url = "https://api.weixin.qq.com/sns/auth?access_token=" + accessToken + "&openid=" + openid;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "登录失败", getResources().getColor(R.color.darkgray)).show();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (validateSuccess(response.message())) {
                    //access_token有效
                    getUserInfo(accessToken, openid);
                } else {
                    //access_token无效
                    refreshAccessToken();
                }
            }
        });
    }

    //刷新AccessToken
    private void refreshAccessToken() {
        // Puts the stored access_token into the refresh_token parameter; on success the response
        // only overwrites the access_token and openid fields and starts no further request.
        String url = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=" + "YOUR_WX_APP_ID" +
                "&grant_type=refresh_token&refresh_token=" + access_token;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "登录失败", getResources().getColor(R.color.darkgray)).show();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    access_token = jsonObject.getString("access_token");
                    openid = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The openid parameter shadows the field; only the value parsed from the response body is
     * stored.
     */
    void getUserInfo(String access_token, String openid) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "登录失败", getResources().getColor(R.color.darkgray)).show();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String openid = jsonObject.getString("openid");
                    // A non-empty open id fills the three bind fields; the snackbar appears only
                    // if the key is present with an empty value, because a missing key throws
                    // first.
                    if (TextUtils.isEmpty(openid)) {
                        SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "登录失败", getResources().getColor(R.color.darkgray)).show();
                    } else {
                        bind_type_openId = openid;
                        bind_avatar = jsonObject.getString("headimgurl");
                        bind_name = jsonObject.getString("nickname");
                        // This callback runs on an OkHttp thread; the message is handled by the
                        // handler field, which was created on the main thread when the activity
                        // was built, so QueryAccount and its UI work run there.
                        handler.sendEmptyMessage(333);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns true when the message is a substring of "errmsg" other than "ok", or is a substring
     * of neither "errmsg" nor "errcode"; for example, "OK" gives true through the second clause,
     * and "code" gives false because it is part of "errcode".
     */
    private boolean validateSuccess(String response) {
        String errFlag = "errmsg";
        return errFlag.contains(response) && !"ok".equals(response)
                || !"errcode".contains(response) && !errFlag.contains(response);
    }


    @Override
    public void onLoginSucceed(String message) {
        Log.e("wwqq", "onLoginSucceed");
        bind_type_openId = message;
    }

    @Override
    public void onLoginFail(String message) {
    }

    @Override
    public void onLoginCancel(String message) {
    }

    @Override
    public void onLoginNoNetwork(String message) {
    }

    @Override
    public RequestBody loginBody() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("mobile", phone);
        arrayMap.put("password", password);
        arrayMap.put("device_token", device_token);
        return RequestBodyUtil.getRequest(arrayMap, LoginAccountActivity.this);
    }

    @Override
    public void loginSuccess(Result result) {
        String msg = result.getErrmsg();
        if (!TextUtils.isEmpty(msg)) {
            if (msg.equals("901016")) {
            }
        }
        RegisterBean registerBean = (RegisterBean) result.getData();
        if (registerBean != null) {
            if (registerBean.getToken() != null) {
                UserInfoUtil.saveUserInfo(registerBean, getApplicationContext());
                webSocketClient = WebSocketClient.getInstance(this, registerBean.getToken());
                webSocketConnection = webSocketClient.getWebSocketConnection();
                if (!webSocketConnection.isConnected()) {
                    if (NetStateUtil.hasNetWorkConnection(this)) {
                        webSocketClient.connect();
                    }
                }
                finish();
            }
        }
    }

    @Override
    public void loginError(Throwable response) {

    }

    @Override
    public void loginFail(Result result) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding to mSsoHandler lets the Weibo SDK finish authorization and call
        // SelfWbAuthListener; without it, Weibo login never completes.
        super.onActivityResult(requestCode, resultCode, data);

        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    //微信回调
    @Override
    public void getWXInfoSuccess(String response) {
    }

    @Override
    public void getWXInfoFail(Call call) {

    }

    //qq回调
    @Override
    public void getQQInfoSuccess(JSONObject jsonObject) {
        // The QQ route keeps the open id from onLoginSucceed and adds the nickname and the
        // "figureurl_qq_1" avatar before querying the account.
        Log.e("wwqq", "getQQInfoSuccess");
        try {
            bind_name = jsonObject.getString("nickname");
            bind_avatar = jsonObject.getString("figureurl_qq_1");
            QueryAccount();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getQQInfoFail() {

    }

    /**
     * 微博用户信息回调
     *
     * @param response 用户信息
     */
    @Override
    public void getWeiboInfoSuccess(String response) {
        // A malformed response or a missing "name" or "profile_image_url" key throws, is printed,
        // and QueryAccount is not called.
        try {
            JSONObject object = new JSONObject(response);
            bind_name = object.getString("name");
            bind_avatar = object.getString("profile_image_url");
            QueryAccount();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getWeiboInfoFail() {

    }

    /**
     * Shared final step of all three third-party routes: it posts the open id, channel and device
     * token to the auth-login endpoint; the request is made on the IO scheduler and results are
     * handled on the main thread.
     */
    private void QueryAccount() {
        Log.e("wwqq", "bind_type");
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("openid", bind_type_openId);
        arrayMap.put("from", bind_type);
        arrayMap.put("device_token", device_token);//device_token用于推送
        apiManagerService = new ApiManagerService(RetrofitManager.getInstance(LoginAccountActivity.this, "https://api.account-service.example").getRetrofit(getDefaultHeader()));
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so no
        // callback runs against a finished screen.
        apiManagerService.authLogin(RequestBodyUtil.getRequest(arrayMap, LoginAccountActivity.this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//内存溢出
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<RegisterBean>>(LoginAccountActivity.this, LoginAccountActivity.this, true) {
                    @Override
                    public void onSuccess(Result<RegisterBean> response) {
                        RegisterBean registerBean = response.getData();
                        UserInfoUtil.saveUserInfo(registerBean, LoginAccountActivity.this.getApplicationContext());
                        LoginAccountActivity.this.finish();
                    }

                    @Override
                    public void onFail(Result result) {
                        super.onFail(result);
                        // For error number "901021", opens RegisterBindMobileActivity with the
                        // channel, open id, avatar and nickname; REORDER_TO_FRONT brings an
                        // existing instance forward instead of stacking a new one.
                        if ("901021".equals(result.getErrno())) {
                            Intent intent = new Intent(LoginAccountActivity.this, RegisterBindMobileActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.putExtra("bind_type", bind_type);
                            intent.putExtra("bind_type_openid", bind_type_openId);
                            intent.putExtra("bind_type_avatar", bind_avatar);
                            intent.putExtra("bind_type_name", bind_name);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onNext(Result<RegisterBean> response) {
                        super.onNext(response);
                        // Applies the same "901021" check to every emitted result after the
                        // wrapper's own handling.
                        if ("901021".equals(response.getErrno())) {
                            Intent intent = new Intent(LoginAccountActivity.this, RegisterBindMobileActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.putExtra("bind_type", bind_type);
                            intent.putExtra("bind_type_openid", bind_type_openId);
                            intent.putExtra("bind_type_avatar", bind_avatar);
                            intent.putExtra("bind_type_name", bind_name);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });

    }

    @Override
    public ApiManagerService getApiManager() {
        return apiManagerService;
    }

    @Override
    public FentanoUserBaseActivity getBaseActivity() {
        return this;
    }

    /**
     * Message code 333 is sent only by getUserInfo; it carries the WeChat route onto the main
     * thread, where QueryAccount runs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 333:
                    QueryAccount();
                    break;
            }
        }
    };
}
