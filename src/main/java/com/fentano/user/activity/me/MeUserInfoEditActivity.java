/*
 * Edits the signed-in user's profile and saves it in one request. initView loads the stored user
 * info, fills the views and seeds the avatar, sex and city fields that are sent later. Taps open a
 * name dialog, a sex list, the field picker, the city picker or the photo menu, and their results
 * come back through onActivityResult. A picked or taken photo is cropped into the cache file and
 * uploaded by PhotoUpload, whose callback replaces the avatar URL. Save asks the presenter to
 * update; the presenter collects values through getUpdateBody, and success closes the screen.
 */
package com.fentano.user.activity.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.GlideUtil;
import com.fentano.user.R;
import com.fentano.user.activity.common.FieldActivity;
import com.fentano.user.activity.common.PickCityActivity;
import com.fentano.user.activity.me.contract.UpdateInfoContract;
import com.fentano.user.activity.me.presenter.UpdateInfoPresenterImpl;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.CityListBean;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.ui.CircleImageView;
import com.fentano.user.utils.CommonUtils;
import com.fentano.user.utils.FileUtil;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;
import com.fentano.user.utils.photoUtils.CropUtils;
import com.fentano.user.utils.photoUtils.PhotoUpload;

import java.io.File;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 编辑资料：头像（拍照/相册 -> 裁剪 -> 七牛上传 -> getQiNiuImgUrl 取地址）、姓名、性别、行业（领域选择）、
 * 公司、职业、城市（城市选择）、个性签名，"保存"时一起提交 updateUserInfo。
 * 保存成功后关闭，MeUserInfoActivity 回到前台时会重新获取并保存用户信息。
 */
public class MeUserInfoEditActivity extends FentanoUserBaseActivity implements UpdateInfoContract.View {

    @BindView(R.id.tv_title_center)
    TextView mText_title;
    @BindView(R.id.tv_title_right)
    TextView mText_right;
    @BindView(R.id.iv_base_activity_back)
    ImageView mImage_back;
    @BindView(R.id.fragment_me_icon)
    CircleImageView fragmentMeIcon;
    @BindView(R.id.fragment_me_name)
    TextView fragmentMeName;
    @BindView(R.id.user_rl_name)
    RelativeLayout userRlName;
    @BindView(R.id.user_line_sex)
    View userLineSex;
    @BindView(R.id.user_rl_sex)
    RelativeLayout userRlSex;
    @BindView(R.id.user_rl_phone)
    RelativeLayout userRlPhone;
    @BindView(R.id.user_rl_industry)
    RelativeLayout userRlIndustry;
    @BindView(R.id.user_rl_company)
    RelativeLayout userRlCompany;
    @BindView(R.id.user_rl_profession)
    RelativeLayout userRlProfession;
    @BindView(R.id.user_rl_location)
    RelativeLayout userRlLocation;
    @BindView(R.id.text_sex)
    TextView textSex;
    @BindView(R.id.text_mobile)
    TextView textMobile;
    @BindView(R.id.edit_industry)
    EditText editIndustry;
    @BindView(R.id.edit_company)
    EditText editCompany;
    @BindView(R.id.edit_profession)
    EditText editProfession;
    @BindView(R.id.edit_city)
    TextView editCity;
    @BindView(R.id.edit_qianming)
    EditText editSign;
    @BindView(R.id.ll_register_all)
    LinearLayout ll_register_all;

    /**
     * These codes must differ from PhotoUpload.REQUEST_CODE_ALBUM and REQUEST_CODE_TAKE_PHOTO,
     * because all five are case labels in the same switch and duplicate labels would not compile.
     */
    private static final int REQUEST_CODE_CROP_PHOTO = 3;// 裁剪
    private static final int REQUEST_CODE_CITY = 4;// 城市
    private static final int REQUEST_CODE_FIELD = 5;// 行业（领域）

    /**
     * 性别取值 "0" 保密、"1" 男、"2" 女，与 MeUserInfoActivity 的显示一致。
     */
    private static final String[] SEX_NAMES = {"保密", "男", "女"};

    private UpdateInfoPresenterImpl mUpdateInfoPresenter;

    private RegisterBean registerBean;
    /**
     * Holds the URL sent as "avatar". It starts as the stored one and is replaced by whatever
     * PhotoUpload's callback reports, so saving before an upload finishes sends the old URL.
     */
    private String avatar;
    /**
     * Kept as the code string, not the label, so a stored value outside "0" to "2" is sent back
     * unchanged.
     */
    private String sex;
    /**
     * The city code sent on save. The view shows only the name, so this field and editCity are
     * updated together.
     */
    private String city;
    /**
     * A fixed cache file: the crop writes to it and PhotoUpload uploads from it, so each new crop
     * overwrites the last one.
     */
    private File file;
    private PhotoUpload photoUpload;

    @Override
    protected int setContentView() {
        return R.layout.activity_me_user_edit;
    }

    @Override
    protected void initView() {
        super.initView();
        mText_title.setText("编辑资料");
        mText_right.setText("保存");
        mImage_back.setVisibility(View.VISIBLE);
        apiManagerService = new ApiManagerService(RetrofitManager.getInstance(this, "https://api.account.example").getRetrofit());
        mUpdateInfoPresenter = new UpdateInfoPresenterImpl(this);
        file = new File(FileUtil.getCachePath(this), "user-avatar.jpg");
        photoUpload = new PhotoUpload(this, file, "头像上传失败", new PhotoUpload.Callback() {
            @Override
            public void onPhotoUrl(String url) {
                // The callback only records the URL; nothing reaches the server until the user
                // taps save.
                avatar = url;
            }
        });
        registerBean = UserInfoUtil.getUserInfo(this);
        // With no stored user, the views stay empty and avatar, sex and city stay null.
        if (registerBean != null) {
            avatar = registerBean.getAvatar();
            GlideUtil.getInstance().loadImage(getApplicationContext(), fragmentMeIcon, avatar, true);
            fragmentMeName.setText(registerBean.getTrue_name());
            setSex(registerBean.getSex());
            textMobile.setText(CommonUtils.replaceMobile(registerBean.getMobile()));
            editIndustry.setText(registerBean.getIndustry());
            editCompany.setText(registerBean.getCompany());
            editProfession.setText(registerBean.getProfession());
            city = registerBean.getCity();
            editCity.setText(cityName(city));
            editSign.setText(registerBean.getSignature());
        }
    }

    private void setSex(String value) {
        sex = value;
        // Only "0", "1" and "2" index SEX_NAMES. Any other value, null included, is stored but
        // leaves the label unchanged, which also keeps Integer.valueOf from failing.
        if ("0".equals(value) || "1".equals(value) || "2".equals(value)) {
            textSex.setText(SEX_NAMES[Integer.valueOf(value)]);
        }
    }

    /**
     * 城市编码换成名称（启动页缓存的城市表）；查不到时为空。
     */
    private String cityName(String code) {
        // Returns "" for an empty code or when no city table is cached. A code missing from the
        // table also gives "", so editCity stays blank.
        if (TextUtils.isEmpty(code) || WQUtils.getCityConfigBean(this) == null) {
            return "";
        }
        List<CityListBean> cities = WQUtils.getCityConfigBean(this).getAll();
        for (CityListBean bean : cities) {
            if (code.equals(bean.getCode())) {
                return bean.getCity();
            }
        }
        return "";
    }

    @OnClick({R.id.tv_title_right, R.id.iv_base_activity_back, R.id.fragment_me_icon, R.id.fragment_me_name,
            R.id.user_rl_sex, R.id.user_rl_industry, R.id.user_rl_location})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Save sends every field at once through getUpdateBody, whether or not it was
                // changed.
                mUpdateInfoPresenter.updateInfo();
                break;
            case R.id.fragment_me_icon:
                photoUpload.takePop(ll_register_all);
                break;
            case R.id.fragment_me_name:
                editName();
                break;
            case R.id.user_rl_sex:
                // The list index is the sex code: picking "女" at index 2 stores "2", which matches
                // SEX_NAMES.
                new AlertDialog.Builder(this).setItems(SEX_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setSex(String.valueOf(which));
                    }
                }).show();
                break;
            case R.id.user_rl_industry:
                startActivityForResult(new Intent(this, FieldActivity.class), REQUEST_CODE_FIELD);
                break;
            case R.id.user_rl_location:
                startActivityForResult(new Intent(this, PickCityActivity.class), REQUEST_CODE_CITY);
                break;
        }
    }

    private void editName() {
        final EditText input = new EditText(this);
        input.setSingleLine(true);
        // The dialog starts with the current name, and confirming changes only the label; the name
        // reaches the server at save time.
        input.setText(fragmentMeName.getText());
        new AlertDialog.Builder(this).setTitle("姓名").setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fragmentMeName.setText(input.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    private void startPhotoZoom(Uri source) {
        // Uses the system crop action with a 1:1 aspect and JPEG output written to the shared
        // cache file. Read permission is granted so the cropper can open content URIs.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request, so a cancelled crop keeps the
        // previous avatar.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PhotoUpload.REQUEST_CODE_ALBUM:
                if (data != null && data.getData() != null) {
                    // Below Android N, the album URI is resolved to a real path and passed as a
                    // file URI. From N on, the content URI is passed unchanged, since file URIs
                    // can no longer be shared with other apps.
                    startPhotoZoom(Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                            ? Uri.parse("file:///" + CropUtils.getPath(this, data.getData())) : data.getData());
                }
                break;
            case PhotoUpload.REQUEST_CODE_TAKE_PHOTO:
                // The camera wrote to the URI that PhotoUpload supplied, so that URI, not the
                // result intent, is what gets cropped.
                startPhotoZoom(photoUpload.getUri());
                break;
            case REQUEST_CODE_CROP_PHOTO:
                photoUpload.upload(fragmentMeIcon);
                break;
            case REQUEST_CODE_CITY:
                // The code is what gets saved; the name is only displayed.
                city = data.getStringExtra("picked_city_code");
                editCity.setText(data.getStringExtra("picked_city"));
                break;
            case REQUEST_CODE_FIELD:
                // 第 0 项是"全部领域"，不是一个行业
                if (!"0".equals(data.getStringExtra("intent_pick_field"))) {
                    editIndustry.setText(data.getStringExtra("intent_pick_field_name"));
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PhotoUpload handles its own permission requests and returns true when it consumed this
        // result. Any other result goes to the base class.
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
    public RequestBody getUpdateBody() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // Text fields are trimmed. Avatar, sex and city come from fields set by initView, the
        // pickers and the upload callback, not from views.
        arrayMap.put("avatar", avatar);
        arrayMap.put("true_name", fragmentMeName.getText().toString().trim());
        arrayMap.put("sex", sex);
        arrayMap.put("industry", editIndustry.getText().toString().trim());
        arrayMap.put("company", editCompany.getText().toString().trim());
        arrayMap.put("profession", editProfession.getText().toString().trim());
        arrayMap.put("city", city);
        arrayMap.put("signature", editSign.getText().toString().trim());
        return RequestBodyUtil.getRequest(arrayMap, this);
    }

    @Override
    public void updateInfoSuccess(Result result) {
        WQUtils.showToast(this, "保存成功");
        // This screen does not write the stored user info itself; closing it is all that happens
        // after a successful save.
        finish();
    }

    @Override
    public void updateInfoError(Throwable e) {
    }
}
