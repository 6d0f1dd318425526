package com.fentano.user.activity.me;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.user.R;
import com.fentano.user.activity.login.contract.GetQiNiuTokenContract;
import com.fentano.user.activity.login.presenter.GetQiNiuTokenPresenterImp;
import com.fentano.user.activity.me.contract.GetQiNiuUrlContract;
import com.fentano.user.activity.me.contract.LawyerAuthContract;
import com.fentano.user.activity.me.presenter.GetQiNiuUrlPresenterImpl;
import com.fentano.user.activity.me.presenter.LawyerAuthPresenterImp;
import com.fentano.user.application.MyApplication;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.FieldBean;
import com.fentano.user.bean.QiNiuPicBean;
import com.fentano.user.bean.QiNiuTokenBean;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.CommonUtils;
import com.fentano.user.utils.FileUtil;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UpLoadUtils;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;
import com.fentano.user.utils.photoUtils.PermissionUtil;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.RequestBody;

/**
 * 律师认证：姓名、执业机构、执业证号、擅长领域（RegisterPickSkillActivity 多选）、执业证照片
 * （拍照/相册 -> 七牛上传 -> getQiNiuImgUrl 取地址），提交 lawyerAuth。
 */
public class MeAuthActivity extends FentanoUserBaseActivity implements LawyerAuthContract.View,
        GetQiNiuTokenContract.View, GetQiNiuUrlContract.View, UpLoadUtils.UploadCallback {

    @BindView(R.id.iv_base_activity_back)
    ImageView mImage_back;
    @BindView(R.id.tv_title_center)
    TextView mText_title;
    @BindView(R.id.ll_auth_all)
    LinearLayout ll_auth_all;
    @BindView(R.id.auth_name)
    EditText authName;
    @BindView(R.id.auth_firm)
    EditText authFirm;
    @BindView(R.id.auth_license)
    EditText authLicense;
    @BindView(R.id.auth_field)
    TextView authField;
    @BindView(R.id.auth_photo)
    ImageView authPhoto;

    private static final int REQUEST_CODE_TAKE_PHOTO = 1;// 拍照
    private static final int REQUEST_CODE_ALBUM = 2;// 相册
    private static final int REQUEST_CODE_FIELD = 3;// 擅长领域

    private LawyerAuthPresenterImp mAuthPresenter;
    private GetQiNiuTokenPresenterImp mGetTokenPresenter;
    private GetQiNiuUrlPresenterImpl mGetUrlPresenter;

    private ArrayList<FieldBean> fields;
    /**
     * 执业证照片上传后的地址；上传完成前为 null。
     */
    private String licensePic;
    private String imageKey;
    private File file;
    private Uri uri;
    private PopupWindow pop1;

    @Override
    protected int setContentView() {
        return R.layout.activity_me_auth;
    }

    @Override
    protected void initView() {
        super.initView();
        mText_title.setText("律师认证");
        mImage_back.setVisibility(View.VISIBLE);
        mAuthPresenter = new LawyerAuthPresenterImp(this);
        mGetTokenPresenter = new GetQiNiuTokenPresenterImp(this);
        mGetUrlPresenter = new GetQiNiuUrlPresenterImpl(this);
        file = new File(FileUtil.getCachePath(this), "lawyer-license.jpg");
        RegisterBean registerBean = UserInfoUtil.getUserInfo(this);
        if (registerBean != null) {
            authName.setText(registerBean.getTrue_name());
        }
    }

    @OnClick({R.id.iv_base_activity_back, R.id.auth_rl_field, R.id.auth_photo, R.id.auth_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.auth_rl_field:
                Intent intent = new Intent(this, RegisterPickSkillActivity.class);
                if (fields != null) {
                    intent.putExtra("intent_pick_field", fields);
                }
                startActivityForResult(intent, REQUEST_CODE_FIELD);
                break;
            case R.id.auth_photo:
                takePop();
                break;
            case R.id.auth_submit:
                if (TextUtils.isEmpty(authName.getText().toString().trim())
                        || TextUtils.isEmpty(authFirm.getText().toString().trim())
                        || TextUtils.isEmpty(authLicense.getText().toString().trim())
                        || fields == null || fields.isEmpty()) {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "请完整填写认证信息", getResources().getColor(R.color.darkgray)).show();
                } else if (licensePic == null) {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "请上传执业证照片", getResources().getColor(R.color.darkgray)).show();
                } else {
                    useService("https://api.account.example");
                    mAuthPresenter.lawyerAuth();
                }
                break;
        }
    }

    private void useService(String host) {
        apiManagerService = new ApiManagerService(RetrofitManager.getInstance(this, host).getRetrofit());
    }

    /**
     * 照片来源：拍照、相册、取消（与注册页同一个弹出层）。
     */
    private void takePop() {
        pop1 = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        pop1.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop1.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        pop1.setBackgroundDrawable(new BitmapDrawable());
        pop1.setFocusable(true);
        pop1.setOutsideTouchable(true);
        pop1.setContentView(view);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.item_popupwindows_camera) {
                    if (PermissionUtil.hasCameraPermission(MeAuthActivity.this)) {
                        takePhoto();
                    }
                } else if (v.getId() == R.id.item_popupwindows_Photo) {
                    Intent pick = new Intent(Intent.ACTION_PICK);
                    pick.setType("image/*");
                    startActivityForResult(pick, REQUEST_CODE_ALBUM);
                }
                pop1.dismiss();
            }
        };
        view.findViewById(R.id.parent).setOnClickListener(listener);
        view.findViewById(R.id.item_popupwindows_camera).setOnClickListener(listener);
        view.findViewById(R.id.item_popupwindows_Photo).setOnClickListener(listener);
        view.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(listener);
        pop1.showAtLocation(ll_auth_all, Gravity.BOTTOM, 0, 0);
    }

    private void takePhoto() {
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(MyApplication.getInstance(), "com.fentano.user.fileprovider", file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * 相册图片复制到本页的照片文件，之后与拍照的照片同样处理。
     */
    private boolean copyToFile(Uri source) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(source);
            if (in == null) {
                return false;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 压缩、显示，再取七牛 token 上传。
     */
    private void uploadPhoto() {
        licensePic = null;
        FileUtil.getSmallBitmap(this, file.getPath());
        authPhoto.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        useService("https://api.account.sample.example");
        mGetTokenPresenter.getQiNiuToken();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                uploadPhoto();
                break;
            case REQUEST_CODE_ALBUM:
                if (data != null && data.getData() != null && copyToFile(data.getData())) {
                    uploadPhoto();
                }
                break;
            case REQUEST_CODE_FIELD:
                fields = (ArrayList<FieldBean>) data.getSerializableExtra("intent_pick_field");
                StringBuilder names = new StringBuilder();
                for (FieldBean field : fields) {
                    names.append(names.length() == 0 ? "" : "、").append(field.getTypename());
                }
                authField.setText(names);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 请求码 0 是 PermissionUtil 申请的相机权限
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
    public RequestBody getLawyerAuthBody() {
        StringBuilder cids = new StringBuilder();
        for (FieldBean field : fields) {
            cids.append(cids.length() == 0 ? "" : ",").append(field.getValue());
        }
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("true_name", authName.getText().toString().trim());
        arrayMap.put("office_name", authFirm.getText().toString().trim());
        arrayMap.put("license_no", authLicense.getText().toString().trim());
        arrayMap.put("field", cids.toString());
        arrayMap.put("license_pic", licensePic);
        return RequestBodyUtil.getRequest(arrayMap, this);
    }

    @Override
    public void onLawyerAuthSuccess(Result result) {
        WQUtils.showToast(this, "认证资料已提交，请等待审核");
        finish();
    }

    @Override
    public void onLawyerAuthError(Throwable throwable) {
    }

    @Override
    public RequestBody qiNiuTokenBody() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("key", "fentano-public");
        return RequestBodyUtil.getRequest(arrayMap, this);
    }

    @Override
    public void onGetTokenSuccess(Result result) {
        QiNiuTokenBean qiNiuToken = (QiNiuTokenBean) result.getData();
        if (qiNiuToken != null && qiNiuToken.getToken() != null && qiNiuToken.getDomain() != null) {
            RegisterBean registerBean = UserInfoUtil.getUserInfo(this);
            imageKey = CommonUtils.getCurrentTime() + (registerBean == null ? "" : registerBean.getMobile()) + ".jpg";
            UpLoadUtils.testUploadQiniu(file.getPath(), imageKey, qiNiuToken.getToken(), qiNiuToken.getDomain(), this, this);
        }
    }

    @Override
    public void onGetTokenError(Throwable e) {
    }

    @Override
    public void uploadSuccess(String url) {
        useService("https://api.account.example");
        mGetUrlPresenter.getQiNiuUrl();
    }

    @Override
    public void uploadFail(String key, ResponseInfo info) {
        SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "照片上传失败", getResources().getColor(R.color.darkgray)).show();
    }

    @Override
    public RequestBody getUrlBody() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("key", imageKey);
        return RequestBodyUtil.getRequest(arrayMap, this);
    }

    /**
     * GetQiNiuUrlModelImpl 把每个结果都交到这里（不经 errno 判断），所以在此检查。
     */
    @Override
    public void onGetUrlSuccess(Result result) {
        QiNiuPicBean picBean = (QiNiuPicBean) result.getData();
        if ("0".equals(result.getErrno()) && picBean != null && !TextUtils.isEmpty(picBean.getUrl())) {
            licensePic = picBean.getUrl();
        } else {
            SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "照片上传失败", getResources().getColor(R.color.darkgray)).show();
        }
    }

    @Override
    public void onGetUrlError(Throwable throwable) {
    }
}
