/*
 * Lists the user's unpaid orders in three tabs and takes payment for one of them. Each tab is a
 * fragment inside a ViewPager. A ShowPay event from RxBus stores the order id and type, then opens
 * a popup with three payment buttons. Each button picks a presenter call from the type and a
 * channel string. For the "wx" and "alipay" channels, the presenter answers with a Charge that
 * goes to Pingpp.createPayment, and the outcome returns in onActivityResult. Balance payments, and
 * Pingpp results equal to "success", relaunch this activity with FLAG_ACTIVITY_CLEAR_TOP. That
 * finishes the current instance and builds a new one with fresh lists.
 */
package haha.client.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.zhouwei.library.CustomPopWindow;
import com.pingplusplus.android.Pingpp;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.Charge;
import haha.client.model.rx.Message;
import haha.client.rxbus.ShowPay;
import haha.client.ui.me.constance.UnPayContract;
import haha.client.ui.me.fragment.UnPayOrderFragment;
import haha.client.ui.me.fragment.UnPayPactOrderFragment;
import haha.client.ui.me.fragment.UnPayTrainOrderFragment;
import haha.client.ui.me.presenter.UnPayActivityPresenter;
import haha.client.util.DensityUtil;
import haha.client.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

/**
 * 功能描述：未支付页面
 */

public class UnPayActivity extends RootActivity<UnPayActivityPresenter> implements UnPayContract.View {

    /**
     * Linked to the pager in init; the tab titles are set there by index.
     */
    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;
    @BindView(R.id.view_no)
    View viewNo;

    /**
     * The popup built by the latest setPopCity call; each button dismisses it after sending its
     * request.
     */
    private CustomPopWindow customPopWindow;
    /**
     * Order id from the last ShowPay event; sent to the presenter as a decimal string, so 15
     * becomes "15".
     */
    private int id;
    /**
     * Selects the presenter call: 1 goes to the plain calls, 2 to the PeiXun/peixunyue calls, and
     * 3 to the YuQiu calls. Any other value makes all three buttons do nothing.
     */
    private int type;
    @Override
    protected int getLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets setEventShowPay receive ShowPay events; onDestroy undoes it so the bus
        // drops its hold on this activity.
        RxBus.Companion.get().register(this);
        setToolBar(toolbar,tvToolbar,"未支付");
        init();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        RxBus.Companion.get().unRegister(this);
    }

    /**
     * The fragment order here must match the tab titles set by index below. Index 0 holds the
     * UnPayOrderFragment, 1 the training fragment and 2 the pact fragment.
     */
    private void init(){
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new UnPayOrderFragment());

        mFragments.add(new UnPayTrainOrderFragment());
        mFragments.add(new UnPayPactOrderFragment());


        viewPager.setAdapter(new Adapter(getSupportFragmentManager(),mFragments));
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt only returns tabs after setupWithViewPager has created one per adapter page;
        // there are three pages, so indices 0 to 2 exist.
        tabLayout.getTabAt(0).setText("场地订单");
        tabLayout.getTabAt(1).setText("培训订单");
        tabLayout.getTabAt(2).setText("约球订单");
        // The limit equals the page count (3), so every fragment stays alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(mFragments.size());
    }


    /**
     * Pingpp opens the payment flow for this charge and reports back through onActivityResult with
     * REQUEST_CODE_PAYMENT.
     */
    @Override
    public void WXZFBPay(Charge charge) {
        Pingpp.createPayment(this, charge.getCharge());
    }

    /**
     * A balance payment has no outside payment step, so success is shown at once. Relaunching with
     * CLEAR_TOP rebuilds this screen, so the paid order no longer appears.
     */
    @Override
    public void YEPay(Message message) {
        ToastUtil.shortLong("支付成功");
        Intent intent = new Intent();
        intent.setClass(this,UnPayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void YuQiuWXZFBPay(Charge charge) {
        Pingpp.createPayment(this, charge.getCharge());
    }

    @Override
    public void YuQiuYEPay(Message message) {
        ToastUtil.shortLong("支付成功");
        Intent intent = new Intent();
        intent.setClass(this,UnPayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void PeiXunWXZFBPay(Charge message) {
        Pingpp.createPayment(this, message.getCharge());
    }

    @Override
    public void PeiXunYEPay(Message message) {
        ToastUtil.shortLong("支付成功");
        Intent intent = new Intent();
        intent.setClass(this,UnPayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void PayTrainField(String message) {

    }

    @Override
    public void PayTrainSucced(Charge message) {

    }


    /**
     * The id and type must be stored before the popup is built, because the button handlers read
     * these fields when clicked, not when created.
     */
    @Subscribe
    public void setEventShowPay(ShowPay show){
        this.id = show.id;
        this.type =show.type;
        setPopCity();
    }

    /**
     * Example: with type 2 and id 15, the "zfb" button calls PeiXunWXZFBPay("15", "alipay", ""),
     * and the "qb" button calls peixunyue("15", "").
     */
    public void setPopCity() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_sitechange, null);
        ImageView wx = (ImageView) contentView.findViewById(R.id.image_wx);
        ImageView zfb= (ImageView) contentView.findViewById(R.id.image_zfb);
        ImageView qb= (ImageView) contentView.findViewById(R.id.imageqb);
        wx.setOnClickListener(view -> {
            switch (type){
                case 1:
                    mPresenter.WXZFBPay(id+"","wx","");
                    // customPopWindow is assigned only after these listeners are set, so the
                    // handlers check it before dismissing.
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                    break;
                case 2:
                    mPresenter.PeiXunWXZFBPay(id+"","wx","");
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                    break;
                case 3:
                    mPresenter.YuQiuWXZFBPay(id+"","wx","");
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                    break;
                default:
                    break;
            }

        });
        // Same dispatch as the wx button, but with the channel string "alipay".
        zfb.setOnClickListener(view -> {
            switch (type){
                case 1:
                    mPresenter.WXZFBPay(id+"","alipay","");
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                    break;
                case 2:
                    mPresenter.PeiXunWXZFBPay(id+"","alipay","");
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                    break;
                case 3:
                    mPresenter.YuQiuWXZFBPay(id+"","alipay","");
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                    break;
                default:
                    break;
            }
        });
        // Balance path: these calls take no channel argument, and their results arrive through the
        // YE-style callbacks above.
        qb.setOnClickListener(view -> {
            switch (type){
                case 1:
                    mPresenter.YEPay(id+"","");
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                    break;
                case 2:
                    mPresenter.peixunyue(id+"","");
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                    break;
                case 3:
                    mPresenter.YuQiuYEPay(id+"","");
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                    break;
                default:
                    break;
            }
        });
        //创建并显示popWindow
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 141))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(viewNo);

    }

    /**
     * Serves the fixed fragment list by position. FragmentPagerAdapter calls getItem only when the
     * FragmentManager has no fragment for that position yet.
     */
    class Adapter extends FragmentPagerAdapter {
        private  List<Fragment> list;

        public Adapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list=list;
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
    /**
     * Only Pingpp results are handled, and only on RESULT_OK. The raw pay_result string is toasted
     * in every case, but only "success" triggers the relaunch; any other value leaves the screen
     * as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                ToastUtil.shortLong(result);
                if("success".equals(result)){
                    Intent intent = new Intent();
                    intent.setClass(this,UnPayActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        }
    }
}
