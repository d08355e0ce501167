/*
 * Shows one post passed in the intent extra "hot" as a header (avatar, nickname, time, text, photo
 * grid) above a paged list of its comments, with a bottom bar to like the post or write a comment.
 * onCreate reads the HotBean, and init then wires the views, registers for RxBus events, fills the
 * header, builds the adapter and asks the presenter for page 1 of 19 comments. The presenter
 * answers through the HotConstance.View callbacks, and comment rows send RxBus events that this
 * class routes to the presenter or to a reply sheet. The field page is shared by refresh,
 * load-more and the load-more failure rollback.
 */
package haha.client.ui.me;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.base.Strings;

import de.hdodenhof.circleimageview.CircleImageView;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.BillDataBean;
import haha.client.bean.BillTrainBean;
import haha.client.bean.Comment;
import haha.client.bean.HotBean;
import haha.client.bean.HotImage;
import haha.client.bean.PhotoPathBean;
import haha.client.rxbus.CancelPrise;
import haha.client.rxbus.HotImageDetailClick;
import haha.client.rxbus.Praise;
import haha.client.ui.me.adapter.CommentAdapter;
import haha.client.ui.me.constance.HotConstance;
import haha.client.ui.me.presenter.HotDetailPresenter;
import haha.client.util.DateUtils;
import haha.client.util.Moment;
import haha.client.util.SnackbarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;
import work.wanghao.rxbus2.ThreadMode;

/**
 * Only the comment, report, praise and like callbacks of HotConstance.View do anything here; the
 * hot-list and bill callbacks are left empty.
 */
public class HotDetailActivity extends RootActivity<HotDetailPresenter> implements HotConstance.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener
        , BGANinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_main)
    RelativeLayout view_main;
    @BindView(R.id.zan)
    TextView praise;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.root_zan)
    RelativeLayout root_zan;
    @BindView(R.id.root_pinglun)
    RelativeLayout root_punlun;
    @BindView(R.id.content_zan)
    ImageView zan_image;
    /**
     * The header fields are found in the separately inflated item_head view inside init, not by
     * ButterKnife, because that view is added to the adapter as a header.
     */
    private TextView name;
    private TextView time;
    private View view;
    private TextView content;
    private CircleImageView user_head;
    private BGANinePhotoLayout npl_item_moment_photos;
    /**
     * Remembers the last clicked photo grid, so photoPreviewWrapper can run again after a
     * permission grant without the click arguments.
     */
    private BGANinePhotoLayout mCurrentClickNpl;
    private Moment moment;
    private HotBean hotBean;
    private CommentAdapter commentAdapter;
    private List<Comment> commentList;
    /**
     * A 1-based comment page index: it is raised before each load-more request, reset to 1 by
     * a successful first-page result, and lowered again when a load-more request fails.
     */
    private int page = 1;
    private Intent intent;
    /**
     * Reused for every image click event; it is cleared before each rebuild so entries never pile
     * up.
     */
    private ArrayList<PhotoPathBean> ChildphotoPath;
    private GridLayoutManager gridLayoutManager;

    @Override
    protected int getLayout() {
        return R.layout.item_hot_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before init, because initData and the first comment request both use
        // hotBean.
        hotBean = (HotBean) getIntent().getSerializableExtra("hot");
        init();
    }

    /**
     * RxBus handler: passes the comment id from the event to the presenter to cancel a praise.
     */
    @Subscribe
    public void cancelPrise(CancelPrise cancelPrise) {
        mPresenter.cancelPrise(cancelPrise.id);
    }

    @Subscribe
    public void Prise(Praise cancelPrise) {
        mPresenter.CommentPraise(cancelPrise.id);
    }

    /**
     * Opens the reply sheet for the comment whose id the event carries; that id is sent as the
     * third argument of the presenter's Comment call.
     */
    @Subscribe
    public void Comment(haha.client.rxbus.Comment cancelPrise) {
        showBottomDialogUser(cancelPrise.id);
    }

    /**
     * The order matters: the header view must be inflated before initRecyclerView adds it, and the
     * adapter must exist before getComment, because the result callbacks write into commentList
     * and commentAdapter.
     */
    private void init() {
        root_punlun.setOnClickListener(this);
        root_zan.setOnClickListener(this);
        // Inflated with no parent, since the adapter attaches it later as a header.
        view = getLayoutInflater().inflate(R.layout.item_head, null);
        npl_item_moment_photos = (BGANinePhotoLayout) view.findViewById(R.id.npl_item_moment_photos);
        user_head = (CircleImageView) view.findViewById(R.id.user_head);
        name = (TextView) view.findViewById(R.id.name);
        time = (TextView) view.findViewById(R.id.time);
        content = (TextView) view.findViewById(R.id.content);
        swipeRefreshLayout.setOnRefreshListener(this);
        ChildphotoPath = new ArrayList<>();
        RxBus.Companion.get().register(this);
        initData();
        initRecyclerView();
        mPresenter.getComment(hotBean.getId(), page, 19);
    }

    /**
     * 初始化
     */
    private void initRecyclerView() {
        // The callbacks below fill this same list in place and call notifyDataSetChanged, rather
        // than giving the adapter a new list.
        commentList = new ArrayList<>();
        commentAdapter = new CommentAdapter(commentList, this);
        // Binding to recyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to the end.
        commentAdapter.setOnLoadMoreListener(this, recyclerView);
        commentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter.addHeaderView(view);
        recyclerView.setAdapter(commentAdapter);
    }

    private void initData() {
        // Image URLs are collected in post order. The grid only gets data when there is at least
        // one image, so a post with only text leaves it empty.
        ArrayList<String> image = new ArrayList<>();
        setToolBar(toolbar, tv_toolbar, "详情");
        if (hotBean != null) {
            if (hotBean.getImages() != null && hotBean.getImages().size() > 0) {
                for (int i = 0; i < hotBean.getImages().size(); i++) {
                    image.add(hotBean.getImages().get(i).getUrl());
                }
                moment = new Moment("图片详情", image);
                npl_item_moment_photos.setDelegate(this);
                npl_item_moment_photos.setData(moment.photos);
            }
            // Sets the initial like icon and label from the post; after this, only contentSucceed
            // and cancleSucceed change them.
            if (hotBean.isLiked()) {
                zan_image.setImageResource(R.mipmap.icon_zan_ok);
                praise.setText("已赞");
            } else {
                zan_image.setImageResource(R.mipmap.icon_zan);
                praise.setText("赞");
            }
            if (!Strings.isNullOrEmpty(hotBean.getContent())) {
                content.setText(hotBean.getContent());
            }
            if (hotBean != null) {
                if (hotBean.getUser() != null) {
                    if (!Strings.isNullOrEmpty(hotBean.getUser().getAvatar())) {
                        Glide.with(this).load(hotBean.getUser().getAvatar()).centerCrop().into(user_head);
                    }
                    if (!Strings.isNullOrEmpty(hotBean.getUser().getNickname())) {
                        name.setText(hotBean.getUser().getNickname());

                    }
                }
                // The creation time is formatted even when the post has no user.
                time.setText(DateUtils.getDate(hotBean.getCreated_at()));
            }
        }
    }

    /**
     * Runs on the main thread because it starts an activity. One PhotoPathBean is built per post
     * image (id as a string, local false, the URL), and the list goes out as "total" with the
     * clicked index as "position". For example, clicking the second of three images sends the
     * event's itemPosition and three entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void image(HotImageDetailClick hotImageDetailClick) {
        ChildphotoPath.clear();
        intent = new Intent(HotDetailActivity.this, BigPhotoActivity.class);
        for (int j = 0; j < hotBean.getImages().size(); j++) {
            PhotoPathBean photoPathBean1 = new PhotoPathBean();
            photoPathBean1.setId(String.valueOf(hotBean.getImages().get(j).getId()));
            photoPathBean1.setLocal(false);
            photoPathBean1.setPhoto(hotBean.getImages().get(j).getUrl());
            ChildphotoPath.add(photoPathBean1);
        }
        intent.putExtra("position", hotImageDetailClick.itemPosition);
        intent.putParcelableArrayListExtra("total", ChildphotoPath);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Matches the register call in init, so that RxBus stops delivering events to a destroyed
        // activity.
        RxBus.Companion.get().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void getHotSucceed(List<HotBean> couponBean) {

    }

    @Override
    public void getHotField(String message) {

    }

    @Override
    public void getHotMoreSucceed(List<HotBean> couponBean) {

    }

    @Override
    public void getHotMoreField(String message) {

    }

    /**
     * Handles a page 1 result: it stops the spinner and replaces the list. With 19 items more
     * pages may exist; with 7, loadMoreEnd stops further paging. An empty or null result leaves
     * the old comments in place and only ends paging.
     */
    @Override
    public void getCommentSucceed(List<Comment> couponBean) {
        page = 1;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (couponBean != null && couponBean.size() > 0) {
            commentList.clear();
            commentList.addAll(couponBean);
            commentAdapter.notifyDataSetChanged();
            // 19 is the page size used in every getComment and getCommentMore request.
            if (couponBean.size() < 19) {  //说明剩余的条数不足分页请求的条数
                commentAdapter.loadMoreEnd();
            }
        } else {
            commentAdapter.loadMoreEnd();
        }
    }

    /**
     * On a refresh failure the current comments stay and only the spinner stops.
     */
    @Override
    public void getCommentField(String message) {
        SnackbarUtil.show(view_main, message);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Appends one page. loadMoreComplete resets the footer first. A non-null empty list adds
     * nothing, and since 0 < 19 it ends paging.
     */
    @Override
    public void getCommentMoreSucceed(List<Comment> couponBean) {
        if (couponBean != null) {
            commentAdapter.loadMoreComplete();
            commentList.addAll(couponBean);
            commentAdapter.notifyDataSetChanged();
            if (couponBean.size() < 19) {  //说明剩余的条数不足分页请求的条数
                commentAdapter.loadMoreEnd();
            }
        } else {
            commentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getCommentMoreFild(String message) {
        // Undoes the increment from onLoadMoreRequested. For example, if the page 2 request fails,
        // page drops back to 1, so the next retry asks for page 2 again.
        page--;
        commentAdapter.loadMoreFail();
    }

    /**
     * Reloads from page 1 so that the new comment shows up in the list.
     */
    @Override
    public void CommentSucceed(String message) {
        SnackbarUtil.show(view_main, message);
        onRefresh();
    }

    @Override
    public void CommentField(String message) {
        SnackbarUtil.show(view_main, message);
    }

    @Override
    public void ReportSucceed(String message) {
        SnackbarUtil.show(view_main, message);
        onRefresh();
    }

    @Override
    public void ReportField(String message) {
        SnackbarUtil.show(view_main, message);
    }

    /**
     * As with comments and reports, success reloads the list from page 1 to show the updated
     * state.
     */
    @Override
    public void PraiseSucceed(String message) {
        SnackbarUtil.show(view_main, message);
        onRefresh();
    }

    @Override
    public void PraiseField(String message) {
        SnackbarUtil.show(view_main, message);
    }

    @Override
    public void getBillSucceed(List<BillDataBean> couponBean) {

    }

    @Override
    public void getBillField(String message) {

    }

    @Override
    public void getBillMoreSucceed(List<BillDataBean> couponBean) {

    }

    @Override
    public void getBillMoreField(String message) {

    }

    @Override
    public void getBillTrainSucceed(List<BillTrainBean> couponBean) {

    }

    @Override
    public void getBillTrainField(String message) {

    }

    @Override
    public void getBillTrainMoreSucceed(List<BillTrainBean> couponBean) {

    }

    @Override
    public void getBillTrainMoreField(String message) {

    }

    /**
     * The liked flag follows the icon and label, so the next tap on the bar undoes the like.
     */
    @Override
    public void contentSucceed(String message) {
        hotBean.setLiked(true);
        zan_image.setImageResource(R.mipmap.icon_zan_ok);
        praise.setText("已赞");
    }

    @Override
    public void contentField(String message) {
        SnackbarUtil.show(view_main, message);
    }

    @Override
    public void cancleSucceed(String message) {
        hotBean.setLiked(false);
        zan_image.setImageResource(R.mipmap.icon_zan);
        praise.setText("赞");
    }

    @Override
    public void cancleField(String message) {
        SnackbarUtil.show(view_main, message);
    }

    /**
     * Requests page 1 and shows the spinner until getCommentSucceed or getCommentField turns it
     * off. Passing commentList to setNewData again and enabling load-more reopens paging after an
     * earlier loadMoreEnd.
     */
    @Override
    public void onRefresh() {
        mPresenter.getComment(hotBean.getId(), 1, 19);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        commentAdapter.setNewData(commentList);
        commentAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; getCommentMoreFild rolls it back on failure.
        page++;
        mPresenter.getCommentMore(hotBean.getId(), page, 19);

    }

    @Override
    public void onClick(View v) {
        // The bottom bar decides between Praise and noPraise from hotBean.isLiked, and does
        // nothing if there is no post.
        switch (v.getId()) {
            case R.id.root_pinglun:
                //底部EditText评论
                showBottomDialog();
                break;
            case R.id.root_zan:
                if (hotBean != null) {
                    if (!hotBean.isLiked()) {
                        mPresenter.Praise(hotBean.getId());
                    } else {
                        mPresenter.noPraise(hotBean.getId());
                    }
                }
                break;
        }
    }

    /**
     * Posts a top-level comment, using "" as the third argument. The local view and content hide
     * the header fields of the same names, so inside the listener content means the dialog's
     * input. Empty text closes the sheet and shows a message instead of sending.
     */
    private void showBottomDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        view.findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评论
                if (!Strings.isNullOrEmpty(content.getText().toString())) {
                    mPresenter.Comment(hotBean.getId(), content.getText().toString(), "");
                    bottomSheetDialog.dismiss();
                } else {
                    bottomSheetDialog.dismiss();
                    SnackbarUtil.show(view_main, "评论内容不能为空");
                }
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Same as showBottomDialog, but it sends the target comment id as a string, which makes the
     * comment a reply.
     */
    private void showBottomDialogUser(int id) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        view.findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评论
                if (!Strings.isNullOrEmpty(content.getText().toString())) {
                    mPresenter.Comment(hotBean.getId(), content.getText().toString(), String.valueOf(id));
                    bottomSheetDialog.dismiss();
                } else {
                    bottomSheetDialog.dismiss();
                    SnackbarUtil.show(view_main, "评论内容不能为空");
                }
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * 单击图片回调
     *
     * @param ninePhotoLayout 被点击的BGANinePhotoLayout控件
     * @param view            被点击的BGANinePhotoLayout控件中的某一个图片控件
     * @param position        被点击的图片所在的位置
     * @param model           被点击的BGANinePhotoLayout控件的model
     * @param models          被点击的BGANinePhotoLayout控件的所有model
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Stores the grid before the permission check, because the permission flow calls
        // photoPreviewWrapper again without arguments.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }

    /**
     * Ties together the requestPermissions call, the AfterPermissionGranted method and the check
     * in onPermissionsDenied.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;

    /**
     * After the permission is granted with this code, EasyPermissions calls this method again, so
     * the preview opens without a second tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        if (mCurrentClickNpl == null) {
            return;
        }

        // This folder, under the external storage root, is given to the preview activity as its
        // download directory.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "HeErMengDownload");
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // One image opens a single preview. More than one opens the whole grid at the clicked
            // position. An empty grid opens nothing.
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getCurrentClickItem()));
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
            }
        } else {
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
        }
    }

    /**
     * Left empty because the AfterPermissionGranted method already handles a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PREVIEW) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and the annotated method; without this the preview never resumes.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
