/*
 * Refund request screen for an order. It shows the amount from the INDEX extra, and on confirm
 * asks OrderDetailPresenter to cancel the order given by the ball_id extra. The presenter replies
 * through OrderDetailConstance.View: cancelSucceed opens CauseActivity and finishes this screen,
 * and cancelField shows the message in a snackbar. The training-order and payment callbacks do
 * nothing here.
 */
package haha.client.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.base.Strings;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.Charge;
import haha.client.bean.TrainOrderBean;
import haha.client.model.rx.Message;
import haha.client.ui.me.constance.OrderDetailConstance;
import haha.client.ui.me.presenter.OrderDetailPresenter;
import haha.client.util.SnackbarUtil;

/*
申请退款
 */

public class RefundActivity extends RootActivity<OrderDetailPresenter> implements OrderDetailConstance.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.ok_finish)
    TextView ok;
    @BindView(R.id.view_main)
    LinearLayout view_main;

    private String total;
    private int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUi();
    }

    /**
     * If ball_id is absent, id stays 0 and that value is still sent on confirm. A null or empty
     * INDEX leaves the money view with its layout text.
     */
    private void initUi() {
        setToolBar(toolbar, tv_toolbar, "申请退款");
        // The right toolbar text is shown and labeled, but no click listener is attached to it
        // here.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("退款规则");
        Intent data = getIntent();
        total = data.getStringExtra("INDEX");
        id = data.getIntExtra("ball_id", 0);
        if (!Strings.isNullOrEmpty(total)) {
            money.setText(total);
        }

        ok.setOnClickListener(v -> mPresenter.cancelOrder(id));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * These contract callbacks have no work on this screen.
     */
    @Override
    public void getTrainOrderSucceed(TrainOrderBean trainOrderBean) {

    }

    @Override
    public void getTrainField(String msg) {

    }

    /**
     * msg is not used. Success always moves on to CauseActivity, and finish removes this screen
     * from the back stack.
     */
    @Override
    public void cancelSucceed(String msg) {
        Intent intent = new Intent(this, CauseActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void cancelField(String msg) {
        // The failure message is shown on the root layout, and the screen stays open so the user
        // can confirm again.
        SnackbarUtil.show(view_main, msg);
    }

    @Override
    public void peiXunWXZFBPay(Charge charge) {

    }

    @Override
    public void PeiXunYEPay(Message message) {

    }
}
