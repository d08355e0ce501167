/*
 * Shows the site, training and pact ball order lists as three tabs of a pager, and lets the user
 * pay an unpaid order. A ShowPay event on RxBus records the order's id and kind and opens a popup
 * with WeChat, Alipay and balance choices. pay picks one of six presenter calls from the kind and
 * the channel. Balance payments reply with a Message and end in paid. WeChat and Alipay payments
 * reply with a Charge that goes to Ping++, whose result returns in onActivityResult. The bus
 * registration lasts from initEventAndData to onDestroy.
 */
package haha.client.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.zhouwei.library.CustomPopWindow;
import com.pingplusplus.android.Pingpp;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.Charge;
import haha.client.model.rx.Message;
import haha.client.rxbus.ShowPay;
import haha.client.ui.me.constance.AllOrderContract;
import haha.client.ui.me.fragment.PactFragment;
import haha.client.ui.me.fragment.SiteFragment;
import haha.client.ui.me.fragment.TrainFragment;
import haha.client.ui.me.presenter.AllOrderPresenter;
import haha.client.util.DensityUtil;
import haha.client.util.ToastUtil;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

/**
 * 全部订单: all the user's orders in three tabs, and payment of an unpaid one (as UnPayActivity).
 */
public class AllOrderActivity extends RootActivity<AllOrderPresenter> implements AllOrderContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.view_no)
    View viewNo;
    /**
     * Replaced on each ShowPay event and kept so that pay can dismiss the popup.
     */
    private CustomPopWindow customPopWindow;
    /**
     * Order id and kind from the last ShowPay event: 1 site, 2 training, 3 pact ball.
     */
    private int id;
    private int type;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_all;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Registration is needed for setEventShowPay to receive events; onDestroy undoes it.
        RxBus.Companion.get().register(this);
        setToolBar(toolbar, tv_toolbar, "全部订单");
        // The adapter captures this array, so each fragment is created once here and getItem
        // returns the same instance every time.
        Fragment[] fragments = {new SiteFragment(), new TrainFragment(), new PactFragment()};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // A limit of 3, the page count, keeps all three fragments alive, so changing tabs does not
        // rebuild the lists.
        viewPager.setOffscreenPageLimit(fragments.length);
        tabLayout.setupWithViewPager(viewPager);
        // Titles are set after setupWithViewPager has made one tab per page, because the adapter
        // supplies no page titles. Their order must match the fragments array.
        tabLayout.getTabAt(0).setText("场地订单");
        tabLayout.getTabAt(1).setText("培训订单");
        tabLayout.getTabAt(2).setText("约球订单");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.Companion.get().unRegister(this);
    }

    /**
     * Posted by the pay button of a row in one of the three lists.
     */
    @Subscribe
    public void setEventShowPay(ShowPay show) {
        // Stored in fields because the popup's click lambdas call pay later, and pay reads these
        // fields at that moment.
        this.id = show.id;
        this.type = show.type;
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_sitechange, null);
        contentView.findViewById(R.id.image_wx).setOnClickListener(v -> pay("wx"));
        contentView.findViewById(R.id.image_zfb).setOnClickListener(v -> pay("alipay"));
        contentView.findViewById(R.id.imageqb).setOnClickListener(v -> pay(null));
        // The popup is full width and 141 dp high, converted to pixels by DensityUtil, and drops
        // down from viewNo.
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
     * Pays the chosen order through Ping++ with the channel "wx" or "alipay", or from the balance
     * when channel is null.
     */
    private void pay(String channel) {
        // Example: id 57, type 2 and channel "wx" call PeiXunWXZFBPay("57", "wx", ""). Every call
        // passes "" as its last argument.
        String orderId = String.valueOf(id);
        switch (type) {
            case 1:
                if (channel == null) {
                    mPresenter.YEPay(orderId, "");
                } else {
                    mPresenter.WXZFBPay(orderId, channel, "");
                }
                break;
            case 2:
                if (channel == null) {
                    mPresenter.PeiXunYEPay(orderId, "");
                } else {
                    mPresenter.PeiXunWXZFBPay(orderId, channel, "");
                }
                break;
            case 3:
                if (channel == null) {
                    mPresenter.YuQiuYEPay(orderId, "");
                } else {
                    mPresenter.YuQiuWXZFBPay(orderId, channel, "");
                }
                break;
            // Any other type sends no request, but the popup is still dismissed below.
            default:
                break;
        }
        if (customPopWindow != null) {
            customPopWindow.dissmiss();
        }
    }

    /**
     * Rebuilds this screen so that the lists show the paid order in its new state.
     */
    private void paid() {
        ToastUtil.shortLong("支付成功");
        Intent intent = new Intent(this, AllOrderActivity.class);
        // With the default launch mode, CLEAR_TOP for this same class finishes the current
        // instance and starts a new one, whose fragments load the lists again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void YEPay(Message message) {
        paid();
    }

    @Override
    public void WXZFBPay(Charge charge) {
        // The charge string goes to Ping++, and its result arrives in onActivityResult under
        // REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, charge.getCharge());
    }

    @Override
    public void PeiXunYEPay(Message message) {
        paid();
    }

    @Override
    public void PeiXunWXZFBPay(Charge charge) {
        Pingpp.createPayment(this, charge.getCharge());
    }

    @Override
    public void YuQiuYEPay(Message message) {
        paid();
    }

    @Override
    public void YuQiuWXZFBPay(Charge charge) {
        Pingpp.createPayment(this, charge.getCharge());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with Ping++'s request code and RESULT_OK are handled; any other result is
        // ignored.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK) {
            // Only "success" leads to paid. Any other pay_result value is shown unchanged as a
            // toast.
            String result = data.getExtras().getString("pay_result");
            if ("success".equals(result)) {
                paid();
            } else {
                ToastUtil.shortLong(result);
            }
        }
    }
}
