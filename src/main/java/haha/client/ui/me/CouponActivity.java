/*
 * Hosts two coupon lists in a ViewPager under a toolbar with a fixed title, with CouUseFragment at
 * page 0 and CouLoseFragment at page 1. Tapping either tab text switches the page. The selected
 * tab gets a yellow background with white text, and the other gets gray with the home_back colour.
 * Colours are set both by the tap handler, through isClick and setBacAndColor, and by the pager's
 * page listener, so swiping and tapping end in the same look.
 */
package haha.client.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import haha.client.R;
import haha.client.base.RootActivity;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends RootActivity implements View.OnClickListener {
    @BindView(R.id.view_main)
    RelativeLayout view_main;
    @BindView(R.id.cou_lose_root)
    RelativeLayout cou_lose_root;
    @BindView(R.id.cou_use_root)
    RelativeLayout cou_use_root;
    @BindView(R.id.cou_lose_text)
    TextView cou_lose_text;
    @BindView(R.id.cou_use_text)
    TextView cou_use_text;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView baseToolbar;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * True means the first tab is selected. It picks the colour set in setBacAndColor and starts
     * true to match page 0.
     */
    private boolean isClick = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(toolbar, baseToolbar, "优惠券");
        initListener();
        setAdapter();
    }

    private void setAdapter() {
        List<Fragment> fragments = new ArrayList<>();
        // List order fixes the page indices that onPageSelected and onClick rely on: 0 is the use
        // list, 1 is the lose list.
        fragments.add(new CouUseFragment());
        fragments.add(new CouLoseFragment());
        viewPager.setAdapter(new Adapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 highlights the use tab and any other page highlights the lose tab, which
                // with two pages means page 1.
                if (position == 0) {
                    cou_lose_root.setBackgroundColor(ContextCompat.getColor(CouponActivity.this, R.color.home_gray));
                    cou_lose_text.setTextColor(ContextCompat.getColor(CouponActivity.this, R.color.home_back));
                    cou_use_root.setBackgroundColor(ContextCompat.getColor(CouponActivity.this, R.color.home_yellow));
                    cou_use_text.setTextColor(ContextCompat.getColor(CouponActivity.this, R.color.home_white));
                } else {
                    cou_lose_root.setBackgroundColor(ContextCompat.getColor(CouponActivity.this, R.color.home_yellow));
                    cou_lose_text.setTextColor(ContextCompat.getColor(CouponActivity.this, R.color.home_white));
                    cou_use_root.setBackgroundColor(ContextCompat.getColor(CouponActivity.this, R.color.home_gray));
                    cou_use_text.setTextColor(ContextCompat.getColor(CouponActivity.this, R.color.home_back));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initListener() {
        // Both the header layouts and their texts get this listener, but onClick acts only on the
        // two text ids.
        cou_lose_root.setOnClickListener(this);
        cou_use_root.setOnClickListener(this);
        cou_lose_text.setOnClickListener(this);
        cou_use_text.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cou_use_text:
                // Set before setBacAndColor, which reads it to decide which tab gets the
                // highlight.
                isClick = true;
                setBacAndColor(cou_lose_root, cou_lose_text, cou_use_root, cou_use_text);
                // If the page actually changes, onPageSelected then applies the same colours
                // again.
                viewPager.setCurrentItem(0);
                break;
            case R.id.cou_lose_text:
                isClick = false;
                setBacAndColor(cou_lose_root, cou_lose_text, cou_use_root, cou_use_text);
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }

    }

    /**
     * Colours both tabs from isClick: true highlights use and greys lose, false does the reverse.
     */
    private void setBacAndColor(RelativeLayout lose, TextView lose_textView, RelativeLayout use, TextView use_textView) {
        if (isClick) {
            lose.setBackgroundColor(ContextCompat.getColor(CouponActivity.this, R.color.home_gray));
            lose_textView.setTextColor(ContextCompat.getColor(CouponActivity.this, R.color.home_back));
            use.setBackgroundColor(ContextCompat.getColor(CouponActivity.this, R.color.home_yellow));
            use_textView.setTextColor(ContextCompat.getColor(CouponActivity.this, R.color.home_white));
        } else {
            lose.setBackgroundColor(ContextCompat.getColor(CouponActivity.this, R.color.home_yellow));
            lose_textView.setTextColor(ContextCompat.getColor(CouponActivity.this, R.color.home_white));
            use.setBackgroundColor(ContextCompat.getColor(CouponActivity.this, R.color.home_gray));
            use_textView.setTextColor(ContextCompat.getColor(CouponActivity.this, R.color.home_back));
        }
    }

    /**
     * Serves the fixed fragment list by index; getCount is its size, which is two here.
     */
    class Adapter extends FragmentPagerAdapter {
        private List<Fragment> list;

        public Adapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance; the pager only asks for positions below getCount.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

}
