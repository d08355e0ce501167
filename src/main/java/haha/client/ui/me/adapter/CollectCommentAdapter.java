/*
 * Binds each CollectCommentBean to a comment row with avatar, nickname, text, relative time, star
 * score and a nine-photo grid, and opens a photo preview when a grid photo is tapped. A tap
 * reaches onClickNinePhotoItem, which stores the tapped layout in mCurrentClickNpl and then calls
 * photoPreviewWrapper. That method checks the write-storage permission and either starts
 * BGAPhotoPreviewActivity or asks the Activity for permission. getTime turns a creation time in
 * seconds into a relative label. onRequestPermissionsResult forwards results to EasyPermissions,
 * and the granted and denied callbacks are empty.
 */
package haha.client.ui.me.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.google.common.base.Strings;

import haha.client.R;
import haha.client.bean.CollectCommentBean;
import haha.client.util.Moment;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 收藏的评论
 */

public class CollectCommentAdapter extends BaseQuickAdapter<CollectCommentBean, BaseViewHolder> implements BGANinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {
    /**
     * Used for Glide, for starting the preview and, when permission is missing, cast to Activity,
     * so in that case it must be an Activity.
     */
    private Context context;
    /**
     * Layout of the last tapped photo. It stays null until the first tap, so before then
     * photoPreviewWrapper returns early.
     */
    private BGANinePhotoLayout mCurrentClickNpl;
    /**
     * Overwritten on every bind with the current row's grid and read only within convert.
     */
    private BGANinePhotoLayout bgaNinePhotoLayout;

    public CollectCommentAdapter(@Nullable List<CollectCommentBean> data, Context context) {
        super(R.layout.item_collect_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectCommentBean item) {
        bgaNinePhotoLayout = helper.getView(R.id.npl_item_moment_photos);
        if (item.getUser() != null && !Strings.isNullOrEmpty(item.getUser().getAvatar())) {
            Glide.with(context)
                    .load(item.getUser().getAvatar())
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.user_head));
        }

        if (item.getUser() != null && !Strings.isNullOrEmpty(item.getUser().getNickname())) {
            helper.setText(R.id.name, item.getUser().getNickname());
        }
        if (!Strings.isNullOrEmpty(item.getContent())) {
            helper.setText(R.id.content, item.getContent());
        }
        // The category name is appended to the time only when it exists.
        if (!Strings.isNullOrEmpty(item.getYard_category_name())) {
            ((TextView)helper.getView(R.id.time)).setText(getTime(item.getCreated_at()) + "   " + item.getYard_category_name());
        } else {
            ((TextView)helper.getView(R.id.time)).setText(getTime(item.getCreated_at()));
        }

        XLHRatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setCountSelected(item.getScore());

        // With no images the photo layout is cleared.
        if (item.getImages() != null && item.getImages().size() > 0) {
            // The image URLs are copied into a plain list and passed through Moment, whose photos
            // list feeds the grid.
            ArrayList<String> image = new ArrayList<>();
            for (int i = 0; i < item.getImages().size(); i++) {
                image.add(item.getImages().get(i).getUrl());
            }
            Moment moment = new Moment("图片详情", image);
            // The adapter itself handles the taps, so every grid with photos reports to
            // onClickNinePhotoItem.
            bgaNinePhotoLayout.setDelegate(this);
            bgaNinePhotoLayout.setData(moment.photos);
        } else {
            bgaNinePhotoLayout.setData(new ArrayList<String>());
        }

    }

    /**
     * Takes a Unix time in seconds and returns minutes, hours or days ago, using whole-number
     * division of the gap. A gap under 3600 gives minutes, e.g. 600 gives 10. From one hour up to
     * under 86400 it gives hours, e.g. 5400 gives 1. A gap of 86400 or more gives days, e.g. 90000
     * gives 1. A null time throws on unboxing.
     */
    public String getTime(Long time) {
        Date currentTime = new Date();
        String time1;
        if ((currentTime.getTime() / 1000 - time) / 3600 >= 1) {
            if ((int) ((currentTime.getTime() / 1000 - time) / (3600 * 24)) == 0) {
                int hours = (int) ((currentTime.getTime() / 1000 - time) / 3600);
                time1 = hours + ("小时前");
            } else {
                int days = (int) ((currentTime.getTime() / 1000 - time) / (3600 * 24));
                time1 = days + ("天前");
            }
        } else {
            int minutes = (int) ((currentTime.getTime() / 1000 - time) / 60);
            time1 = minutes + ("分钟前");
        }
        return time1;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Remembers which layout was tapped so photoPreviewWrapper previews its photos.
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
     * this adapter, so once storage permission is granted the next tap opens the preview.
     */
    @AfterPermissionGranted(1)
    private void photoPreviewWrapper() {
        if (mCurrentClickNpl == null) {
            return;
        }

        File downloadDir = new File(Environment.getExternalStorageDirectory(), "HeErMengDownload");
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The preview runs only with storage permission. One photo opens a single preview of the
        // tapped item, several photos open the whole list at the tapped position, and an empty
        // grid does nothing.
        if (EasyPermissions.hasPermissions(context, perms)) {
            if (mCurrentClickNpl.getItemCount() == 1) {
                // 预览单张图片
                context.startActivity(BGAPhotoPreviewActivity.newIntent(context, downloadDir, mCurrentClickNpl.getCurrentClickItem()));
            } else if (mCurrentClickNpl.getItemCount() > 1) {
                // 预览多张图片
                context.startActivity(BGAPhotoPreviewActivity.newIntent(context, downloadDir, mCurrentClickNpl.getData(), mCurrentClickNpl.getCurrentClickItemPosition()));
            }
        } else {
            // Request code 1 matches the AfterPermissionGranted(1) annotation on this method.
            EasyPermissions.requestPermissions((Activity) context, "图片预览需要以下权限:\n\n1.访问设备上的照片",
                    1, perms);
        }
    }

}
