/*
 * Confirmation shown after a successful top-up. It reads the money extra, the amount text from
 * RechargeActivity, and puts it in the confirmation line. One link opens SiteActivity with a fixed
 * type and empty strings for the other extras. The other link opens BalanceActivity with a balance
 * computed from the stored user's balance plus that amount.
 */
package haha.client.ui.me;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import haha.client.R;
import haha.client.base.SimpleActivity;
import haha.client.bean.LoginOkBean;
import haha.client.model.account.AccountManager;
import haha.client.ui.site.SiteActivity;

/**
 * 充值成功的界面
 */

public class RechargeSuccessActivity extends SimpleActivity {

    @BindView(R.id.tv_toolbar)
    TextView mTvToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.text_congzhi)
    TextView mTextCongzhi;
    @BindView(R.id.text_congzhi_money)
    TextView mTextCongzhiMoney;
    @BindView(R.id.text_chakan)
    TextView mTextChakan;
    @BindView(R.id.text_zhaochang)
    TextView mTextViewZhaoChang;

    /**
     * Amount string from the "money" extra, kept for the balance sum in the view-balance click
     * handler.
     */
    private String money;

    @Override
    protected int getLayout() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, mTvToolbar, "充值");
        money = getIntent().getStringExtra("money");
        mTextCongzhiMoney.setText("本次充值 " + money + " 元已到账");

        // SiteActivity gets the fixed type value and an empty string for every other extra.
        mTextViewZhaoChang.setOnClickListener(v -> {
            Intent intent = new Intent(this, SiteActivity.class);
            intent.putExtra("type","羽毛球");
            intent.putExtra("open", "");
            intent.putExtra("close", "");
            intent.putExtra("data", "");
            intent.putExtra("cate_id", "");
            intent.putExtra("latitude", "");
            intent.putExtra("longitude", "");
            intent.putExtra("keyword", "");
            intent.putExtra("city_id", "");
            intent.putExtra("area_id", "");
            intent.putExtra("capacity", "");
            intent.putExtra("outside", "");
            intent.putExtra("sort", "");
            startActivity(intent);
        });

        mTextChakan.setOnClickListener(v -> {
            // getBalance is divided by 100.00 before the entered amount is added. With a stored
            // balance of 1000 and money "50", this gives 10.0 + 50.0 = 60.0 passed as qian. The
            // sum is computed from the locally stored user and is not fetched again.
            LoginOkBean loginOkBean = (LoginOkBean) AccountManager.getInstance(RechargeSuccessActivity.this).getCurrentUser();
            double qian = loginOkBean.getBalance() / 100.00 + Double.parseDouble(money);
            Intent intent = new Intent(RechargeSuccessActivity.this, BalanceActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, if a BalanceActivity is already in the task, the
            // activities above it are closed and it comes to the front.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("qian", qian);
            startActivity(intent);
        });

    }


}
