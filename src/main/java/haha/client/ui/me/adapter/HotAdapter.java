/*
 * Binds each HotBean post into an item_hot row: a nine-photo grid, a horizontal image list, the
 * text, comment and like counts, the poster's avatar and nickname, and the creation time. Tapping
 * a grid photo stores that grid in mCurrentClickNpl and calls photoPreviewWrapper. The wrapper
 * opens BGAPhotoPreviewActivity once storage write permission is held, and otherwise asks for it
 * through the host activity. The row-view fields are reassigned on every convert call, so they
 * always point at the row bound last. The avatar click is exposed as a child click for the
 * adapter's owner to handle.
 */
package haha.client.ui.me.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Strings;

import de.hdodenhof.circleimageview.CircleImageView;

import haha.client.R;
import haha.client.bean.HotBean;
import haha.client.ui.me.fragment.ImageAdapter;
import haha.client.util.DateUtils;
import haha.client.util.Moment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class HotAdapter extends BaseQuickAdapter<HotBean, BaseViewHolder> implements BGANinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {
    /**
     * Rebound on every convert call and used only inside it, so it refers to whichever row was
     * bound most recently.
     */
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;

    private Context context;
    private BGANinePhotoLayout bgaNinePhotoLayout;
    /**
     * Set by onClickNinePhotoItem just before photoPreviewWrapper reads it; while it is still
     * null, the wrapper returns without doing anything.
     */
    private BGANinePhotoLayout mCurrentClickNpl;

    /**
     * The context must be an Activity, because the permission request casts it to one.
     */
    public HotAdapter(@Nullable List<HotBean> data, Context context) {
        super(R.layout.item_hot, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean item) {
        recyclerView = helper.getView(R.id.recycler);
        // Each bind needs a fresh layout manager because a RecyclerView layout manager cannot be
        // attached to two RecyclerViews at once.
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        bgaNinePhotoLayout = (BGANinePhotoLayout) helper.getView(R.id.npl_item_moment_photos);
        if (item != null) {
            // The grid's delegate and data are set when the post has images; otherwise the grid
            // is cleared so a recycled row shows none of its previous photos.
            if (item.getImages() != null && item.getImages().size() > 0) {
                // Only the URLs are kept, in the order of getImages(); three images give a
                // three-entry list in the same order.
                ArrayList<String> image = new ArrayList<>();
                for (int i = 0; i < item.getImages().size(); i++) {
                    image.add(item.getImages().get(i).getUrl());
                }
                // Only the photos list of this Moment reaches the grid; the title string is not
                // used here.
                Moment moment = new Moment("图片详情", image);

                bgaNinePhotoLayout.setDelegate(this);
                bgaNinePhotoLayout.setData(moment.photos);
            } else {
                bgaNinePhotoLayout.setData(new ArrayList<String>());
            }

            if (!Strings.isNullOrEmpty(item.getContent())) {
                helper.setText(R.id.content, item.getContent());
            } else {
                helper.setText(R.id.content, "");
            }

            // The badge caps at two digits: 99 shows "99", while 100 or more shows "99+". The like
            // count below follows the same rule.
            if (item.getComments() > 99) {
                helper.setText(R.id.comment, "99+");
            } else {
                helper.setText(R.id.comment, String.valueOf(item.getComments()));
            }

            if (item.getLikes() > 99) {
                helper.setText(R.id.praise, "99+");
            } else {
                helper.setText(R.id.praise, String.valueOf(item.getLikes()));
            }

            if (item.getImages() != null && item.getImages().size() > 0) {
                // The nested adapter is replaced on each bind. Setting it to null when there are
                // no images keeps a recycled row from showing another post's images.
                recyclerView.setAdapter(new ImageAdapter(item.getImages(), context, helper.getLayoutPosition()));
            } else {
                recyclerView.setAdapter(null);
            }

            if (item != null) {
                if (item.getUser() != null) {
                    if (!Strings.isNullOrEmpty(item.getUser().getAvatar())) {
                        Glide.with(context).load(item.getUser().getAvatar()).centerCrop().into((CircleImageView) helper.getView(R.id.user_head));
                    } else {
                        // Loading null with a placeholder shows the default avatar and replaces
                        // any image left in a recycled view.
                        Glide.with(context).load((String) null).placeholder(R.mipmap.icon_touxiang).into((CircleImageView) helper.getView(R.id.user_head));
                    }
                    if (!Strings.isNullOrEmpty(item.getUser().getNickname())) {
                        helper.setText(R.id.name, item.getUser().getNickname());
                    } else {
                        helper.setText(R.id.name, "");
                    }
                }
                // The time is set even when the post has no user.
                helper.setText(R.id.time, DateUtils.getDate(item.getCreated_at()));
            }

            // BaseQuickAdapter delivers avatar taps to the item-child click listener that the
            // owner registers.
            helper.addOnClickListener(R.id.user_head);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // This runs only if the host forwards its permission result here. EasyPermissions then
        // calls onPermissionsGranted or onPermissionsDenied, and any method marked
        // @AfterPermissionGranted with a matching code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // The position and URL arguments are not used; the wrapper reads the tapped item, the
        // count and the data back from the stored layout.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * The request below goes through the host activity, which does not hand the answer back to
     * this adapter, so once storage access is granted the next tap opens the preview.
     */
    @AfterPermissionGranted(1)
    private void photoPreviewWrapper() {
        if (mCurrentClickNpl == null) {
            return;
        }
        // This directory is only passed to the preview screen as its download location; nothing
        // here creates it.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "HeErMengDownload");
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(context, perms)) {
            // A count of 1 opens the single-photo preview. Several photos open the gallery at the
            // tapped index, so tapping the third of five starts at index 2. A count of 0 opens
            // nothing.
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                context.startActivity(BGAPhotoPreviewActivity.newIntent(context, downloadDir, mCurrentClickNpl.getCurrentClickItem()));
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                context.startActivity(BGAPhotoPreviewActivity.newIntent(context, downloadDir, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
            }
        } else {
            // Only an activity can ask; the adapter's context is the one that hosts its list.
            EasyPermissions.requestPermissions((Activity) context, "图片预览需要以下权限:\n\n1.访问设备上的照片", 1, perms);
        }
    }
}
