/*
 * Shows the signed-in user's profile (avatar, nickname, signature, city, gender) and lets the user
 * edit it through dialogs before sending the result to the server through BalancePresenter. A
 * picked or captured photo only sets headPath here. Pressing the ok view first uploads that image,
 * and the presenter's imageSucceed callback then sends the profile fields. Without a new image,
 * the fields are sent with an empty avatar. TakePhoto is wrapped in a permission proxy: invoke,
 * onRequestPermissionsResult and onActivityResult all have to forward to it for picking and
 * capturing to finish. The activity is registered on RxBus between onCreate and onDestroy, which
 * lets City events update the city row.
 */
package haha.client.ui.me;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.common.base.Strings;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.BallDetail;
import haha.client.bean.BallDetailBean;
import haha.client.bean.Charge;
import haha.client.bean.Join;
import haha.client.bean.LoginOkBean;
import haha.client.bean.OpenBean;
import haha.client.bean.SiteDetailBean;
import haha.client.bean.SprkeBean;
import haha.client.bean.UpUserInfo;
import haha.client.model.account.AccountManager;
import haha.client.model.rx.Message;
import haha.client.rxbus.City;
import haha.client.rxbus.SetInfo;
import haha.client.ui.me.constance.BalanceConstance;
import haha.client.ui.me.presenter.BalancePresenter;
import haha.client.util.SnackbarUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

public class MyActivity extends RootActivity<BalancePresenter> implements BalanceConstance.View , View.OnClickListener , InvokeListener , TakePhoto.TakeResultListener {
    @BindView(R.id.toolbar)     Toolbar toolbar;
    @BindView(R.id.tv_toolbar)  TextView tv_toolabr;
    @BindView(R.id.view_main)  LinearLayout view_main;
    @BindView(R.id.user_head)  CircleImageView circleImageView;
    @BindView(R.id.input_nickname)    TextView input_nickname;
    @BindView(R.id.input_signature)   TextView input_signature;
    @BindView(R.id.input_city)        TextView input_city;
    @BindView(R.id.input_gender)   TextView input_gender;
    @BindView(R.id.head)      RelativeLayout head;
    @BindView(R.id.nickname)  RelativeLayout nickname;
    @BindView(R.id.signature) RelativeLayout signature;
    @BindView(R.id.gender)    RelativeLayout gender;
    @BindView(R.id.address)   RelativeLayout address;

    @BindView(R.id.ok)    TextView ok;


    /**
     * Proxied TakePhotoImpl, created once by getTakePhoto in initData; getPhoto and
     * onActivityResult use it, so initData must run before any photo action.
     */
    private TakePhoto takePhoto;
    /**
     * Holds a call that TakePhoto put on hold for a permission prompt (WAIT), so that
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;
    private RxPermissions rxPermissions;
    private TResult tResult;
    /**
     * Compressed path of the last image TakePhoto returned. When non-empty, setInfo uploads it
     * before saving the profile; it keeps its value after the upload.
     */
    private String headPath;
    /**
     * Shared by the nickname and signature dialogs, whose save and cancel lambdas read this field
     * when clicked, so it always points at the most recently created of the two.
     */
    private AlertDialog dialog;

    @Override
    protected int getLayout() {
        return R.layout.avtivity_my;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for @Subscribe methods such as getCity; onDestroy unregisters, so events
        // arrive only while the activity lives.
        RxBus.Companion.get().register(this);
        setToolBar(toolbar,tv_toolabr,"我的资料");
        initListener();
        initData();
    }

    @Subscribe
    public void getCity(City city){
        if(!Strings.isNullOrEmpty(city.name)){
            input_city.setText(city.name);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted just before unregistering, so it goes out every time the screen closes, whether
        // or not a save happened.
        RxBus.Companion.get().post(new UpUserInfo());
        RxBus.Companion.get().unRegister(this);
    }

    /**
     * Fills the rows from the cached current user; the avatar is loaded only when its URL is
     * non-empty, and empty text fields are shown as "". The user is cast to LoginOkBean each time
     * it is read.
     */
    private void initData() {
        LoginOkBean loginOkBean = (LoginOkBean) AccountManager.getInstance(this).getCurrentUser();
        // Builds the TakePhoto proxy here so it exists before the avatar dialog can be opened.
        getTakePhoto();
        if(!Strings.isNullOrEmpty(((LoginOkBean) AccountManager.getInstance(this).getCurrentUser()).getAvatar())){
            Glide.with(this).load(((LoginOkBean) AccountManager.getInstance(this).getCurrentUser()).getAvatar()).centerCrop().into(circleImageView);
        }
        if(!Strings.isNullOrEmpty(loginOkBean.getNickname())){
            input_nickname.setText(loginOkBean.getNickname());
        }else{
            input_nickname.setText("");
        }
        if(!Strings.isNullOrEmpty(loginOkBean.getRemark())){
            input_signature.setText(loginOkBean.getRemark());
        }else{
            input_signature.setText("");
        }
        if(!Strings.isNullOrEmpty(loginOkBean.getCity())){
            input_city.setText(loginOkBean.getCity());
        }else{
            input_city.setText("");
        }
        // Gender 0 shows the male label; any other value shows the female label. imageSucceed and
        // setInfo reverse this mapping when sending.
        if(loginOkBean.getGender()==0){
            input_gender.setText("男");
        }else{
            input_gender.setText("女");
        }
    }

    private void initListener() {
        // RxPermissions is bound to this activity, and showImageDialog uses it to ask for the
        // camera permission.
        rxPermissions = new RxPermissions(this);
        head.setOnClickListener(this);
        nickname.setOnClickListener(this);
        signature.setOnClickListener(this);
        gender.setOnClickListener(this);
        address.setOnClickListener(this);
        ok.setOnClickListener(this);
    }


    @Override
    public void authSucceed(String s) {

    }

    @Override
    public void OpenSucceed(OpenBean openBean) {

    }

    @Override
    public void WXZFBPay(Charge charge) {

    }

    @Override
    public void YEPay(Message message) {

    }

    @Override
    public void OpenField(String s) {

    }

    /**
     * Called after the avatar upload succeeds, with s used as the avatar value (null or empty
     * becomes ""). It reads the current text of the rows, so edits made while the upload is
     * running are included; for example a "男" gender row is sent as 0 and anything else as 1.
     */
    @Override
    public void imageSucceed(String s) {
        mPresenter.setInfo(Strings.isNullOrEmpty(s)?"":s,
                Strings.isNullOrEmpty(input_nickname.getText().toString())?"":input_nickname.getText().toString(),
                "男".equals(input_gender.getText().toString())?0:1,
                Strings.isNullOrEmpty(input_city.getText().toString())?"":input_city.getText().toString(),
                Strings.isNullOrEmpty(input_signature.getText().toString())?"":input_signature.getText().toString());
    }

    @Override
    public void imageField(String s) {

    }

    /**
     * Posts SetInfo(true) so that other bus subscribers can refresh after a successful save.
     */
    @Override
    public void setSucceed(String s) {
        SnackbarUtil.show(view_main, "设置成功");
        RxBus.Companion.get().post(new SetInfo(true));
    }

    @Override
    public void setField(String s) {
        SnackbarUtil.show(view_main, "设置失败");
    }

    @Override
    public void authField(String s) {

    }

    @Override
    public void sendSucceed(String s) {

    }

    @Override
    public void sendField(String s) {

    }

    @Override
    public void amendSucceed(String s) {

    }

    @Override
    public void amendField(String s) {

    }

    @Override
    public void BallSucceed(BallDetailBean ballDetailBean) {

    }

    @Override
    public void BallField(String s) {

    }

    @Override
    public void SpeakMoreSucceed(List<SprkeBean> ballDetailBean) {

    }

    @Override
    public void SpeakMoreField(String s) {

    }

    @Override
    public void SpeakSucceed(List<SprkeBean> sprkeBean) {

    }

    @Override
    public void SpeakField(String s) {

    }

    @Override
    public void getSiteDetailSucceed(SiteDetailBean siteDetailBean) {

    }

    @Override
    public void getSiteDetailField(String s) {

    }

    @Override
    public void CommentSucceed(String s) {

    }

    @Override
    public void CommentField(String s) {

    }

    @Override
    public void getInfo(LoginOkBean loginOkBean) {

    }

    @Override
    public void getBallDetailSucceed(BallDetail ballDetail) {

    }

    @Override
    public void getBallDetailField(String s) {

    }

    @Override
    public void YuQiuWXZFBPay(Charge charge) {

    }

    @Override
    public void YuQiuYEPay(Message message) {

    }

    @Override
    public void getYueQiuDingDan(Join join) {

    }

    @Override
    public void cancelSite(String s) {

    }

    @Override
    public void onClick(View v) {
        // Routes each profile row to its editor; only R.id.ok sends anything to the server.
        switch (v.getId()){
            case R.id.ok:
                setInfo();
                break;
            case R.id.address:
                startActivity(new Intent(this,CityActivity.class));
                break;
            case R.id.head:
                showImageDialog();
                break;
            case R.id.nickname:
                showNickNameDialog();
                break;
            case R.id.gender:
                showGenderDialog();
                break;
            case R.id.signature:
                showSignatureDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the save path: with a pending image, Glide decodes headPath into a Bitmap and the
     * callback writes it to a JPEG, wraps it as multipart and calls images, and saving then
     * continues in imageSucceed. Otherwise setInfo is called directly with an empty avatar and the
     * same field mapping.
     */
    private void setInfo() {
        if(!Strings.isNullOrEmpty(headPath)){
            Glide.with(this).load(new File(headPath)).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    File avatarFile = BitmapFile(resource);
                    if (!avatarFile.exists()) {
                        SnackbarUtil.show(view_main, "设置失败");
                        return;
                    }
                    mPresenter.images(getMultipartBody(avatarFile));
                }
            });
        }else{
            mPresenter.setInfo("",
                    Strings.isNullOrEmpty(input_nickname.getText().toString())?"":input_nickname.getText().toString(),
                    "男".equals(input_gender.getText().toString())?0:1,
                    Strings.isNullOrEmpty(input_city.getText().toString())?"":input_city.getText().toString(),
                    Strings.isNullOrEmpty(input_signature.getText().toString())?"":input_signature.getText().toString());
        }
    }
    /**
     * Re-encodes the bitmap as JPEG at quality 100 into a new timestamped file in the external
     * storage root. The file object is returned even when writing threw an IOException, but the
     * partly written file is then deleted.
     */
    public File BitmapFile(Bitmap bmp) {
        File file = new File(Environment.getExternalStorageDirectory(), "Sport" + System.currentTimeMillis() + ".jpg");
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    file.delete();
                }
            }
        }
        return file;
    }

    public MultipartBody.Part getMultipartBody(File file)
    {
        // Sends the file body with the "multipart/form-data" media type, under the form field name
        // "file" and using the file's own name.
        RequestBody imageBody = RequestBody.create( MediaType.parse("multipart/form-data"), file);
       return MultipartBody.Part.createFormData("file", file.getName(), imageBody);
    }

    private void showSignatureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_signature,null);
        EditText editText = (EditText)view.findViewById(R.id.input);
        TextView cancel = (TextView)view.findViewById(R.id.cancel);
        TextView save = (TextView)view.findViewById(R.id.save);
        // An empty input is rejected with a snackbar and the dialog stays open; a non-empty input
        // closes it and updates only the signature row, which is not sent until ok is pressed.
        save.setOnClickListener(v -> {
            if(!Strings.isNullOrEmpty(editText.getText().toString())){
                dialog.dismiss();
                input_signature.setText(editText.getText().toString());
            }else{
                SnackbarUtil.show(view_main, "签名不能为空");
            }
        });
        cancel.setOnClickListener(v ->{
            dialog.dismiss();
        });
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
    }

    private void showGenderDialog() {
        // This local dialog hides the dialog field, so the gender sheet never changes the shared
        // AlertDialog.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_grand,null);
        dialog.setContentView(view);
        View set = view.findViewById(R.id.set_password);
        // In the dialog_grand layout the set_password view chooses the male label and the cancel
        // view chooses the female label, so closing the sheet by touching outside leaves gender as
        // it was.
        set.setOnClickListener(v1 -> {
            input_gender.setText("男");
            dialog.dismiss();
        });
        View cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(v1 -> {
            input_gender.setText("女");
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showNickNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_nickname,null);
        EditText editText = (EditText)view.findViewById(R.id.input);
        TextView cancel = (TextView)view.findViewById(R.id.cancel);
        TextView save = (TextView)view.findViewById(R.id.save);
        // Same rule as the signature dialog: empty nicknames are refused and the row changes only
        // when the input has text.
        save.setOnClickListener(v -> {
            if(!Strings.isNullOrEmpty(editText.getText().toString())){
                dialog.dismiss();
                input_nickname.setText(editText.getText().toString());
            }else{
                SnackbarUtil.show(view_main, "昵称不能为空");
            }
        });
        cancel.setOnClickListener(v ->{
            dialog.dismiss();
        });
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
    }

    private void showImageDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_image,null);
        dialog.setContentView(view);
        View set = view.findViewById(R.id.set_password);
        set.setOnClickListener(v1 -> {
            // Both choices ask for the camera permission first. Here, once it is granted,
            // getPhoto(1) picks from the gallery; in both cases the sheet closes after the answer,
            // whether or not the permission was granted.
            rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            // `granted` is true if the permission is granted
                            getPhoto(1,takePhoto);
                        } else {
                            SnackbarUtil.show(view_main, "权限不够");
                        }
                        dialog.dismiss();
                    });
        });
        View cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(v1 -> {
            // The second option captures a new photo through getPhoto(2) after the camera
            // permission is granted.
            rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            // `granted` is true if the permission is granted
                            getPhoto(2,takePhoto);
                        } else {
                            SnackbarUtil.show(view_main, "权限不够");
                        }
                        dialog.dismiss();
                    });
        });
        dialog.show();
    }

    /**
     * Flag 1 picks a single image from the gallery, and flag 2 captures into a new timestamped
     * file in external storage. Compression and options are set on every call, before either
     * action; any other flag sets them and then does nothing.
     */
    public void getPhoto(int flag , TakePhoto takePhoto){
        //创建file对象，用于存储拍照后的图片
        File file = new File(Environment.getExternalStorageDirectory(), "Sport" + System.currentTimeMillis() + ".jpg");
        // Creates the parent directory if it is missing.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        switch (flag) {
            case 1://从相册选取
                takePhoto.onPickMultiple(1);
                break;
            case 2://拍照
                takePhoto.onPickFromCapture(imageUri);
                break;
        }
    }

    private void configCompress(TakePhoto takePhoto) {
        // Max size is 102400, and max pixel is the larger of width and height, so 800 here.
        // Keeping the raw file is on, and a progress bar is shown while compressing.
        int maxSize = Integer.parseInt("102400");
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");
        boolean showProgressBar = true;
        boolean enableRawFile = true;
        CompressConfig config;
        config = new CompressConfig.Builder()
                            .setMaxSize(maxSize)
                            .setMaxPixel(width >= height ? width : height)
                            .enableReserveRaw(enableRawFile)
                            .create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses TakePhoto's own gallery and turns on image correction for every pick or capture.
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Sorts the permission result by type, and then lets PermissionManager resume or drop the
        // call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gives the gallery or camera result to TakePhoto, which then reports it through
        // takeSuccess, takeFail or takeCancel.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void getTakePhoto(){
     if (takePhoto == null) {
            // The invocation handler wraps TakePhotoImpl so that each TakePhoto call goes through
            // invoke below for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        tResult = result;
        // Only the compressed path is used; if it is empty, the preview and headPath keep their
        // earlier values.
        if (null != tResult && !Strings.isNullOrEmpty(tResult.getImage().getCompressPath())) {
            Glide.with(this).load(tResult.getImage().getCompressPath()).centerCrop().into(circleImageView);
            headPath = tResult.getImage().getCompressPath();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        SnackbarUtil.show(view_main, "获取照片失败");
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions the called TakePhoto method needs. On WAIT the call is kept for
        // onRequestPermissionsResult, and the type is returned so the proxy knows whether to go
        // on.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
