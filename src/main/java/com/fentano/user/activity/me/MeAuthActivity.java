/*
 * Lawyer certification form. initView builds the account service and presenter, a fixed cache file
 * for the licence photo, and a PhotoUpload whose callback stores the uploaded photo's url in
 * licensePic; it also fills in the name from the saved user. Picking fields goes through
 * RegisterPickSkillActivity for a result, and choosing a photo through PhotoUpload's popup.
 * Results arrive in onActivityResult: a camera photo is uploaded as is, an album photo is first
 * copied into the same file. Submit checks the text, the fields and licensePic before lawyerAuth,
 * which reads getLawyerAuthBody.
 */
package com.fentano.user.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.user.R;
import com.fentano.user.activity.me.contract.LawyerAuthContract;
import com.fentano.user.activity.me.presenter.LawyerAuthPresenterImp;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.FieldBean;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.FileUtil;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;
import com.fentano.user.utils.photoUtils.PhotoUpload;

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
public class MeAuthActivity extends FentanoUserBaseActivity implements LawyerAuthContract.View {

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

    /**
     * onActivityResult tells the field-picker result apart from PhotoUpload's two photo request
     * codes by this value.
     */
    private static final int REQUEST_CODE_FIELD = 3;// 擅长领域

    private LawyerAuthPresenterImp mAuthPresenter;

    /**
     * Fields chosen in the picker; null until the first result, and sent back to the picker as
     * intent_pick_field when it is opened again.
     */
    private ArrayList<FieldBean> fields;
    /**
     * 执业证照片上传后的地址；上传完成前为 null。
     */
    private String licensePic;
    /**
     * One file serves both camera and album photos, so each new photo overwrites the last.
     */
    private File file;
    private PhotoUpload photoUpload;

    @Override
    protected int setContentView() {
        return R.layout.activity_me_auth;
    }

    @Override
    protected void initView() {
        super.initView();
        mText_title.setText("律师认证");
        mImage_back.setVisibility(View.VISIBLE);
        // Unlike the login screens, the service here is built without the default header argument.
        apiManagerService = new ApiManagerService(RetrofitManager.getInstance(this, "https://api.account.example").getRetrofit());
        mAuthPresenter = new LawyerAuthPresenterImp(this);
        file = new File(FileUtil.getCachePath(this), "lawyer-license.jpg");
        photoUpload = new PhotoUpload(this, file, "照片上传失败", new PhotoUpload.Callback() {
            @Override
            public void onPhotoUrl(String url) {
                licensePic = url;
            }
        });
        RegisterBean registerBean = UserInfoUtil.getUserInfo(this);
        // With no saved user the name box stays empty for the user to fill in.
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
                // The extra is added only after a first pick, so the first launch of the picker
                // carries no selection.
                if (fields != null) {
                    intent.putExtra("intent_pick_field", fields);
                }
                startActivityForResult(intent, REQUEST_CODE_FIELD);
                break;
            case R.id.auth_photo:
                photoUpload.takePop(ll_auth_all);
                break;
            case R.id.auth_submit:
                // Values are trimmed, so whitespace-only input counts as empty. The
                // text-and-fields check comes first, so a blank form with no photo shows the
                // fill-in message rather than the photo message.
                if (TextUtils.isEmpty(authName.getText().toString().trim())
                        || TextUtils.isEmpty(authFirm.getText().toString().trim())
                        || TextUtils.isEmpty(authLicense.getText().toString().trim())
                        || fields == null || fields.isEmpty()) {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "请完整填写认证信息", getResources().getColor(R.color.darkgray)).show();
                } else if (licensePic == null) {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "请上传执业证照片", getResources().getColor(R.color.darkgray)).show();
                } else {
                    mAuthPresenter.lawyerAuth();
                }
                break;
        }
    }

    /**
     * 相册图片复制到本页的照片文件，之后与拍照的照片同样处理。
     */
    private boolean copyToFile(Uri source) {
        InputStream in = null;
        OutputStream out = null;
        // Returns false when the resolver gives no stream or an IOException occurs; the upload
        // runs only on true. Both streams are closed in finally, and errors while closing are
        // ignored.
        try {
            in = getContentResolver().openInputStream(source);
            if (in == null) {
                return false;
            }
            // FileOutputStream truncates the file, so the earlier photo is replaced rather than
            // appended to.
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1; a 20000-byte image is read as 8192,
            // 8192 and 3616 bytes.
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

    private void uploadPhoto() {
        // Clearing first blocks submit until the callback delivers the new url, so an old url is
        // never sent for a new photo.
        licensePic = null;
        photoUpload.upload(authPhoto);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, album or picker changes nothing, so earlier fields and photo remain.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PhotoUpload.REQUEST_CODE_TAKE_PHOTO:
                // A camera result is uploaded directly from file; only album results are copied
                // first.
                uploadPhoto();
                break;
            case PhotoUpload.REQUEST_CODE_ALBUM:
                // Each check guards the next: a result without data or a uri, or a failed copy,
                // leads to no upload.
                if (data != null && data.getData() != null && copyToFile(data.getData())) {
                    uploadPhoto();
                }
                break;
            case REQUEST_CODE_FIELD:
                fields = (ArrayList<FieldBean>) data.getSerializableExtra("intent_pick_field");
                StringBuilder names = new StringBuilder();
                for (FieldBean field : fields) {
                    // The separator is added only when the builder already has text, so fields
                    // named A and B show as "A、B".
                    names.append(names.length() == 0 ? "" : "、").append(field.getTypename());
                }
                authField.setText(names);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PhotoUpload returns true when the request code is one of its own permission requests;
        // other codes go to the superclass.
        if (!photoUpload.onRequestPermissionsResult(requestCode, grantResults)) {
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
            // Same separator rule as the field label: values 2 and 5 become "2,5".
            cids.append(cids.length() == 0 ? "" : ",").append(field.getValue());
        }
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("true_name", authName.getText().toString().trim());
        arrayMap.put("office_name", authFirm.getText().toString().trim());
        arrayMap.put("license_no", authLicense.getText().toString().trim());
        arrayMap.put("field", cids.toString());
        // licensePic is not null here, because the submit branch calls lawyerAuth only after
        // checking it.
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
}
