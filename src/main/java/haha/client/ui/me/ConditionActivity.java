/*
 * Screen for writing a text post with attached photos: photos come from the album or the camera
 * through TakePhoto, are decoded into Bitmaps and shown in a three-column grid whose first cell is
 * always an add button. Taps in the grid travel over RxBus as ConImage (delete) and
 * ConImagePosition (open picker) events back into this activity, which is registered on the bus in
 * onCreate and unregistered in onDestroy. On publish, each photo is written to a JPEG file and
 * uploaded through the presenter one request per photo. imageSucceed collects the returned strings
 * and, once there is one per photo, calls publish with the text (text with no photo is published at
 * once); amendSucceed then closes the screen.
 */
package haha.client.ui.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import haha.client.rxbus.ConImage;
import haha.client.rxbus.ConImagePosition;
import haha.client.ui.me.constance.BalanceConstance;
import haha.client.ui.me.presenter.BalancePresenter;
import haha.client.util.SnackbarUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

/*
 * 发布动态场所
 * */

public class ConditionActivity extends RootActivity<BalancePresenter>
    implements InvokeListener,
    TakePhoto.TakeResultListener,
    BalanceConstance.View
{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.publish)
    TextView publish;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.view_main)
    RelativeLayout view_main;
    /**
     * Held while TakePhoto waits for a permission decision; set in invoke only when the check
     * returns WAIT.
     */
    private InvokeParam invokeParam;
    private RxPermissions rxPermissions;//权限管理
    private TakePhoto takePhoto;
    /**
     * Bitmaps backing the grid; the same list instance is handed to Adapter, which appends the
     * add-button image, so index 0 is that button and real photos start at 1.
     */
    private List<Bitmap> imageList;
    /**
     * Strings returned by each successful image upload, in arrival order; its size is compared
     * with the photo count to know when all uploads have answered.
     */
    private List<String> imagePath;
    /**
     * Array copy of imagePath, the form the presenter's publish call takes.
     */
    private String[] ImageUrl;
    /**
     * Uploads of the current publish that have not answered yet.
     */
    private int pendingUploads;
    /**
     * Set once an upload of the current publish fails; its later successes are then not collected.
     */
    private boolean uploadFailed;
    private Adapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        RxBus.Companion.get().register(this);
        init();
    }

    private void init()
    {
        imagePath = new ArrayList<>();
        setToolBar(toolbar, tv_toolbar, "");
        // Creates the TakePhoto proxy once; getPhoto relies on takePhoto being non-null.
        getTakePhoto();
        // Must exist before initRecyclerView, because the Adapter constructor adds the add-button
        // image into this list.
        imageList = new ArrayList<>();
        rxPermissions = new RxPermissions(this);
        initRecyclerView();

        /*
        * 点击事件
        * */
        publish.setOnClickListener(v-> {
            // Uploads start only when the text box holds something; with no photo attached the text
            // is published at once, otherwise the publish request is sent later from imageSucceed.
            if (!Strings.isNullOrEmpty(content.getText().toString())) {
                if (pendingUploads > 0) {
                    return;
                }
                if (imageList.size() == 1) {
                    mPresenter.publish(content.getText().toString(), new String[0]);
                }
                // Each photo is written to its own file and sent as a separate request, so three
                // photos give three images calls. All files are written before any upload starts.
                List<File> files = new ArrayList<>();
                for (int i = 1; i < imageList.size(); i++) {
                    File file = BitmapFile(imageList.get(i));
                    if (file == null) {
                        SnackbarUtil.show(view_main, "\u56fe\u7247\u4fdd\u5b58\u5931\u8d25");
                        return;
                    }
                    files.add(file);
                }
                imagePath.clear();
                uploadFailed = false;
                pendingUploads = files.size();
                for (File file : files) {
                    /*
                     * 逐张上传图片（第0项为添加按钮）
                     * */
                    mPresenter.images(getMultipartBody(file));
                }
            } else {
                // With empty text a message is shown and nothing is uploaded.
                SnackbarUtil.show(view_main, "\u53d1\u8868\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
            }
        });
    }

    /*
     * 将Bitmap变为file
     * */
    public File BitmapFile(Bitmap mbitmap)
    {
        // The name carries the current time in milliseconds, so each call gets a new file in the
        // external storage root.
        File file = new File(Environment.getExternalStorageDirectory(), "Sport" + System.currentTimeMillis() + ".jpg");
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the highest JPEG setting.
            mbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            // A write error is printed and null is returned.
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /*
        * 将图片转换为分段提交
        * */
    public MultipartBody.Part getMultipartBody(File RealPath)
    {
        // The whole file becomes the body, with media type multipart/form-data.
        RequestBody imagaBody
            = RequestBody.create(MediaType.parse("multipart/form-data"), RealPath);
        // The part is sent under the form field name file, with the file's own name as filename.
        MultipartBody.Part Multipart = MultipartBody.Part
            .createFormData
                ("file", RealPath.getName(), imagaBody);
        return Multipart;
    }

    /*
    * 初始化RecyclerView
    * */
    private void initRecyclerView()
    {
        // Three columns, so the add button sits in the top-left cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new Adapter(imageList, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayout()
    {
        return R.layout.layout_condition;
    }

    @Override
    protected void initInject()
    {
        getActivityComponent().inject(this);
    }

    /*
    * 接口获取图片
    * */
    @Override
    public void takeSuccess(TResult result)
    {

        // Each picked image is decoded from its compressed copy and appended after the existing
        // photos; the grid is refreshed once, after the last one, so an empty result changes
        // nothing.
        for (int i = 0; i < result.getImages().size(); i++) {
            imageList.add(BitmapFactory.decodeFile(result.getImages().get(i).getCompressPath()));
            if (result.getImages().size() - 1 == i) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg)
    {
        // The photo list is left as it was.
        SnackbarUtil.show(view_main, "\u83b7\u53d6\u7167\u7247\u5931\u8d25");
    }

    @Override
    public void takeCancel()
    {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam)
    {
        // Checks the permissions needed by the requested TakePhoto method; on WAIT the call is
        // kept so it can be resumed after the user answers, and the type goes back to the
        // TakePhoto proxy.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /*
    * 获取照片压缩方式
    * */
    private void configCompress(TakePhoto takePhoto)
    {
        // Limit is 102400 bytes and the longer side is capped at the larger of width and height,
        // here 800 px; enableReserveRaw keeps the uncompressed original.
        int maxSize = Integer.parseInt("102400"); //100 * 1024
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");
        CompressConfig config;
        config = new CompressConfig.Builder()
            .setMaxSize(maxSize)
            .setMaxPixel(width >= height ? width : height)
            .enableReserveRaw(true)
            .create();

        takePhoto.onEnableCompress(config, true);//是否显示进度条
    }

    /*
    * 设置Photo
    * */
    private void configTakePhotoOption(TakePhoto takePhoto)
    {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);//显示自带相册
        builder.setCorrectImage(true);//旋转
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /*
    * 将返回结果交给TakePhoto处理
    * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // TakePhoto gets the result first so that takeSuccess, takeFail or takeCancel can follow
        // from camera and album returns.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /*
    * 获取TakePhoto实例
    * */
    public void getTakePhoto()
    {
        if (takePhoto == null) {
            // TakePhotoImpl gets this activity as context and as result listener; the proxy is
            // bound with this as InvokeListener, so calls on it pass through invoke for the
            // permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler
                .of(this).bind(new TakePhotoImpl(this, this));
        }
    }

    /*
        * 显示底部BottomSheetDialog
        * */
    private void showImageDialog()
    {
        // Bottom sheet with two actions; both ask for the camera permission first and dismiss the
        // sheet whether it was granted or not.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_image, null);
        dialog.setContentView(view);

        // The set_password view opens the album picker, type 1 in getPhoto.
        view.findViewById(R.id.set_password).setOnClickListener(v-> {
            rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(aBoolean-> {
                    if (aBoolean) {
                        /*
                         * 选择相册
                         * */
                        getPhoto(1, takePhoto);
                    } else {
                        SnackbarUtil.show(view_main, "\u6743\u9650\u4e0d\u591f");
                    }
                    dialog.dismiss();
                });
        });
        /*
         * 拍照获取照片
         * */
        view.findViewById(R.id.cancel).setOnClickListener(v-> {
            // The cancel view's handler passes type 2, so getPhoto starts the camera.
            rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(aBoolean-> {
                    if (aBoolean) {
                        getPhoto(2, takePhoto);
                    } else {
                        SnackbarUtil.show(view_main, "\u6743\u9650\u4e0d\u591f");
                    }
                    dialog.dismiss();
                });
        });
        dialog.show();
    }

    /*
    * Adapter
    * */
    class Adapter extends BaseQuickAdapter<Bitmap, BaseViewHolder>
    {
        Context context;

        public Adapter(
            @Nullable List<Bitmap> data,
            Context context
        )
        {
            super(R.layout.item_comment_image, data);
            // Appends the add-button image to the caller's list, the activity's imageList, so it
            // becomes item 0 and every later photo follows it.
            data.add(BitmapFactory
                .decodeResource(getResources(), R.mipmap.image_add));
            this.context = context;
        }

        @Override
        protected void convert(
            BaseViewHolder helper,
            Bitmap item
        )
        {

            /*
            * 第0项为添加按钮，不显示删除
            * */
            ((ImageView) helper.getView(R.id.image)).setImageBitmap(item);
            if (helper.getLayoutPosition() == 0) {
                helper.getView(R.id.delet).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.delet).setVisibility(View.VISIBLE);
                // Position is read from the holder at click time rather than at bind time, so
                // after a removal the posted index still matches the item's place in imageList.
                helper.getView(R.id.delet).setOnClickListener(v-> {
                    RxBus.Companion.get().post(new ConImage(helper.getLayoutPosition()));
                });
            }
            // Every cell posts its position when tapped; the activity acts only on position 0,
            // opening the picker dialog.
            helper.getView(R.id.image).setOnClickListener(v-> {
                RxBus.Companion.get().post(new ConImagePosition(helper.getLayoutPosition()));
            });
        }


    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the register call in onCreate, so bus events stop reaching this activity once
        // it is destroyed.
        RxBus.Companion.get().unRegister(this);
    }

    /*
    * 设置移除的图片
    * */
    @Subscribe
    public void setImageList(ConImage conImage)
    {
        // Removes by index; the adapter shares this list, so a refresh is enough to redraw. Index
        // 0 never arrives here because the add cell has no delete handler.
        imageList.remove(conImage.position);
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void setImageClick(ConImagePosition conImagePosition)
    {
        // Taps on photo cells are ignored.
        if (conImagePosition.position == 0) {
            showImageDialog();
        }
    }

    /*
        * 获取照片路径
        * */
    public void getPhoto(
        int type,
        TakePhoto takePhoto
    )
    {
        // Target file for a camera shot, named by the current time in the external storage root;
        // its parent directory is created if absent.
        File file = new File(Environment.getExternalStorageDirectory(),
                             "Sport" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        // Compression and options are applied again before every pick or capture.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        switch (type) {
            case 1:
                // The pick limit counts the add tile too: with 3 photos imageList holds 4 items,
                // so up to 5 more may be chosen.
                takePhoto.onPickMultiple(9 - imageList.size());
                break;
            case 2:
                takePhoto.onPickFromCapture(imageUri);
                break;
        }
    }

    /**
     * This screen uses only the image upload and amend callbacks of BalanceConstance.View; the
     * remaining ones are empty.
     */
    @Override
    public void WXZFBPay(Charge charge)
    {

    }

    @Override
    public void YEPay(Message message)
    {

    }

    @Override
    public void authSucceed(String s)
    {

    }

    @Override
    public void OpenSucceed(OpenBean spaceBean) { }

    @Override
    public void OpenField(String s) {}

    /*
    * 照片上传成功
    * */
    @Override
    public void imageSucceed(String s)
    {

        /*
        * 将返回的图片保存到list
        * */
        pendingUploads--;
        if (uploadFailed) {
            return;
        }
        imagePath.add(s);

        /*
        * 当图片全部上传成功时，将图片发送给服务器
        * */
        if (imagePath.size() == imageList.size() - 1) {
            // Example: with 3 photos imageList has 4 entries, so the third success makes imagePath
            // size 3 and sends the text with those three strings in arrival order.
            ImageUrl = new String[imagePath.size()];
            for (int i = 0; i < imagePath.size(); i++) {
                ImageUrl[i] = imagePath.get(i);
            }
            mPresenter.publish(
                    content.getText().toString()
                , ImageUrl);
        }
    }



    @Override
    public void imageField(String s)
    {
        SnackbarUtil.show(view_main, s);
        pendingUploads--;
        uploadFailed = true;
        // Clears the collected strings so the count toward publishing starts over from zero.
        imagePath.clear();
    }

    @Override
    public void setSucceed(String s) { }

    @Override
    public void setField(String s) {}

    @Override
    public void authField(String s)
    {

    }

    @Override
    public void sendSucceed(String s) { }

    @Override
    public void sendField(String s) {}

    /*
    * 发布成功
    * */
    @Override
    public void amendSucceed(String s)
    {

        // Clears the upload results, shows the server's message and closes the screen.
        imagePath.clear();
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void amendField(String s)
    {
        SnackbarUtil.show(view_main, s);
    }

    @Override
    public void BallSucceed(BallDetailBean ballDetailBean)
    {

    }

    @Override
    public void BallField(String s)
    {

    }

    @Override
    public void SpeakMoreSucceed(List<SprkeBean> sprkeBean) { }

    @Override
    public void SpeakMoreField(String s) {}

    @Override
    public void SpeakSucceed(List<SprkeBean> sprkeBean) { }

    @Override
    public void SpeakField(String s)
    {

    }

    @Override
    public void getSiteDetailSucceed(SiteDetailBean siteDetailBean)
    {

    }

    @Override
    public void getSiteDetailField(String s)
    {

    }

    @Override
    public void CommentSucceed(String s) { }

    @Override
    public void CommentField(String s) {}

    @Override
    public void getInfo(LoginOkBean loginOkBean) { }

    @Override
    public void getBallDetailSucceed(BallDetail ballDetail)
    {

    }

    @Override
    public void getBallDetailField(String s)
    {

    }

    @Override
    public void cancelSite(String s)
    {

    }

    @Override
    public void YuQiuWXZFBPay(Charge charge)
    {

    }

    @Override
    public void YuQiuYEPay(Message message)
    {

    }

    @Override
    public void getYueQiuDingDan(Join join) { }

}
