/*
 * Shows a swipeable full-screen gallery of photos passed in by intent. init reads the start index
 * and the PhotoPathBean list, sets an "n/total" toolbar title, and setImage asks Glide for every
 * photo as a Bitmap. Each loaded bitmap is stored at its own index in the shared bitmaps list, and
 * SamplePagerAdapter builds one zoomable PhotoView per slot from it. A page-change listener on
 * hackyViewPager keeps the counter in step with the page shown.
 */
package haha.client.ui.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.PhotoView;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.PhotoPathBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BigPhotoActivity extends RootActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private Intent intent;
    private int position;
    /**
     * Photos in display order; local ones hold a file path, the others a string that Glide loads
     * directly.
     */
    private ArrayList<PhotoPathBean> photoPath;
    @BindView(R.id.view_pager_root)
    ViewPager hackyViewPager;
    /**
     * Same length as photoPath; a slot stays null until its image arrives.
     */
    private List<Bitmap> bitmaps;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init(){
        intent = getIntent();
        // position is zero-based and defaults to 1 when the extra is missing; the title adds one,
        // so position 2 of five photos reads "3/5".
        position = intent.getIntExtra("position", 1);
        // Requires the "total" extra; without it photoPath is null and the size() call below
        // throws.
        photoPath = intent.getParcelableArrayListExtra("total");
        setToolBar(toolbar,tv_toolbar,position+1+"/"+photoPath.size());
        setImage();
        hackyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Here position is the newly selected page, again shown one-based.
                tv_toolbar.setText(position+1+"/"+photoPath.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setImage(){
        // Pre-filling with nulls makes the list full size up front, so callbacks arriving in any
        // order can set() their own index without an IndexOutOfBoundsException.
        bitmaps = new ArrayList<>();
        for (int i=0;i<photoPath.size();i++){
            bitmaps.add(null);
        }
        for (int i=0;i<photoPath.size();i++){
            if (photoPath.get(i).isLocal()) {
                // The loop index is copied into a final local so each callback writes to the slot
                // of the photo it loaded.
                final int index = i;
                Glide.with(this).load(new File(photoPath.get(i).getPhoto())).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        bitmaps.set(index, resource);
                        // Because the list was pre-filled, the sizes always match here, so every
                        // arriving image sets a fresh adapter; only the first one opens at position,
                        // later ones keep the page being viewed. Photos not yet loaded show as empty pages.
                        if (bitmaps.size() == photoPath.size()) {
                            int current = hackyViewPager.getAdapter() == null ? position : hackyViewPager.getCurrentItem();
                            hackyViewPager.setAdapter(new SamplePagerAdapter());
                            hackyViewPager.setCurrentItem(current);
                        }
                    }
                });
            }else {
                final int index = i;
                // Remote photos pass the string itself to Glide instead of wrapping it in a File.
                Glide.with(this).load(photoPath.get(i).getPhoto()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        bitmaps.set(index,resource);
                        if (bitmaps.size()==photoPath.size()){
                            int current = hackyViewPager.getAdapter() == null ? position : hackyViewPager.getCurrentItem();
                            hackyViewPager.setAdapter(new SamplePagerAdapter());
                            hackyViewPager.setCurrentItem(current);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_big_image;
    }

    @Override
    protected void initInject() {

    }


    private class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Counts slots, not loaded images, so pages exist even for photos still pending.
            return bitmaps.size();
        }



        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setImageBitmap(bitmaps.get(position));
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, which is why the key
            // can be cast back to a View and removed, and why isViewFromObject is a plain identity
            // check.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
