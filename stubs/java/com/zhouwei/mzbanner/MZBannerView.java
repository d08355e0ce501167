// Stand-in for MZBannerView: a small working replacement written from this app's calls.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/** Carousel whose pages come from MZViewHolders; turns pages every delay while started, reports page taps. */
public class MZBannerView<T> extends RelativeLayout {
    private final ViewPager pager;
    private List<T> datas = new ArrayList<>();
    private int delayedTime = 3000;
    private boolean running;
    private BannerPageClickListener bannerPageClickListener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Past the last page this jumps back to the first, where the library keeps looping
            // forward.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % datas.size());
            schedule();
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each page fills the pager's full width with no dots, while the library by default shows
        // a dot indicator and lets neighbouring pages peek in at the sides.
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(-1, -1));
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        bannerPageClickListener = listener;
    }

    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        final List<T> pages = this.datas;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MZViewHolder<T> holder = mzHolderCreator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, pages.get(position));
                view.setOnClickListener(v -> {
                    if (bannerPageClickListener != null) bannerPageClickListener.onPageClick(v, position);
                });
                container.addView(view, -1, -1);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void start() {
        running = true;
        schedule();
    }

    public void pause() {
        running = false;
        removeCallbacks(next);
    }

    private void schedule() {
        removeCallbacks(next);
        if (running && datas.size() > 1) postDelayed(next, delayedTime);
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
