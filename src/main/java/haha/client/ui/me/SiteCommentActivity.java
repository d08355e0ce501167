/*
 * Collects a one-to-five star rating, a text comment, any of four tag cards and, when enabled,
 * photos, then sends them through the presenter's CommentSite call. onCreate runs initUi, which
 * reads the intent extras, sets up the rating bar and binds the tag and send clicks, and then
 * setListener, which creates the photo lists and links the checkboxes to the nine-photo layout. On
 * send with photos, each file is uploaded separately through mPresenter.images. imageSucceed
 * collects the returned URLs until their count matches the paths captured in data, then posts the
 * comment. Photo picking is gated by a runtime permission check and returns through
 * onActivityResult; amendSucceed and amendField end or reset the flow.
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

public class SiteCommentActivity extends RootActivity<BalancePresenter> implements BalanceConstance.View, EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    /**
     * Lets onActivityResult tell a return from the preview screen apart from a return from the
     * picker.
     */
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    /**
     * Key under which onClick's publish branch puts the Moment in the result intent.
     */
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.cb_moment_add_sortable)
    CheckBox mSortableCb;
    @BindView(R.id.cb_moment_add_editable)
    CheckBox mEditableCb;
    @BindView(R.id.cb_moment_add_single_choice)
    CheckBox mSingleChoiceCb;
    @BindView(R.id.cb_moment_add_take_photo)
    CheckBox mTakePhotoCb;
    @BindView(R.id.cb_moment_add_plus)
    CheckBox mPlusCb;
    @BindView(R.id.et_moment_add_content)
    EditText mContentEt;

    @BindView(R.id.view_main)
    RelativeLayout view_main;

    @BindView(R.id.zan_one)
    ImageView zan_one;
    @BindView(R.id.one)
    RelativeLayout one;
    @BindView(R.id.lin_one)
    LinearLayout lin_one;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.text_one)
    TextView text_one;

    @BindView(R.id.zan_two)
    ImageView zan_two;
    @BindView(R.id.cardView)
    RelativeLayout two;
    @BindView(R.id.lin_two)
    LinearLayout lin_two;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.text_two)
    TextView text_two;

    @BindView(R.id.zan_three)
    ImageView zan_three;
    @BindView(R.id.three)
    RelativeLayout three;
    @BindView(R.id.lin_three)
    LinearLayout lin_three;
    @BindView(R.id.view_three)
    View view_three;
    @BindView(R.id.text_three)
    TextView text_three;

    @BindView(R.id.zan_four)
    ImageView zan_four;
    @BindView(R.id.four)
    RelativeLayout four;
    @BindView(R.id.lin_four)
    LinearLayout lin_four;
    @BindView(R.id.view_four)
    View view_four;
    @BindView(R.id.text_four)
    TextView text_four;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.ratingBar)
    XLHRatingBar ratingBar;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.ok_finish)
    TextView send;
    /**
     * Starts at 5 to match the five stars selected in initUi; the rating listener overwrites it,
     * and every CommentSite call sends its current value.
     */
    private int score = 5;

    /**
     * Ids 1 to 4 of the tag cards currently selected, in the order they were clicked; setBac keeps
     * each id at most once.
     */
    private List<Integer> list;
    /**
     * Four fixed slots, where slot index is tag id minus one, e.g. tag 3 fills index 2; a slot
     * stays null until its tag is selected at send time.
     */
    private String[] StringList;
    /**
     * URLs from successful uploads in arrival order; its size is compared with data's size to know
     * when every photo has been uploaded.
     */
    private List<String> image;
    /**
     * Photo paths captured when send is pressed, so later edits to the layout don't change how
     * many uploads imageSucceed waits for.
     */
    private List<String> data;
    /**
     * Reset to 1 after a complete batch or a failed comment and increased by one for each empty
     * upload result; the shown code never reads it.
     */
    private int size = 1;
    /**
     * Holds the URL array passed to CommentSite: an empty array when photos are enabled but none
     * were chosen, or the collected URLs after the uploads.
     */
    private String[] ImageUrl;
    /**
     * Read from the "ball_id" extra, defaulting to 0, and sent as the first CommentSite argument.
     */
    private int id;
    /**
     * Read from the "ball" extra; 0 hides the photo grid and makes send pass null instead of an
     * image array.
     */
    private int commentType;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUi binds the send click, which relies on data and image; setListener creates those
        // lists before any click can reach the handler.
        initUi();
        setListener();
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // Both permissions are required together, since the picker can also take a photo into the
        // directory created below.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            // Limits the picker to the slots still free, e.g. a maximum of 9 with 3 photos already
            // shown allows 6 more.
            Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, takePhotoDir, mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount(), null, false);
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            // When the user grants the request, the @AfterPermissionGranted annotation with the
            // same code runs this method again, so the picker opens without another tap.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo only from the layout; because data is captured at send time, a deleted
        // photo is never uploaded.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Passes the current models as both the full and the selected list, starting at the tapped
        // position; the edited selection comes back with REQUEST_CODE_PHOTO_PREVIEW.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, mPhotosSnpl.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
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
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated method on success.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            // In single-choice mode the picked image replaces the grid, matching the cap of 1 set
            // by the checkbox listener; otherwise picks are appended.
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
     * Publish rejects only when both the trimmed text and the photo grid are empty; otherwise it
     * returns a Moment with the text and photo paths as the result and closes.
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

    protected void setListener() {
        data = new ArrayList<>();
        image = new ArrayList<>();

        // The checkboxes are set to the layout's current state before their listeners are
        // attached, so these calls don't push changes back into the layout.
        mEditableCb.setChecked(mPhotosSnpl.isEditable());
        mPlusCb.setChecked(mPhotosSnpl.isPlusEnable());
        mSortableCb.setChecked(mPhotosSnpl.isSortable());
        // Checking single choice clears every photo and caps the grid at one. Unchecking raises
        // the cap back to nine and keeps any photo already present.
        mSingleChoiceCb.setOnCheckedChangeListener((compoundButton, checked) -> {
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

        // Routes the grid's add, delete and item clicks to the three delegate methods above.
        mPhotosSnpl.setDelegate(this);
    }

    private void initUi() {
        id = getIntent().getIntExtra("ball_id", 0);
        commentType = getIntent().getIntExtra("ball", 0);
        // Any nonzero "ball" extra shows the grid, e.g. 1 shows it and a missing extra (0) hides
        // it.
        if (commentType != 0) {
            mPhotosSnpl.setVisibility(View.VISIBLE);
        } else {
            mPhotosSnpl.setVisibility(View.GONE);
        }
        // Allocated here and again at each send, so only tags selected at that send fill slots.
        StringList = new String[4];
        list = new ArrayList<>();
        initListener();
        setToolBar(toolbar, tv_toolbar, "评价");
        // Five stars, all selected, so the bar, score and the label below agree before any user
        // input.
        ratingBar.setCountNum(5);
        ratingBar.setCountSelected(5);
        type.setText("非常满意");

        // Stores the new count in score and shows one label per count from 1 to 5; other counts
        // leave the label unchanged.
        ratingBar.setOnRatingChangeListener(countSelected -> {
            score = countSelected;
            if (countSelected == 5) {
                type.setText("非常满意");
            } else if (countSelected == 1) {
                type.setText("非常不满意，各方面都很差");
            } else if (countSelected == 2) {
                type.setText("不满意，比较差");
            } else if (countSelected == 3) {
                type.setText("一般，需要改善");
            } else if (countSelected == 4) {
                type.setText("比较满意，但仍可改善");
            }
        });


    }

    private void initListener() {
        // Each card toggles its own tag id through setBac; ids 1 to 4 line up with StringList
        // slots 0 to 3.
        one.setOnClickListener(view -> setBac(1));
        two.setOnClickListener(view -> setBac(2));
        three.setOnClickListener(view -> setBac(3));
        four.setOnClickListener(view -> setBac(4));
        send.setOnClickListener(view -> {
            // Checks the raw text, so text made only of spaces still counts as content and is sent
            // as it is.
            if (!Strings.isNullOrEmpty(content.getText().toString())) {

                // Copies the label of each selected tag into its StringList slot before either
                // send path runs.
                StringList = new String[4];
                for (int a = 0; a < list.size(); a++) {
                    addString(list.get(a));
                }
                if (commentType != 0) {
                    // Clears and refills the data snapshot so imageSucceed compares against this
                    // send's photo count.
                    data.clear();
                    data.addAll(mPhotosSnpl.getData());
                    image.clear();
                    if (mPhotosSnpl.getData().size() > 0) {
                        // the comment is sent from imageSucceed once every image is uploaded
                        for (int a = 0; a < mPhotosSnpl.getData().size(); a++) {
                            // One request per photo. Results reach imageSucceed one by one, and
                            // the comment is posted there rather than here.
                            mPresenter.images(getMultipartBody(new File(mPhotosSnpl.getData().get(a))));
                        }
                    } else {
                        ImageUrl = new String[0];
                        // Photos are enabled but none were picked, so the comment goes out at once
                        // with an empty URL array.
                        mPresenter.CommentSite(id, content.getText().toString(), score, ImageUrl, StringList);
                    }
                } else {
                    // Photos are disabled for this comment type, so null is sent in place of the
                    // URL array.
                    mPresenter.CommentSite(id, content.getText().toString(), score, null, StringList);
                }


            } else {
                SnackbarUtil.show(view_main, "评论内容不能为空");
            }
        });

    }

    public MultipartBody.Part getMultipartBody(File file) {
        // Wraps the file as the body of a multipart part named "file", using the file's own name
        // as the filename.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), imageBody);
    }


    /**
     * Maps a tag id to slot id minus one; values outside 1 to 4 change nothing.
     */
    private void addString(Integer integer) {
        if (integer == 1) {
            StringList[0] = text_one.getText().toString();
        }

        if (integer == 2) {
            StringList[1] = text_two.getText().toString();
        }

        if (integer == 3) {
            StringList[2] = text_three.getText().toString();
        }

        if (integer == 4) {
            StringList[3] = text_four.getText().toString();
        }
    }

    /**
     * Toggles one tag: an id already in list gets the unselected look and is removed, otherwise it
     * is added and highlighted. For example, clicks on 2, 3 and 2 leave list as [3], with card 2
     * back in its plain style.
     */
    public void setBac(Integer bac) {

        if (list.contains(bac)) {
            setColor(bac);
            // Removes by index inside the loop; since setBac never adds an id twice, at most one
            // entry matches.
            for (int a = 0; a < list.size(); a++) {
                if (list.get(a) == bac) {
                    list.remove(a);
                }
            }
        } else {
            list.add(bac);
            setColorOther(bac);
        }
    }

    /**
     * Selected style: yellow background, the icon_zan_one image, and white for the divider and the
     * text.
     */
    private void setColorOther(Integer integer) {
        if (integer == 1) {
            lin_one.setBackgroundColor(ContextCompat.getColor(this, R.color.home_yellow));
            zan_one.setImageResource(R.mipmap.icon_zan_one);
            view_one.setBackgroundColor(ContextCompat.getColor(this, R.color.home_white));
            text_one.setTextColor(ContextCompat.getColor(this, R.color.home_white));
        }
        if (integer == 2) {
            lin_two.setBackgroundColor(ContextCompat.getColor(this, R.color.home_yellow));
            zan_two.setImageResource(R.mipmap.icon_zan_one);
            view_two.setBackgroundColor(ContextCompat.getColor(this, R.color.home_white));
            text_two.setTextColor(ContextCompat.getColor(this, R.color.home_white));
        }
        if (integer == 3) {
            lin_three.setBackgroundColor(ContextCompat.getColor(this, R.color.home_yellow));
            zan_three.setImageResource(R.mipmap.icon_zan_one);
            view_three.setBackgroundColor(ContextCompat.getColor(this, R.color.home_white));
            text_three.setTextColor(ContextCompat.getColor(this, R.color.home_white));
        }
        if (integer == 4) {
            lin_four.setBackgroundColor(ContextCompat.getColor(this, R.color.home_yellow));
            zan_four.setImageResource(R.mipmap.icon_zan_one);
            view_four.setBackgroundColor(ContextCompat.getColor(this, R.color.home_white));
            text_four.setTextColor(ContextCompat.getColor(this, R.color.home_white));
        }
    }

    /**
     * Unselected style: white background, the icon_zan image, and home_back for the divider and
     * the text; it undoes setColorOther.
     */
    private void setColor(Integer integer) {
        if (integer == 1) {
            lin_one.setBackgroundColor(ContextCompat.getColor(this, R.color.home_white));
            zan_one.setImageResource(R.mipmap.icon_zan);
            view_one.setBackgroundColor(ContextCompat.getColor(this, R.color.home_back));
            text_one.setTextColor(ContextCompat.getColor(this, R.color.home_back));
        }

        if (integer == 2) {
            lin_two.setBackgroundColor(ContextCompat.getColor(this, R.color.home_white));
            zan_two.setImageResource(R.mipmap.icon_zan);
            view_two.setBackgroundColor(ContextCompat.getColor(this, R.color.home_back));
            text_two.setTextColor(ContextCompat.getColor(this, R.color.home_back));

        }
        if (integer == 3) {
            lin_three.setBackgroundColor(ContextCompat.getColor(this, R.color.home_white));
            zan_three.setImageResource(R.mipmap.icon_zan);
            view_three.setBackgroundColor(ContextCompat.getColor(this, R.color.home_back));
            text_three.setTextColor(ContextCompat.getColor(this, R.color.home_back));

        }
        if (integer == 4) {
            lin_four.setBackgroundColor(ContextCompat.getColor(this, R.color.home_white));
            zan_four.setImageResource(R.mipmap.icon_zan);
            view_four.setBackgroundColor(ContextCompat.getColor(this, R.color.home_back));
            text_four.setTextColor(ContextCompat.getColor(this, R.color.home_back));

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
    public void authSucceed(String uuid) {

    }

    @Override
    public void OpenSucceed(OpenBean openBean) {

    }

    @Override
    public void OpenField(String b) {

    }

    @Override
    public void WXZFBPay(Charge charge) {

    }

    @Override
    public void YEPay(Message message) {

    }

    @Override
    public void imageSucceed(String s) {
        // Only a non-empty URL counts toward the batch, e.g. with 3 photos the third non-empty
        // result triggers the send. An empty result is not added to image; it increases size and
        // is reported as a failed upload, and the next send uploads every photo again.
        if (!Strings.isNullOrEmpty(s)) {
            image.add(s);
            if (image.size() == data.size()) {
                // Copies the URLs in arrival order, which can differ from the order of the photos
                // in the grid.
                ImageUrl = new String[image.size()];
                for (int a = 0; a < image.size(); a++) {
                    ImageUrl[a] = image.get(a);
                }
                mPresenter.CommentSite(id, content.getText().toString(), score, ImageUrl, StringList);
                // Marks the batch as done; image is not cleared here, whereas amendField clears
                // it.
                size = 1;
            }
        } else {
            size = size + 1;
            imageField("图片上传失败，请重试");
        }
    }

    @Override
    public void imageField(String s) {
        // A failed upload only shows the message; URLs already in image are kept.
        SnackbarUtil.show(view_main, s);
    }

    @Override
    public void setSucceed(String s) {

    }

    @Override
    public void setField(String s) {

    }

    @Override
    public void authField(String error) {
    }

    @Override
    public void sendSucceed(String s) {

    }

    @Override
    public void sendField(String error) {

    }

    @Override
    public void amendSucceed(String string) {
        // On success the message is shown and the screen closes at once.
        SnackbarUtil.show(view_main, string);
        finish();
    }

    @Override
    public void amendField(String s) {
        SnackbarUtil.show(view_main, s);
        // Clears the collected URLs so that, on a retry, uploads are counted against the new data
        // snapshot from zero.
        size = 1;
        image.clear();
    }

    @Override
    public void BallSucceed(BallDetailBean ballDetailBean) {

    }

    @Override
    public void BallField(String error) {

    }

    @Override
    public void SpeakMoreSucceed(List<SprkeBean> sprkeBean) {

    }

    @Override
    public void SpeakMoreField(String error) {

    }

    @Override
    public void SpeakSucceed(List<SprkeBean> ballDetailBean) {

    }

    @Override
    public void SpeakField(String error) {

    }

    @Override
    public void getSiteDetailSucceed(SiteDetailBean siteDetailBean) {

    }

    @Override
    public void getSiteDetailField(String error) {

    }

    @Override
    public void CommentSucceed(String string) {

    }

    @Override
    public void CommentField(String error) {

    }

    @Override
    public void getInfo(LoginOkBean info) {

    }

    @Override
    public void getBallDetailSucceed(BallDetail ballDetailBean) {

    }

    @Override
    public void getBallDetailField(String error) {

    }

    @Override
    public void cancelSite(String type) {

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
