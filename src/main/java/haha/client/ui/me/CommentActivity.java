/*
 * Collects a review for the item whose id arrives in the "ball_id" extra: a star score with a
 * matching label, up to four toggleable tag tiles, a required text comment and, when the "ball"
 * extra is non-zero, photos picked through the BGA nine-photo layout. The send button copies the
 * selected tiles' texts into StringList, then either calls the presenter's Comment directly or
 * first uploads each photo through images(). In the upload case imageSucceed gathers the returned
 * URLs and sends Comment once it holds as many as were queued in data. amendSucceed shows the
 * message and closes the screen, while amendField clears the gathered URLs so that a later send
 * starts from an empty list.
 */
package haha.client.ui.me;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.xlhratingbar_lib.XLHRatingBar;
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
import haha.client.util.Moment;
import haha.client.util.SnackbarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CommentActivity extends RootActivity<BalancePresenter> implements BalanceConstance.View, EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";

    /**
     * Activity request codes for the picker and the preview; onActivityResult tells the two
     * results apart by these values.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;

    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;

    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.ok_finish)
    TextView send;
    /**
     * Target id from the "ball_id" extra, defaulting to 0; it is sent with every Comment call.
     */
    private int id;
    /**
     * Star count from the rating bar; it starts at 5 to match the bar's initial selection in
     * initUi.
     */
    private int score = 5;
    /**
     * Four slots, one per tag tile, filled by addString with the tile's text when that tile is
     * selected at send time; slots for tiles never selected stay null.
     */
    private String[] StringList;
    @BindView(R.id.lin_one)
    LinearLayout lin_one;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.one)
    RelativeLayout one;

    @BindView(R.id.text_one)
    TextView text_one;

    @BindView(R.id.zan_one)
    ImageView zan_one;

    @BindView(R.id.lin_two)
    LinearLayout lin_two;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.cardView)
    RelativeLayout two;

    @BindView(R.id.text_two)
    TextView text_two;

    @BindView(R.id.zan_two)
    ImageView zan_two;


    @BindView(R.id.lin_three)
    LinearLayout lin_three;
    @BindView(R.id.view_three)
    View view_three;
    @BindView(R.id.three)
    RelativeLayout three;

    @BindView(R.id.text_three)
    TextView text_three;

    @BindView(R.id.zan_three)
    ImageView zan_three;


    @BindView(R.id.lin_four)
    LinearLayout lin_four;
    @BindView(R.id.view_four)
    View view_four;
    @BindView(R.id.four)
    RelativeLayout four;

    @BindView(R.id.text_four)
    TextView text_four;

    @BindView(R.id.zan_four)
    ImageView zan_four;
   /**
    * Numbers (1 to 4) of the tag tiles that are currently selected, in the order they were
    * selected; setBac adds and removes entries.
    */
   private  List<Integer> list;


    @BindView(R.id.content)
    EditText content;

    @BindView(R.id.et_moment_add_content)
    EditText mContentEt;

    @BindView(R.id.cb_moment_add_single_choice)
    CheckBox mSingleChoiceCb;

    @BindView(R.id.cb_moment_add_editable)
    CheckBox mEditableCb;

    @BindView(R.id.cb_moment_add_plus)
    CheckBox mPlusCb;

    @BindView(R.id.cb_moment_add_sortable)
    CheckBox mSortableCb;

    @BindView(R.id.cb_moment_add_take_photo)
    CheckBox mTakePhotoCb;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.type)
    TextView type;
    /**
     * Counter reset to 1 after a send or a failure and incremented by imageSucceed when an upload
     * returns an empty URL.
     */
    private int size = 1;
    @BindView(R.id.view_main)
    RelativeLayout view_main;

    @BindView(R.id.ratingBar)
    XLHRatingBar ratingBar;
    /**
     * data holds the local photo paths queued for upload, image the URLs returned so far;
     * imageSucceed compares their sizes to know when every upload has answered.
     */
    private List<String> data;
    private List<String> image;
    private  String[] ImageUrl;

    /**
     * Non-zero when the "ball" extra asks for photos; it decides both whether the photo layout is
     * shown and whether send goes through the upload step.
     */
    private int commentType;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUi reads the intent extras and wires the tiles and the send button; setListener then
        // creates data and image, which the send path and imageSucceed rely on.
        initUi();
        setListener();

    }
    @AfterPermissionGranted(1)
    private void choicePhotoWrapper() {
        // 检查文件读写权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Camera shots go to this folder on external storage, which is why
            // WRITE_EXTERNAL_STORAGE is requested together with CAMERA.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            // The picker may return only the free slots: with a maximum of 9 and 4 photos already
            // shown, it allows 5 more.
            Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, takePhotoDir, mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount(), null, false);
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            // Without both permissions the system dialog is shown; a grant re-enters this method
            // via the annotation, and a denial reaches onPermissionsDenied.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview on the tapped photo with the current list; the photos kept there come
        // back through REQUEST_CODE_PHOTO_PREVIEW and replace the layout's data.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, mPhotosSnpl.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on to EasyPermissions is what fires the @AfterPermissionGranted
        // method or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            // In single-choice mode the picked image replaces the list, otherwise it is appended
            // to the photos already shown.
            if (mSingleChoiceCb.isChecked()) {
                mPhotosSnpl.setData(BGAPhotoPickerActivity.getSelectedImages(data));
            } else {
                mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
            }
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

    /**
     * Handles the add-photo and publish views: publishing needs trimmed text or at least one
     * photo, and returns a Moment with both under EXTRA_MOMENT as this activity's result instead
     * of calling the presenter.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.tv_moment_add_choice_photo) {
            choicePhotoWrapper();
        } else if (v.getId() == R.id.tv_moment_add_publish) {
            String content = mContentEt.getText().toString().trim();
            if (content.length() == 0 && mPhotosSnpl.getItemCount() == 0) {
                Toast.makeText(this, "必须填写这一刻的想法或选择照片！", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_MOMENT, new Moment(mContentEt.getText().toString().trim(), mPhotosSnpl.getData()));
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }


    /**
     * Sets the option checkboxes from the photo layout's current settings and then lets each
     * checkbox change that setting, so the two always agree.
     */
    protected void setListener() {
        data = new ArrayList<>();
        image = new ArrayList<>();
        mEditableCb.setChecked(mPhotosSnpl.isEditable());
        mPlusCb.setChecked(mPhotosSnpl.isPlusEnable());
        mSortableCb.setChecked(mPhotosSnpl.isSortable());

        mSingleChoiceCb.setOnCheckedChangeListener((compoundButton, checked) -> {
            // Checking single choice empties the layout and caps it at one photo; unchecking
            // raises the cap to 9 without restoring the removed photos.
            if (checked) {
                mPhotosSnpl.setData(null);
                mPhotosSnpl.setMaxItemCount(1);
            } else {
                mPhotosSnpl.setMaxItemCount(9);
            }
        });
        mEditableCb.setOnCheckedChangeListener((compoundButton, checked) -> mPhotosSnpl.setEditable(checked));

        mPlusCb.setOnCheckedChangeListener((compoundButton, checked) -> mPhotosSnpl.setPlusEnable(checked));

        mSortableCb.setOnCheckedChangeListener((compoundButton, checked) -> mPhotosSnpl.setSortable(checked));
        mPhotosSnpl.setDelegate(this);
    }
    private void initUi() {
        // Missing extras give 0, which means no target id and a comment without the photo section.
        id=getIntent().getIntExtra("ball_id",0);
        commentType=getIntent().getIntExtra("ball",0);
        if (commentType!=0){
            mPhotosSnpl.setVisibility(View.VISIBLE);
        }else {
            mPhotosSnpl.setVisibility(View.GONE);
        }
        StringList = new String[4];
        list=new ArrayList<>();
        initListener();
        setToolBar(toolbar, tv_toolbar, "评价");
        ratingBar.setCountNum(5);
        ratingBar.setCountSelected(5);
        type.setText("非常满意");
        // Stores the new count in score and shows the label for that count; counts outside 1 to 5
        // keep the previous label.
        ratingBar.setOnRatingChangeListener(countSelected -> {
            score = countSelected;
            if (countSelected==5){
                type.setText("非常满意");
            }else if (countSelected==1){
                type.setText("非常不满意，各方面都很差");
            }else if (countSelected==2){
                type.setText("不满意，比较差");
            }else if (countSelected==3){
                type.setText("一般，需要改善");
            }else if (countSelected==4){
                type.setText("比较满意，但仍可改善");
            }

        });
    }

    private void initListener() {
        one.setOnClickListener((view) -> setBac(1));
        two.setOnClickListener((view) -> setBac(2));
        three.setOnClickListener((view) -> setBac(3));
        four.setOnClickListener((view) -> setBac(4));
        // Send needs non-empty comment text (whitespace counts as text here); the selected tiles
        // are copied into StringList before any request so both paths send the same tags.
        send.setOnClickListener((view)->{
            if (!Strings.isNullOrEmpty(content.getText().toString())){
                StringList = new String[4];
                for (int a=0;a<list.size();a++){
                    addString(list.get(a));
                }

                if (commentType!=0){
                    // data is rebuilt from the layout at every send so that imageSucceed compares
                    // the returned URLs against this send's photo count.
                    data.clear();
                    image.clear();
                    data.addAll(mPhotosSnpl.getData());
                    if (mPhotosSnpl.getData().size()>0){
                        for (int a=0;a<mPhotosSnpl.getData().size();a++){
                            // One upload request per photo; the comment itself is sent later by
                            // imageSucceed, once all URLs have arrived.
                            mPresenter.images(getMultipartBody(new File(mPhotosSnpl.getData().get(a))));
                        }
                    }else {
                        // Photo mode with no photos sends an empty URL array, while the non-photo
                        // mode below sends null.
                        ImageUrl = new String[0];
                        mPresenter.Comment(id,content.getText().toString(),score,ImageUrl,StringList);
                    }

                }else {
                    mPresenter.Comment(id,content.getText().toString(),score,null,StringList);
                }
            }else {
                SnackbarUtil.show(view_main,"评论内容不能为空");
            }


        });
    }

    /**
     * Wraps a local file as a multipart part under the form field "file", keeping the file's own
     * name as the upload filename.
     */
    public MultipartBody.Part getMultipartBody(File file) {
        RequestBody requestData = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestData);
        return body;
    }

    /**
     * Maps tile number n to slot n-1 of StringList and stores that tile's current text; any other
     * number changes nothing.
     */
    private void addString(Integer integer) {
        if (integer==1){
            StringList[0]=text_one.getText().toString();
        }
        if (integer==2){
            StringList[1]=text_two.getText().toString();
        }
        if (integer==3){
            StringList[2]=text_three.getText().toString();
        }
        if (integer==4){
            StringList[3]=text_four.getText().toString();
        }

    }

    /**
     * Toggles a tile: if it is already in list it gets the unselected look and is removed,
     * otherwise it is added and highlighted, so tapping twice restores the first state.
     */
    public void setBac(Integer bac) {
        if (list.contains(bac)){
            setColor(bac);
            for (int a=0;a<list.size();a++){
                if (list.get(a)==bac){
                    list.remove(a);
                }
            }
        }else {
            list.add(bac);
            setColorOther(bac);
        }

    }

    /**
     * Selected look for the given tile: yellow background, white divider and text, and the
     * icon_zan_one icon.
     */
    private void setColorOther(Integer integer) {
        if (integer==1){
            lin_one.setBackgroundColor(ContextCompat.getColor(this,R.color.home_yellow));
            zan_one.setImageResource(R.mipmap.icon_zan_one);
            view_one.setBackgroundColor(ContextCompat.getColor(this,R.color.home_white));
            text_one.setTextColor(ContextCompat.getColor(this,R.color.home_white));
        }
        if (integer==2){
            lin_two.setBackgroundColor(ContextCompat.getColor(this,R.color.home_yellow));
            zan_two.setImageResource(R.mipmap.icon_zan_one);
            view_two.setBackgroundColor(ContextCompat.getColor(this,R.color.home_white));
            text_two.setTextColor(ContextCompat.getColor(this,R.color.home_white));
        }
        if (integer==3){
            lin_three.setBackgroundColor(ContextCompat.getColor(this,R.color.home_yellow));
            zan_three.setImageResource(R.mipmap.icon_zan_one);
            view_three.setBackgroundColor(ContextCompat.getColor(this,R.color.home_white));
            text_three.setTextColor(ContextCompat.getColor(this,R.color.home_white));
        }
        if (integer==4){
            lin_four.setBackgroundColor(ContextCompat.getColor(this,R.color.home_yellow));
            zan_four.setImageResource(R.mipmap.icon_zan_one);
            view_four.setBackgroundColor(ContextCompat.getColor(this,R.color.home_white));
            text_four.setTextColor(ContextCompat.getColor(this,R.color.home_white));
        }
    }

    /**
     * Unselected look, the reverse of setColorOther: white background, home_back divider and text,
     * and the icon_zan icon.
     */
    private void setColor(Integer integer) {
        if (integer==1){
            lin_one.setBackgroundColor(ContextCompat.getColor(this,R.color.home_white));
            zan_one.setImageResource(R.mipmap.icon_zan);
            view_one.setBackgroundColor(ContextCompat.getColor(this,R.color.home_back));
            text_one.setTextColor(ContextCompat.getColor(this,R.color.home_back));
        }
        if (integer==2){
            lin_two.setBackgroundColor(ContextCompat.getColor(this,R.color.home_white));
            zan_two.setImageResource(R.mipmap.icon_zan);
            view_two.setBackgroundColor(ContextCompat.getColor(this,R.color.home_back));
            text_two.setTextColor(ContextCompat.getColor(this,R.color.home_back));
        }
        if (integer==3){
            lin_three.setBackgroundColor(ContextCompat.getColor(this,R.color.home_white));
            zan_three.setImageResource(R.mipmap.icon_zan);
            view_three.setBackgroundColor(ContextCompat.getColor(this,R.color.home_back));
            text_three.setTextColor(ContextCompat.getColor(this,R.color.home_back));
        }
        if (integer==4){
            lin_four.setBackgroundColor(ContextCompat.getColor(this,R.color.home_white));
            zan_four.setImageResource(R.mipmap.icon_zan);
            view_four.setBackgroundColor(ContextCompat.getColor(this,R.color.home_back));
            text_four.setTextColor(ContextCompat.getColor(this,R.color.home_back));
        }
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void authSucceed(String code) {

    }

    @Override
    public void OpenSucceed(OpenBean openBean) {

    }

    @Override
    public void OpenField(String meg) {

    }

    @Override
    public void WXZFBPay(Charge charge) {

    }

    @Override
    public void YEPay(Message message) {

    }

    /**
     * Each non-empty URL is appended; when the count reaches the number of queued photos, for
     * example the third URL for three photos, the URLs are copied into ImageUrl and Comment is
     * sent with them.
     */
    @Override
    public void imageSucceed(String url) {
        if (!Strings.isNullOrEmpty(url)){
            image.add(url);
            if (image.size()==data.size()){
                ImageUrl = new String[image.size()];
                for (int a=0;a<image.size();a++){
                  ImageUrl[a]=image.get(a);
                }
                mPresenter.Comment(id,content.getText().toString(),score,ImageUrl,StringList);
                size=1;
            }
        }else {
            // An empty URL is not added to image, so the total cannot reach data.size() for this
            // send; the upload is reported as failed, and the next send uploads every photo again.
            size=size+1;
            imageField("图片上传失败，请重试");
        }
    }

    @Override
    public void imageField(String meg) {
        SnackbarUtil.show(view_main,meg);
    }

    @Override
    public void setSucceed(String userInfo) {

    }

    @Override
    public void setField(String meg) {

    }

    @Override
    public void authField(String meg) {

    }

    @Override
    public void sendSucceed(String data) {

    }

    @Override
    public void sendField(String meg) {

    }

    /**
     * Presenter callback on success: shows the returned message and closes the screen.
     */
    @Override
    public void amendSucceed(String message) {
        SnackbarUtil.show(view_main,message);
        finish();
    }

    @Override
    public void amendField(String meg) {
        // Resets the counter and drops the gathered URLs so that a new send starts its upload
        // count from zero.
        SnackbarUtil.show(view_main,meg);
        size=1;
        image.clear();
    }

    @Override
    public void BallSucceed(BallDetailBean ballDetailBean) {

    }

    @Override
    public void BallField(String meg) {

    }

    @Override
    public void SpeakMoreSucceed(List<SprkeBean> ballDetailBean) {

    }

    @Override
    public void SpeakMoreField(String meg) {

    }

    @Override
    public void SpeakSucceed(List<SprkeBean> sprkeBean) {

    }

    @Override
    public void SpeakField(String meg) {

    }

    @Override
    public void getSiteDetailSucceed(SiteDetailBean siteDetailBeans) {

    }

    @Override
    public void getSiteDetailField(String data) {

    }

    @Override
    public void CommentSucceed(String comment) {

    }

    @Override
    public void CommentField(String meg) {

    }

    @Override
    public void getInfo(LoginOkBean loginOkBean) {

    }

    @Override
    public void getBallDetailSucceed(BallDetail ballDetail) {

    }

    @Override
    public void getBallDetailField(String data) {

    }

    @Override
    public void cancelSite(String site) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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

}
