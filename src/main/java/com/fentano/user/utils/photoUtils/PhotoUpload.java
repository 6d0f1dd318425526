/*
 * Takes one photo from the choice of source to a hosted image address, for a page that extends
 * FentanoUserBaseActivity. takePop offers camera or album. The camera path goes through
 * PermissionUtil and, when a request was needed, through onRequestPermissionsResult before
 * takePhoto writes into file. Once the page has the photo in file it calls upload, which asks for
 * a token, sends file under a new imageKey and then asks for that key's address. apiManagerService
 * is replaced between the token and address steps, so getApiManager answers for whichever step is
 * running; imageKey must be set before getUrlBody runs.
 */
package com.fentano.user.utils.photoUtils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.user.R;
import com.fentano.user.activity.login.contract.GetQiNiuTokenContract;
import com.fentano.user.activity.login.presenter.GetQiNiuTokenPresenterImp;
import com.fentano.user.activity.me.contract.GetQiNiuUrlContract;
import com.fentano.user.activity.me.presenter.GetQiNiuUrlPresenterImpl;
import com.fentano.user.application.MyApplication;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.QiNiuPicBean;
import com.fentano.user.bean.QiNiuTokenBean;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.CommonUtils;
import com.fentano.user.utils.FileUtil;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UpLoadUtils;
import com.fentano.user.utils.UserInfoUtil;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;

import okhttp3.RequestBody;

/**
 * 编辑资料的头像和律师认证的执业证照片共用：弹出层选拍照（写入 file）或相册，页面在 onActivityResult 里
 * 处理 REQUEST_CODE_TAKE_PHOTO / REQUEST_CODE_ALBUM；照片到了 file 后 upload() 压缩、显示，取七牛 token
 * 上传，再用 key 换图片地址（getQiNiuImgUrl）交给 Callback，失败时提示 failText。
 */
public class PhotoUpload implements GetQiNiuTokenContract.View, GetQiNiuUrlContract.View, UpLoadUtils.UploadCallback {

    /**
     * The page compares these request codes in onActivityResult to tell a camera result from an
     * album pick.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 1;// 拍照
    public static final int REQUEST_CODE_ALBUM = 2;// 相册

    public interface Callback {
        void onPhotoUrl(String url);
    }

    private final FentanoUserBaseActivity activity;
    /**
     * Both halves use this file: takePhoto points the camera at it, and upload reads, shows and
     * sends it. The page must therefore have the photo here before it calls upload.
     */
    private final File file;
    /**
     * showFail shows this text when the upload or the address lookup fails.
     */
    private final String failText;
    private final Callback callback;
    private final GetQiNiuTokenPresenterImp mGetTokenPresenter;
    private final GetQiNiuUrlPresenterImpl mGetUrlPresenter;
    /**
     * Built in upload and built again in uploadSuccess with a different base address; it is null
     * until upload is first called.
     */
    private ApiManagerService apiManagerService;
    private PopupWindow pop1;
    /**
     * Set only by takePhoto, so it stays null after an album pick alone.
     */
    private Uri uri;
    /**
     * 正在上传的照片在七牛的 key，上传成功后用它换取图片地址。
     */
    private String imageKey;

    public PhotoUpload(FentanoUserBaseActivity activity, File file, String failText, Callback callback) {
        this.activity = activity;
        this.file = file;
        this.failText = failText;
        this.callback = callback;
        mGetTokenPresenter = new GetQiNiuTokenPresenterImp(this);
        mGetUrlPresenter = new GetQiNiuUrlPresenterImpl(this);
    }

    /**
     * 拍照时照片写入的地址（给裁剪用）。
     */
    public Uri getUri() {
        return uri;
    }

    /**
     * 照片来源：拍照、相册、取消（与注册页同一个弹出层），显示在 anchor 底部。
     */
    public void takePop(View anchor) {
        pop1 = new PopupWindow(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        pop1.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop1.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // An empty background drawable is set so that, together with focusable and outside
        // touchable, a touch outside the content can dismiss the popup.
        pop1.setBackgroundDrawable(new BitmapDrawable());
        pop1.setFocusable(true);
        pop1.setOutsideTouchable(true);
        pop1.setContentView(view);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera starts here only when permission is already granted. Otherwise the
                // request goes out with code 0, and takePhoto waits for
                // onRequestPermissionsResult.
                if (v.getId() == R.id.item_popupwindows_camera) {
                    if (PermissionUtil.hasCameraPermission(activity)) {
                        takePhoto();
                    }
                } else if (v.getId() == R.id.item_popupwindows_Photo) {
                    // The picked image comes back through the page's onActivityResult with
                    // REQUEST_CODE_ALBUM; nothing in this class reads it.
                    Intent pick = new Intent(Intent.ACTION_PICK);
                    pick.setType("image/*");
                    activity.startActivityForResult(pick, REQUEST_CODE_ALBUM);
                }
                // Every click handled here closes the popup, including the cancel item and the
                // parent area, after any intent has started.
                pop1.dismiss();
            }
        };
        view.findViewById(R.id.parent).setOnClickListener(listener);
        view.findViewById(R.id.item_popupwindows_camera).setOnClickListener(listener);
        view.findViewById(R.id.item_popupwindows_Photo).setOnClickListener(listener);
        view.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(listener);
        pop1.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void takePhoto() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(MyApplication.getInstance(), "com.fentano.user.fileprovider", file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The grant flags let the camera app write to the content Uri. With EXTRA_OUTPUT set, the
        // full image goes to file and not into the result intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * 页面的 onRequestPermissionsResult 先交给这里：请求码 0 是 PermissionUtil 申请的相机权限，
     * 允许了就去拍照。返回是否已处理。
     */
    public boolean onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Any other request code, an empty grantResults (an interrupted request) or a denial
        // returns false, so the page can handle the result itself.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
            return true;
        }
        return false;
    }

    /**
     * 压缩 file 并显示在 shown 上，再取七牛 token 上传。
     */
    public void upload(ImageView shown) {
        FileUtil.getSmallBitmap(activity, file.getPath());
        // The preview is set before any network step, so it stays visible even if a later step
        // fails.
        shown.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        // getApiManager returns this token-server instance until uploadSuccess replaces it.
        apiManagerService = new ApiManagerService(RetrofitManager.getInstance(activity, "https://api.account.sample.example").getRetrofit());
        mGetTokenPresenter.getQiNiuToken();
    }

    private void showFail() {
        SnackBarUtil.shortSnackbar(activity.getWindow().getDecorView(), failText, activity.getResources().getColor(R.color.darkgray)).show();
    }

    @Override
    public ApiManagerService getApiManager() {
        return apiManagerService;
    }

    @Override
    public FentanoUserBaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public RequestBody qiNiuTokenBody() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("key", "fentano-public");
        return RequestBodyUtil.getRequest(arrayMap, activity);
    }

    @Override
    public void onGetTokenSuccess(Result result) {
        QiNiuTokenBean qiNiuToken = (QiNiuTokenBean) result.getData();
        // A missing data object, token or domain ends the flow quietly: no upload starts and
        // failText does not appear.
        if (qiNiuToken != null && qiNiuToken.getToken() != null && qiNiuToken.getDomain() != null) {
            RegisterBean registerBean = UserInfoUtil.getUserInfo(activity);
            // The key is the current time text, then the saved mobile, then ".jpg". With time T
            // and mobile M it is "TM.jpg"; with no saved user it is just "T.jpg". It is kept for
            // getUrlBody.
            imageKey = CommonUtils.getCurrentTime() + (registerBean == null ? "" : registerBean.getMobile()) + ".jpg";
            UpLoadUtils.uploadQiniu(file.getPath(), imageKey, qiNiuToken.getToken(), qiNiuToken.getDomain(), activity, this);
        }
    }

    @Override
    public void onGetTokenError(Throwable e) {
    }

    @Override
    public void uploadSuccess(String url) {
        // The address lookup uses a different base address from the token request, so the service
        // is swapped before the presenter is asked.
        apiManagerService = new ApiManagerService(RetrofitManager.getInstance(activity, "https://api.account.example").getRetrofit());
        mGetUrlPresenter.getQiNiuUrl();
    }

    @Override
    public void uploadFail(String key, ResponseInfo info) {
        showFail();
    }

    @Override
    public RequestBody getUrlBody() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // Sends the key stored in onGetTokenSuccess for the file just uploaded.
        arrayMap.put("key", imageKey);
        return RequestBodyUtil.getRequest(arrayMap, activity);
    }

    /**
     * GetQiNiuUrlModelImpl 把每个结果都交到这里（不经 errno 判断），所以在此检查。
     */
    @Override
    public void onGetUrlSuccess(Result result) {
        QiNiuPicBean picBean = (QiNiuPicBean) result.getData();
        // Success needs errno "0", a data object and a non-empty url. For example, errno "0" with
        // an empty url still shows failText.
        if ("0".equals(result.getErrno()) && picBean != null && !TextUtils.isEmpty(picBean.getUrl())) {
            callback.onPhotoUrl(picBean.getUrl());
        } else {
            showFail();
        }
    }

    @Override
    public void onGetUrlError(Throwable throwable) {
    }
}
