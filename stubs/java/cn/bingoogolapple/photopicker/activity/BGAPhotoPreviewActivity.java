// Stand-in for BGAPhotoPicker's BGAPhotoPreviewActivity: a small working replacement written from this app's calls.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Shows one or several photos (paths or URLs) full screen; a tap on a photo closes it. */
public class BGAPhotoPreviewActivity extends Activity {
    private static final String EXTRA_PREVIEW_IMAGES = "EXTRA_PREVIEW_IMAGES";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    public static Intent newIntent(Context context, File saveImgDir, String photoPath) {
        ArrayList<String> images = new ArrayList<>();
        images.add(photoPath);
        return newIntent(context, saveImgDir, images, 0);
    }

    /**
     * The saveImgDir argument is ignored in this stub. In BGAPhotoPicker, a non-null directory
     * adds a button that saves the previewed photo into it.
     */
    public static Intent newIntent(Context context, File saveImgDir, ArrayList<String> previewImages, int currentPosition) {
        return new Intent(context, BGAPhotoPreviewActivity.class)
                .putStringArrayListExtra(EXTRA_PREVIEW_IMAGES, previewImages)
                .putExtra(EXTRA_CURRENT_POSITION, currentPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_IMAGES);
        if (images == null) images = new ArrayList<>();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TextView title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setTextSize(16);
        title.setPadding(0, 24, 0, 24);
        title.setGravity(Gravity.CENTER);
        final List<String> pages = images;
        ViewPager pager = pager(this, pages, v -> finish());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                title.setText((position + 1) + "/" + pages.size());
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        root.addView(title, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0), pages.size() - 1));
        pager.setCurrentItem(position, false);
        title.setText(pages.isEmpty() ? "" : (position + 1) + "/" + pages.size());
        setContentView(root);
    }

    static ViewPager pager(Context context, List<String> images, View.OnClickListener onTap) {
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(onTap);
                container.addView(image, -1, -1);
                Glide.with(container.getContext()).load(images.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return pager;
    }
}
