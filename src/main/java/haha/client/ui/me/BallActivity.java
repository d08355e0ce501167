/*
 * Shows seven date pages in a swipeable tab strip, plus a dialog for choosing a ball type. init
 * builds one BallFragment for each upcoming day, gives them to the inner Adapter, links the
 * TabLayout to the ViewPager and labels each tab with the matching date string. Picking an entry
 * in the dialog updates the name label and posts a BallType code on RxBus. Subscribers elsewhere
 * can react to that code without holding a reference to this activity.
 */
package haha.client.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.rxbus.BallType;
import haha.client.ui.me.fragment.BallFragment;
import haha.client.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import work.wanghao.rxbus2.RxBus;

/***
 * 约球
 */
public class BallActivity extends RootActivity implements View.OnClickListener {




    @BindView(R.id.pact)
    TextView pact;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.view_main)
    RelativeLayout view_main;

    /**
     * Seven pages, with index i matching tab i. The list is given to Adapter and its size sets the
     * offscreen limit.
     */
    private List<Fragment> fragments;
    /**
     * Tab labels from DateUtils.FetureDate(7). The list must hold at least seven entries,
     * otherwise the date.get calls that label the tabs throw IndexOutOfBoundsException.
     */
    private List<String> date;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init uses the bound view fields, so it is called only after super.onCreate has run.
        init();
    }

    private void init() {
        date = new ArrayList<>();
        date.addAll(DateUtils.FetureDate(7));
        fragments = new ArrayList<>();
        back.setOnClickListener(this);
        name.setOnClickListener(this);
        pact.setOnClickListener(this);
        // Each fragment gets its position 0..6 under the "ball" key. For example, fragment 3 sits
        // on tab 3, which is labelled with date.get(3).
        for (int i = 0; i < 7; i++) {
            BallFragment ballFragment = new BallFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("ball",i);
            ballFragment.setArguments(bundle);
            fragments.add(ballFragment);
        }
        viewpager.setAdapter(new Adapter(getSupportFragmentManager(), fragments));
        // This call must follow setAdapter, because setupWithViewPager rebuilds the tabs from the
        // adapter, one per page. Adapter gives no page titles, so the texts are set afterwards;
        // text set before this call would be lost.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.getTabAt(0).setText(date.get(0));
        tabLayout.getTabAt(1).setText(date.get(1));
        tabLayout.getTabAt(2).setText(date.get(2));
        tabLayout.getTabAt(3).setText(date.get(3));
        tabLayout.getTabAt(4).setText(date.get(4));
        tabLayout.getTabAt(5).setText(date.get(5));
        tabLayout.getTabAt(6).setText(date.get(6));
        // A limit of 7 keeps every page on either side alive, so fragments are not torn down and
        // rebuilt while swiping.
        viewpager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ball;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void onClick(View v) {
        // Handles the three listeners registered in init; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.name:
                showNameDialog();
                break;
            case R.id.pact:
                startActivity(new Intent(this,AboutPactBall.class));
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The listeners are attached after show. Each one dismisses the dialog, updates the name label
     * and posts a BallType. The codes are not sequential (1, 2, 3, 4, 6, 7, 8, 10, 11 across the
     * nine options), so keep this mapping from view id to code when changing the dialog layout.
     */
    private void showNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_name, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
        view.findViewById(R.id.zuqiu).setOnClickListener(v -> {
            dialog.dismiss();
            RxBus.Companion.get().post(new BallType(2));
            name.setText("足球");
        });
        view.findViewById(R.id.lanqiu).setOnClickListener(v -> {
            dialog.dismiss();
            name.setText("篮球");
            RxBus.Companion.get().post(new BallType(3));
        });
        view.findViewById(R.id.yumaoqiu).setOnClickListener(v -> {
            dialog.dismiss();
            name.setText("羽毛球");
            RxBus.Companion.get().post(new BallType(1));
        });
        view.findViewById(R.id.wangqiu).setOnClickListener(v -> {
            dialog.dismiss();
            name.setText("网球");
            RxBus.Companion.get().post(new BallType(4));
        });
        view.findViewById(R.id.pingpang).setOnClickListener(v -> {
            dialog.dismiss();
            name.setText("乒乓球");
            RxBus.Companion.get().post(new BallType(6));
        });
        view.findViewById(R.id.taiqiu).setOnClickListener(v -> {
            dialog.dismiss();
            name.setText("台球");
            RxBus.Companion.get().post(new BallType(7));
        });
        view.findViewById(R.id.baolingqiu).setOnClickListener(v -> {
            dialog.dismiss();
            name.setText("保龄球");
            RxBus.Companion.get().post(new BallType(8));
        });
        view.findViewById(R.id.bangqiu).setOnClickListener(v -> {
            dialog.dismiss();
            name.setText("棒球");
            RxBus.Companion.get().post(new BallType(10));
        });
        view.findViewById(R.id.ganlanqiu).setOnClickListener(v -> {
            dialog.dismiss();
            name.setText("橄榄球");
            RxBus.Companion.get().post(new BallType(11));
        });
    }


    /**
     * Holds a fixed list of fragments, and both count and positions come straight from it. The
     * list should not change after it is handed over.
     */
    class Adapter extends FragmentPagerAdapter {
        private List<Fragment> list;

        public Adapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
