package haha.client.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.base.Strings;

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
import haha.client.model.rx.Message;
import haha.client.ui.me.constance.BalanceConstance;
import haha.client.ui.me.presenter.BalancePresenter;
import haha.client.util.DensityUtil;
import haha.client.util.SnackbarUtil;
import haha.client.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布动态: publishes a post (text and up to 9 photos), uploading each photo first.
 */
public class PublishHotActivity extends RootActivity<BalancePresenter> implements BalanceConstance.View {

    private static final int REQUEST_PHOTO = 1;
    private static final int MAX_PHOTOS = 9;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.images)
    LinearLayout images;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.view_main)
    RelativeLayout view_main;
    /**
     * Copies of the chosen photos, in the order of their thumbnails in images.
     */
    private List<File> photos = new ArrayList<>();
    /**
     * Urls returned by the uploads of the current publish; it is sent once it holds one per photo.
     */
    private List<String> imageUrls = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_publish_hot;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, tv_toolbar, "发布动态");
        tv_right.setText("发布");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(v -> publish());
        add.setOnClickListener(v -> {
            if (photos.size() >= MAX_PHOTOS) {
                SnackbarUtil.show(view_main, "最多选择9张照片");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PHOTO);
        });
    }

    private void publish() {
        if (Strings.isNullOrEmpty(content.getText().toString())) {
            SnackbarUtil.show(view_main, "发表内容不能为空");
        } else if (photos.isEmpty()) {
            mPresenter.publish(content.getText().toString(), new String[0]);
        } else {
            imageUrls.clear();
            for (File photo : photos) {
                mPresenter.images(MultipartBody.Part.createFormData("file", photo.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), photo)));
            }
        }
    }

    /**
     * Keeps a copy of the chosen photo and shows its thumbnail; a tap on the thumbnail drops it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PHOTO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        File file = new File(getCacheDir(), "hot" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            SnackbarUtil.show(view_main, "获取照片失败");
            return;
        }
        photos.add(file);
        ImageView image = new ImageView(this);
        int size = DensityUtil.dip2px(this, 70);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = DensityUtil.dip2px(this, 8);
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageURI(Uri.fromFile(file));
        image.setOnClickListener(v -> {
            photos.remove(images.indexOfChild(v));
            images.removeView(v);
        });
        images.addView(image);
    }

    @Override
    public void imageSucceed(String url) {
        imageUrls.add(url);
        if (imageUrls.size() == photos.size()) {
            mPresenter.publish(content.getText().toString(), imageUrls.toArray(new String[0]));
        }
    }

    @Override
    public void imageField(String message) {
        SnackbarUtil.show(view_main, message);
        imageUrls.clear();
    }

    /**
     * BalancePresenter.publish answers through the amend callbacks.
     */
    @Override
    public void amendSucceed(String message) {
        ToastUtil.shortShow("发布成功");
        finish();
    }

    @Override
    public void amendField(String message) {
        SnackbarUtil.show(view_main, "发布失败");
    }

    @Override
    public void getInfo(LoginOkBean user) {

    }

    @Override
    public void BallSucceed(BallDetailBean bean) {

    }

    @Override
    public void BallField(String message) {

    }

    @Override
    public void getSiteDetailSucceed(SiteDetailBean detail) {

    }

    @Override
    public void getSiteDetailField(String message) {

    }

    @Override
    public void sendSucceed(String message) {

    }

    @Override
    public void sendField(String message) {

    }

    @Override
    public void getYueQiuDingDan(Join order) {

    }

    @Override
    public void getBallDetailSucceed(BallDetail bean) {

    }

    @Override
    public void getBallDetailField(String message) {

    }

    @Override
    public void OpenSucceed(OpenBean bean) {

    }

    @Override
    public void OpenField(String message) {

    }

    @Override
    public void SpeakSucceed(List<SprkeBean> bean) {

    }

    @Override
    public void SpeakField(String message) {

    }

    @Override
    public void SpeakMoreSucceed(List<SprkeBean> bea) {

    }

    @Override
    public void SpeakMoreField(String message) {

    }

    @Override
    public void CommentSucceed(String message) {

    }

    @Override
    public void CommentField(String message) {

    }

    @Override
    public void setSucceed(String message) {

    }

    @Override
    public void setField(String message) {

    }

    @Override
    public void authField(String message) {

    }

    @Override
    public void authSucceed(String message) {

    }

    @Override
    public void YEPay(Message message) {

    }

    @Override
    public void WXZFBPay(Charge charge) {

    }

    @Override
    public void YuQiuYEPay(Message message) {

    }

    @Override
    public void YuQiuWXZFBPay(Charge charge) {

    }

    @Override
    public void cancelSite(String message) {

    }
}
