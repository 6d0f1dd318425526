/*
 * Runs the last sign-up step: it collects an avatar, a nickname, a sex choice and protocol
 * consent, uploads the avatar to Qiniu, then submits the registration. Phone, type, password and
 * code arrive through the launching intent. An avatar flows from the popup to the camera or
 * gallery, then to the crop screen, which writes back into one cache file. compressAndUploadAvatar
 * then shows it and asks the token presenter for a Qiniu token, onGetTokenSuccess starts the
 * upload, and uploadSuccess records the resulting URL in avatar. setRegisterUserInfo submits only
 * once cover and avatar are both set, and the register presenter reads its fields through
 * registerBody; apiManagerService is rebuilt before each presenter call and getApiManager returns
 * it.
 */
package com.fentano.user.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.user.R;
import com.fentano.user.activity.MainTabActivity;
import com.fentano.user.activity.login.contract.GetQiNiuTokenContract;
import com.fentano.user.activity.login.contract.RegisterContract;
import com.fentano.user.activity.login.presenter.GetQiNiuTokenPresenterImp;
import com.fentano.user.activity.login.presenter.RegisterPresenterImp;
import com.fentano.user.application.MyApplication;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.QiNiuTokenBean;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.CommonUtils;
import com.fentano.user.utils.FileUtil;
import com.fentano.user.utils.PermissionsUtil;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UpLoadUtils;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.photoUtils.CropUtils;
import com.fentano.user.utils.photoUtils.DialogPermission;
import com.fentano.user.utils.photoUtils.PermissionUtil;
import com.fentano.user.utils.photoUtils.SharedPreferenceMark;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.RequestBody;

/**
 * Acts as the view for both the register and the Qiniu token presenters, and as the upload
 * callback passed to UpLoadUtils.uploadQiniu.
 */
public class RegisterCreateAccountActivity extends FentanoUserBaseActivity implements RegisterContract.View, GetQiNiuTokenContract.View, UpLoadUtils.UploadCallback {


    @BindView(R.id.iv_base_activity_back)
    ImageView left_back;
    @BindView(R.id.tv_title_right)
    TextView title_right;
    @BindView(R.id.ll_register_all)
    LinearLayout ll_register_all;
    @BindView(R.id.register_image_icon)
    ImageView mImage_icon;
    @BindView(R.id.register_edittext_nickname)
    EditText mEdit_nickName;
    @BindView(R.id.register_button_next)
    Button mButton_next;
    @BindView(R.id.register_checkbox_protocol)
    CheckBox mCheckbox;
    @BindView(R.id.tv_register_man)
    TextView tv_register_man;
    @BindView(R.id.tv_register_woman)
    TextView tv_register_woman;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;


    /**
     * onActivityResult matches these codes; an album or camera result leads to the crop screen,
     * and a crop result leads to the upload.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;// 拍照
    private static final int REQUEST_CODE_ALBUM = 2;// 图库选择图片
    private static final int REQUEST_CODE_CROP_PHOTO = 3;// 裁剪

    private Intent mIntent;
    /**
     * phone is sent as mobile and is also embedded in the uploaded object key.
     */
    String phone;
    private String token;
    private String type;
    /**
     * Stays null until a gender label is tapped ("1" for man, "2" for woman), and is sent as is in
     * registerBody.
     */
    private String sex = null;
    String password;
    private String device_token;
    /**
     * The path of the cropped file, set in compressAndUploadAvatar; onGetTokenSuccess uploads
     * nothing while it is null.
     */
    String imagePath = null;
    String nickName;
    /**
     * Filled only by uploadSuccess; setRegisterUserInfo refuses to submit until the Qiniu upload
     * has finished.
     */
    String avatar = null;
    /**
     * One fixed cache file that the camera writes to and the crop screen overwrites, so each new
     * pick replaces the previous image; uri is the handle given to other apps.
     */
    private File file;
    private Uri uri;
    RegisterPresenterImp mRegisterPresenter;
    GetQiNiuTokenPresenterImp mGetTokenPresenter;
    /**
     * The compressed image returned by FileUtil.getSmallBitmap; null means no avatar has been
     * picked yet, and it blocks submission.
     */
    private File cover;


    /**
     * The verification code from the intent, sent as vcode.
     */
    String codeNum = null;

    @Override
    protected int setContentView() {
        return R.layout.activity_register_create_account;
    }

    @Override
    protected void initView() {
        super.initView();
        left_back.setVisibility(View.VISIBLE);
        // Read once here and sent as device_token at registration.
        device_token = MyApplication.mPushAgent.getRegistrationId();
        mIntent = getIntent();
        // With no intent, these four fields stay null and go into registerBody as nulls.
        if (mIntent != null) {
            phone = mIntent.getStringExtra("intent_register_phone");
            type = mIntent.getStringExtra("intent_verification_type");
            password = mIntent.getStringExtra("intent_register_password");
            codeNum = mIntent.getStringExtra("intent_register_codenum");
        }
        mRegisterPresenter = new RegisterPresenterImp(this);
        mGetTokenPresenter = new GetQiNiuTokenPresenterImp(this);
        // Only type "1" changes the right title text; any other type keeps the layout's default.
        if ("1".equals(type)) {
            title_right.setText("已有账户 ?");
        }
        // 初始化头像文件
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Presenters are attached again on every resume and detached only in onDestroy.
        mRegisterPresenter.attach(this);
        mGetTokenPresenter.attach(this);
        //要动态申请的权限
        PermissionsUtil.checkAndRequestPermissions(this, mPermissionList);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRegisterPresenter.detach();
        mGetTokenPresenter.detach();
    }

    /**
     * These ids are wired to this method by RegisterCreateAccountActivity_ViewBinding.
     */
    @OnClick({R.id.register_image_icon, R.id.register_button_next, R.id.tv_register_man, R.id.tv_register_woman,
            R.id.register_textview_read, R.id.iv_base_activity_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                // 去登录界面
                MyApplication.finishActivity(RegisterAddPhoneActivity.instance);
                MyApplication.finishActivity(RegisterVerificationActivity.instance);
                MyApplication.finishActivity(LoginAccountActivity.instance);
                MyApplication.finishActivity(RegisterSetPwdActivity.instance);
                Intent intent = new Intent(RegisterCreateAccountActivity.this, LoginAccountActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.register_button_next:
                //点击完成按钮
                setRegisterUserInfo();
                break;
            case R.id.register_image_icon:
                //点击用户头像
                takePop();
                break;
            case R.id.tv_register_man:
                //点击男
                tv_register_man.setTextColor(Color.rgb(54, 54, 54));
                tv_register_woman.setTextColor(Color.rgb(153, 153, 153));
                sex = "1";
                break;
            case R.id.tv_register_woman:
                //点击女
                tv_register_man.setTextColor(Color.rgb(153, 153, 153));
                tv_register_woman.setTextColor(Color.rgb(54, 54, 54));
                sex = "2";
                break;
            case R.id.register_textview_read:
                //点击阅读用户协议
                Intent intent_protocol = new Intent(RegisterCreateAccountActivity.this, RegisterProtocolActivity.class);
                startActivity(intent_protocol);
                break;
        }
    }

    /**
     * 注册用户信息
     */
    private void setRegisterUserInfo() {
        // Trimming makes a nickname of only spaces count as empty.
        nickName = mEdit_nickName.getText().toString().trim();

        // Checks run in this order and stop at the first failure with a snackbar: image picked,
        // upload finished, nickname given, protocol checked. For example, an image that is picked
        // but still uploading gets the "upload not finished" message even when the nickname is
        // also empty.
        if (cover == null) {
            SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "请选择用户头像", getResources().getColor(R.color.darkgray)).show();
        } else if (avatar == null) {
            SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "头像上传未完成", getResources().getColor(R.color.darkgray)).show();
        } else if (TextUtils.isEmpty(nickName)) {
            SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "请输入账号名称", getResources().getColor(R.color.darkgray)).show();
        } else if (!mCheckbox.isChecked()) {
            SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "请先阅读用户协议", getResources().getColor(R.color.darkgray)).show();
        } else {
            // 请求接口
            apiManagerService = new ApiManagerService(RetrofitManager.getInstance(this, "https://api.account.sample.example").getRetrofit());
            mRegisterPresenter.register();
        }
    }

    private void init() {
        // The fixed name means each new capture or crop overwrites the same file.
        file = new File(FileUtil.getCachePath(this), "user-avatar.jpg");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(MyApplication.getInstance(), "com.fentano.user.fileprovider", file);
        }
    }

    private void uploadAvatarFromPhotoRequest() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, 0);
        // The camera app writes the full-size photo to uri; data in the result is not used for
        // this request.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    private void uploadAvatarFromAlbumRequest() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        // The picker returns the chosen image's Uri in the result intent's data.
        startActivityForResult(photoPickerIntent, REQUEST_CODE_ALBUM);
    }

    /**
     * 下面是相机部分
     */
    String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private LinearLayout ll_popup;
    private PopupWindow pop1 = null;

    /**
     * Builds a new bottom popup on every tap; each of its buttons, and a tap on its background,
     * dismisses it and clears the slide-in animation.
     */
    private void takePop() {
        pop1 = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);

        ll_popup = view.findViewById(R.id.ll_popup);

        pop1.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop1.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches, enabled just below, can dismiss
        // the popup.
        pop1.setBackgroundDrawable(new BitmapDrawable());
        pop1.setFocusable(true);
        pop1.setOutsideTouchable(true);
        pop1.setContentView(view);

        RelativeLayout parent = view.findViewById(R.id.parent);
        Button btCamera = view
                .findViewById(R.id.item_popupwindows_camera);
        Button btAlbum = view
                .findViewById(R.id.item_popupwindows_Photo);
        Button btCancel = view
                .findViewById(R.id.item_popupwindows_cancel);
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop1.dismiss();
                ll_popup.clearAnimation();
            }
        });
        btCamera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 相机

                if (PermissionUtil.hasCameraPermission(RegisterCreateAccountActivity.this)) {
                    uploadAvatarFromPhotoRequest();
                }
                pop1.dismiss();
                ll_popup.clearAnimation();
            }
        });
        btAlbum.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 相册
                uploadAvatarFromAlbumRequest();
                pop1.dismiss();
                ll_popup.clearAnimation();
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 取消
                pop1.dismiss();
                ll_popup.clearAnimation();
            }
        });

        // The content slides in, and the popup is anchored to the bottom of the root layout.
        ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
        pop1.showAtLocation(ll_register_all, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 裁剪头像  发送到 intent
     */
    public void startPhotoZoom(Uri uri) {

        // Asks an external crop activity for a 1:1 JPEG crop of the given image, written into
        // file; the result comes back under REQUEST_CODE_CROP_PHOTO.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // The crop output always goes to the same cache file, whether the source came from the
        // camera or the album.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);
    }

    private void uploadAvatarFromPhoto() {
        // After a crop, file holds the cropped image, so its path is what gets compressed and
        // uploaded.
        compressAndUploadAvatar(file.getPath());
    }

    private void compressAndUploadAvatar(String fileSrc) {

        // cover is replaced on each pick, and Glide shows it cropped to a circle.
        cover = FileUtil.getSmallBitmap(this, fileSrc);
        //Glide
        Glide.with(this).load(cover).crossFade().bitmapTransform(new CropCircleTransformation(RegisterCreateAccountActivity.this))
                .into(mImage_icon);
        // The uploaded path is the cropped file, not the compressed cover.
        imagePath = fileSrc;
        // 将图片传到七牛云
        apiManagerService = new ApiManagerService(RetrofitManager.getInstance(this, "https://api.account.sample.example").getRetrofit());
        // The upload continues asynchronously in onGetTokenSuccess once the token arrives.
        mGetTokenPresenter.getQiNiuToken();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous avatar state stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相册
                case REQUEST_CODE_ALBUM:
                    if (data != null) {
                        Uri newUri;
                        // Below N, the picked content Uri is turned into a file path by CropUtils
                        // and rebuilt as a file Uri; from N on, the content Uri is passed to the
                        // crop screen directly.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            newUri = Uri.parse("file:///" + CropUtils.getPath(this, data.getData()));
                        } else {
                            newUri = data.getData();
                        }
                        if (newUri != null) {
                            startPhotoZoom(newUri);
                        } else {
                            Toast.makeText(this, "没有得到相册图片", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                //相机
                case REQUEST_CODE_TAKE_PHOTO:
                    // The camera has written into uri, so the crop reads the same cache file that
                    // it later overwrites.
                    startPhotoZoom(uri);
                    break;
                //裁剪后 获取数据
                case REQUEST_CODE_CROP_PHOTO:
                    //启动文件上传
                    uploadAvatarFromPhoto();
                    break;
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 0 is treated as the camera request, and only the first grant result is
        // checked.
        switch (requestCode) {
            case 0://摄像头
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    uploadAvatarFromPhotoRequest();//跳转相机
                } else {
                    //没有权限  看看是否已经显示dialog了
                    if (!SharedPreferenceMark.getHasShowCamera()) {
                        SharedPreferenceMark.setHasShowCamera(true);
                        new DialogPermission(this, "关闭摄像头权限影响扫描功能");
                    } else {
                        Toast.makeText(this, "未获取摄像头权限", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                // Any other request code is left to the base activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    @Override
    public ApiManagerService getApiManager() {
        return apiManagerService;
    }

    @Override
    public FentanoUserBaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void registerSuccess(Result result) {
        // 注册成功进入主界面
        MyApplication.finishActivity(LoginAccountActivity.instance);
        MyApplication.finishActivity(RegisterAddPhoneActivity.instance);
        MyApplication.finishActivity(RegisterSetPwdActivity.instance);
        MyApplication.finishActivity(RegisterVerificationActivity.instance);
        // The result data is expected to be a RegisterBean, which is saved as the logged-in user's
        // info before the main tab screen opens.
        RegisterBean registerBean = (RegisterBean) result.getData();
        UserInfoUtil.saveUserInfo(registerBean, RegisterCreateAccountActivity.this.getApplicationContext());
        Intent intent = new Intent(RegisterCreateAccountActivity.this, MainTabActivity.class);
        startActivity(intent);
        MyApplication.finishCurrentActivity();
    }

    @Override
    public void registerError(Throwable throwable) {

    }

    @Override
    public RequestBody registerBody() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // Values are passed through unchanged, including nulls; password is sent as both password
        // and repassword.
        arrayMap.put("vcode", codeNum);
        arrayMap.put("user_type", type);
        arrayMap.put("true_name", nickName);
        arrayMap.put("repassword", password);
        arrayMap.put("password", password);
        arrayMap.put("mobile", phone);
        arrayMap.put("sex", sex);
        arrayMap.put("avatar", avatar);
        arrayMap.put("device_token", device_token);
        return RequestBodyUtil.getRequest(arrayMap, this);
    }

    /**
     * 获取七牛TOKEN的请求参数
     */
    @Override
    public RequestBody qiNiuTokenBody() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // A fixed key is sent with every token request.
        arrayMap.put("key", "fentano-public");
        return RequestBodyUtil.getRequest(arrayMap, this);
    }

    @Override
    public void onGetTokenSuccess(Result result) {
        // The result data is expected to be a QiNiuTokenBean.
        QiNiuTokenBean qiNiuToken = (QiNiuTokenBean) result.getData();
        token = qiNiuToken.getToken();
        String domain = qiNiuToken.getDomain();
        // The upload is skipped if any of the three is missing. The object key is current time +
        // phone + extension; the extension is the last part of the path split on literal dots.
        if (imagePath != null && token != null && domain != null) {
            // Example: for imagePath ".../cache/user-avatar.jpg" and phone "5550100", the key is
            // the current time followed by "5550100.jpg". A path with no dot yields the whole path
            // as the extension.
            UpLoadUtils.uploadQiniu(imagePath, CommonUtils.getCurrentTime() + phone + "." + imagePath.split("\\.")[imagePath.split("\\.").length - 1], token, domain, this, this);
        }
    }

    @Override
    public void onGetTokenError(Throwable e) {

    }

    @Override
    public void uploadSuccess(String url) {
        // Storing the returned URL is what lets setRegisterUserInfo get past its upload check.
        avatar = url;

    }

    @Override
    public void uploadFail(String key, ResponseInfo info) {

    }

}
