/*
 * Lists venue orders and training orders that can be invoiced, in two tabs backed by BillFragment
 * and BillTrainFragment, with a summary of count, amount and fee. ItemPosition events from RxBus
 * fill the summary and store amount. The select-all icon posts Select or TrainSelect for whichever
 * tab is shown, and switching tabs resets the summary and that tab's selection. The next button
 * sends the selected ids, amount and order type to InvoiceActivity, or shows a toast when the
 * count is zero.
 */
package haha.client.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.BillDataBean;
import haha.client.bean.BillTrainBean;
import haha.client.rxbus.ItemPosition;
import haha.client.rxbus.Select;
import haha.client.rxbus.TrainSelect;
import haha.client.ui.me.adapter.StickyExampleAdapter;
import haha.client.ui.me.adapter.StickyTrainExampleAdapter;
import haha.client.ui.me.fragment.BillFragment;
import haha.client.ui.me.fragment.BillTrainFragment;
import haha.client.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

public class BillActivity extends RootActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.total)
    TextView total;
    /**
     * Field names do not follow the ids: money shows R.id.three and service shows R.id.money.
     */
    @BindView(R.id.three)
    TextView money;
    @BindView(R.id.know)
    TextView know;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.text_next)
    TextView text_next;
    @BindView(R.id.money)
    TextView service;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.image)
    ImageView all;

    private BillFragment billFragment;
    private BillTrainFragment billTrainFragment;

    /**
     * Clicks on the select-all icon; its parity decides what the next click does. It is reset to 0
     * on every tab change, so the first click after a switch takes the odd branch.
     */
    private int selectToggleCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must precede any ItemPosition post to reach getMoney, and it is paired with
        // unRegister in onDestroy.
        RxBus.Companion.get().register(this);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("开票历史");
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.home_back));
        setToolBar(toolbar, tv_toolbar, "开票订单");
        initListener();
        initData();
    }

    /**
     * total and service arrive in hundredths and are shown divided by 100, so a total of 12345
     * becomes 123.45 before RxUtil formats it; the raw value is kept in amount for the invoice
     * screen.
     */
    @Subscribe
    public void getMoney(ItemPosition integers) {
        total.setText("" + integers.size);
        money.setText("" + RxUtil.getSpannable(RxUtil.getDoubleDecimal(integers.total / 100.0)));
        service.setText("" + RxUtil.getSpannable(RxUtil.getDoubleDecimal(integers.service / 100.0)));
        amount = integers.total;
    }

    private void initData() {
        List<Fragment> fragments = new ArrayList<>();
        billFragment = new BillFragment();
        billTrainFragment = new BillTrainFragment();
        fragments.add(billFragment);
        fragments.add(billTrainFragment);
        viewPager.setAdapter(new Adapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A tab change discards the previous summary: the icon, count, money and fee go
                // back to zero and the toggle count restarts.
                all.setImageResource(R.mipmap.icon_no);
                total.setText("0");
                money.setText("0.00元");
                service.setText("0.00元");
                selectToggleCount = 0;
                // Clears the selection list of the tab just selected, so it starts unselected; if
                // that fragment's adapter is still null, nothing is cleared.
                if (position == 0) {//场地订单
                    if (billFragment.stickyExampleAdapter != null) {
                        billFragment.stickyExampleAdapter.list.clear();
                        billFragment.stickyExampleAdapter.notifyDataSetChanged();
                    }
                } else {//培训订单
                    if (billTrainFragment.stickyExampleAdapter != null) {
                        billTrainFragment.stickyExampleAdapter.list.clear();
                        billTrainFragment.stickyExampleAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager builds the tabs from the adapter, so the titles are set only
        // afterwards; the adapter supplies no page titles of its own.
        tabLayout.setupWithViewPager(viewPager);
        if (tabLayout != null && tabLayout.getTabAt(0) != null)
            tabLayout.getTabAt(0).setText("场地订单");
        if (tabLayout != null && tabLayout.getTabAt(1) != null)
            tabLayout.getTabAt(1).setText("培训订单");
        // A limit equal to the fragment count keeps both fragments alive, so neither is destroyed
        // while the other tab is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        text_next.setOnClickListener(v -> {
            double price = 0;
            String type;
            ArrayList<Integer> strings = new ArrayList<>();
            // Tab 0 sends type "yards" with ids copied from the static
            // StickyExampleAdapter.idList; tab 1 sends "trains" with
            // StickyTrainExampleAdapter.idList.
            if (viewPager.getCurrentItem() == 0){
                type = "yards";
                List<BillDataBean> list = billFragment.getbillDataList();
                strings.clear();
                strings.addAll(StickyExampleAdapter.idList);
                for (int i=0;i<list.size();i++){
                    price = price+list.get(i).getAmount();
                }
            }else {
                type = "trains";
                strings.clear();
                strings.addAll(StickyTrainExampleAdapter.idList);
                List<BillTrainBean> list = billTrainFragment.getbillDataList();
                for (int i=0;i<list.size();i++){
                    price = price + list.get(i).getPrice();
                }
            }
            Intent intent = new Intent(this, InvoiceActivity.class);
            intent.putIntegerArrayListExtra("ids", strings);
            // The price extra is amount from the last ItemPosition event, turned into a string, so
            // 12345 travels as "12345.0".
            intent.putExtra("price", ""+amount);
            intent.putExtra("type",type);
            // The count label is the guard: it reads "0" at start and after every tab change until
            // an ItemPosition event arrives, and in that state the invoice screen is not opened.
            if (total.getText().toString().equals("0"))
                Toast.makeText(this, "没有订单可用", Toast.LENGTH_SHORT).show();
            else startActivity(intent);
        });
    }

    /**
     * Pager adapter over a fixed list; getItem returns the prebuilt fragments in list order, so
     * index 0 is the venue tab and 1 the training tab.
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

    @Override
    public void onClick(View v) {

    }

    private void initListener() {
        // The right toolbar text opens the invoice history screen.
        tv_right.setOnClickListener(v -> startActivity(new Intent(this, HistoryActivity.class)));
        know.setOnClickListener(v -> showUiDialog());
        all.setOnClickListener(v -> {
            selectToggleCount++;
            // Even counts (second, fourth click) restore icon_no and post true; odd counts post
            // false and show icon_have. Select is posted on tab 0 and TrainSelect on tab 1.
            if (selectToggleCount % 2 == 0) {
                all.setImageResource(R.mipmap.icon_no);
                if (viewPager.getCurrentItem() == 0) {
                    RxBus.Companion.get().post(new Select(true));
                }else {
                    RxBus.Companion.get().post(new TrainSelect(true));
                }
            } else {
                if (viewPager.getCurrentItem() == 0) {
                    RxBus.Companion.get().post(new Select(false));
                }else {
                    RxBus.Companion.get().post(new TrainSelect(false));
                }
                all.setImageResource(R.mipmap.icon_have);
            }
        });
    }

    /**
     * Reuses the dialog_setting layout: its phone text is replaced with R.string.message, and its
     * call button only dismisses the dialog.
     */
    private void showUiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_setting, null);
        builder.setView(view);
        TextView textView = (TextView) view.findViewById(R.id.phone);
        textView.setText(R.string.message);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The lambda captures this local dialog, so the button closes only the instance just
        // shown.
        view.findViewById(R.id.call).setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sport;
    }

    @Override
    protected void initInject() {

    }

    /**
     * Last total from ItemPosition, in the event's hundredths; 0 until the first event arrives.
     */
    private double amount;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, posts on the bus no longer reach this destroyed activity.
        RxBus.Companion.get().unRegister(this);
    }
}
