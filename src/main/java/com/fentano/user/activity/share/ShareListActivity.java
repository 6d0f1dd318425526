/*
 * Presents a bottom-anchored panel of share targets and sends the item carried in the "shareBean"
 * extra to WeChat, QQ, Qzone or Weibo. initView sizes the window, reads the bean and starts a
 * background download of its avatar into the shared bitmap field, which only the Weibo message
 * uses. Each target builds its own SDK request from the bean's name, description, share URL and
 * avatar. WeChat sharing finishes at once after sending. QQ results come back through
 * onActivityResult and Weibo results through onNewIntent, and each of those callbacks shows a
 * toast and finishes the activity.
 */
package com.fentano.user.activity.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.user.R;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.bean.ShareBean;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.wechat.Util;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class ShareListActivity extends FentanoUserBaseActivity implements WbShareCallback, IUiListener{

    /**
     * Edge length in pixels of the square WeChat thumbnail; the app icon is scaled to 150 by 150.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Passed unchanged as req.scene, so these values must match the WeChat SDK's scene codes.
     */
    public static final int WECHAT = 0;
    public static final int WECHAT_FRIENDS = 1;

    private IWXAPI api;
    private ShareBean shareBean;
    private RegisterBean  userInfo;
    /**
     * Stays null until a Weibo share starts; onNewIntent checks it before forwarding a result.
     */
    private WbShareHandler shareHandler;
    /**
     * Written by the download thread and read on the UI thread by the Weibo builders; null until
     * the download completes and left null if it fails.
     */
    private Bitmap bitmap;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.ll_jubao)
    LinearLayout ll_jubao;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;

    @Override
    protected int setContentView() {
        return R.layout.share_list;
    }

    @Override
    protected void initView() {
        super.initView();

        // Full width, wrapped height and bottom gravity make the window sit as a panel along the
        // bottom of the screen.
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);

        userInfo = UserInfoUtil.getUserInfo(getApplicationContext());

        shareBean = (ShareBean) getIntent().getSerializableExtra("shareBean");

        // The avatar is fetched off the main thread because getBitmap does blocking network I/O;
        // nothing waits for it, so a Weibo share started earlier uses a null bitmap.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = getBitmap(shareBean.getAvatar());
            }
        }).start();
        api = WXAPIFactory.createWXAPI(ShareListActivity.this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // The report entry appears only when is_reported is exactly "1"; isEmpty guards the null
        // case. Choosing it returns result code 4 to the caller.
        if (!TextUtils.isEmpty(shareBean.getIs_reported()) && shareBean.getIs_reported().equals("1")){
            ll_more.setVisibility(View.VISIBLE);
            ll_jubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(4);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo delivers its share result as a new intent; doResultIntent routes it to the
        // onWbShare callbacks below.
        if (shareHandler != null) {
            shareHandler.doResultIntent(intent, this);
        }
    }

    @OnClick(R.id.share_cancel)
    void share_cancel(){
        finish();
    }

    @OnClick(R.id.share_list_wechat)
    void toWechat() {
        if (shareBean != null) {
            shareToWeChat(WECHAT, shareBean);
        }
    }

    @OnClick(R.id.share_list_wechat_friends)
    void toWechatFriends() {
        if (shareBean != null) {
            shareToWeChat(WECHAT_FRIENDS, shareBean);
        }
    }

    @OnClick(R.id.share_list_qq)
    void toQQ() {
        shareToQQ();
    }

    @OnClick(R.id.share_list_qq_zone)
    void toQQZone() {
        shareToQzone();
    }

    @OnClick(R.id.share_list_sina_blog)
    void toSinaBlog() {
        shareToSina();
    }

    private void shareToQQ() {
        Log.e("wwqq", "qq:   " + shareBean.getShareUrl());
        // A new Tencent instance is created per share; req_type, cflag and appName are passed
        // through as shown, and this activity is the listener for the result.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareBean.getName());
        params.putString("summary",  shareBean.getDescribe());
        params.putString("targetUrl", shareBean.getShareUrl());
        params.putString("imageUrl", shareBean.getAvatar());
        params.putString("appName", "用户端");
        params.putInt("cflag", 2);
        mTencent.shareToQQ(this, params, this);
    }

    private void shareToQzone() {
        final ArrayList<String> list = new ArrayList<>();
        list.add(shareBean.getAvatar());
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareBean.getName());
        params.putString("summary", shareBean.getDescribe());
        params.putString("targetUrl", shareBean.getShareUrl());
        // Qzone takes the image as a list of URLs, here holding only the avatar.
        params.putStringArrayList("imageUrl", list);
        mTencent.shareToQzone(this, params, this);
    }

    private void shareToWeChat(final int flag, ShareBean shareBean) {
        Log.e("wwqq", "wx:   " + shareBean.getShareUrl());
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareBean.getShareUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareBean.getName();
        // Descriptions over 1000 characters are cut to their first 1000 plus "...", so a
        // 1500-character text becomes 1003 characters.
        if (shareBean.getDescribe().length() > 1000){
            msg.description = shareBean.getDescribe().substring(0, 1000) + "...";
        }else {
            msg.description = shareBean.getDescribe();
        }

        // 缩略图使用应用图标
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
        // The scaled copy is made before the source icon is recycled, so only thumbBmp is encoded
        // into thumbData.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = flag;
        api.sendReq(req);
        // The activity closes as soon as the request is sent, without waiting for a WeChat result.
        finish();
    }

    private void shareToSina() throws WeiboException {
        // A fresh handler is created and registered on each Weibo share and kept in the field so
        // onNewIntent can hand it the result.
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        /**
         * 发送微博信息
         */
        sendMultiMessage();
    }

    @Override
    public void onWbShareSuccess() {
        Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onWbShareCancel() {
        Toast.makeText(this, "取消分享", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onWbShareFail() {
        Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onComplete(Object o) {
        Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onError(UiError uiError) {
        Log.e("wwqq", "" + uiError.errorCode);
        Log.e("wwqq", "" + uiError.errorDetail);
        Log.e("wwqq", "" + uiError.errorMessage);
        Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onCancel() {
        Toast.makeText(this, "取消分享", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the QQ SDK, which calls onComplete, onError or onCancel on this
        // listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, this); //QQ
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, e.g. type "webpage" at time 12345
        // gives "webpage12345"; a null type gives just "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 创建并发送待分享的微博消息
     */
    private void sendMultiMessage() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.imageObject = getImageObj();//设置图片
        weiboMessage.mediaObject = getWebpageObj();
        // The message carries the avatar as an image and a webpage card linking to the share URL.
        shareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * 创建 WebpageObject 对象用于在微博客户端上展示链接。
     */
    private WebpageObject getWebpageObj(){
        Log.e("wwqq", "wb:   " + shareBean.getShareUrl());
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = shareBean.getName();
        // The link card shows the share URL as its description, not the bean's text, and uses the
        // same URL as its action.
        mediaObject.description = shareBean.getShareUrl();

        // 设置缩略图
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = shareBean.getShareUrl();
        mediaObject.defaultText = "";
        return mediaObject;
    }

    /**
     * 设置分享图片
     */
    private ImageObject getImageObj(){
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    /**
     * 根据图片的url路径获得Bitmap对象
     */
    public static Bitmap getBitmap(String imageUri){
        //显示网络上的图片
        Bitmap bitmap = null;
        // Blocks the calling thread while downloading. A malformed or null URL raises
        // MalformedURLException, which is an IOException. That, read failures and running out of
        // memory all return null.
        try {
            URL myFileUrl = new URL(imageUri);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = null;
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }
}
