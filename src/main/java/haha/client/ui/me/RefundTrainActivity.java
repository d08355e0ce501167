/*
 * Refund request screen for a training order. It uses the same activity_refund layout and
 * presenter as the order refund, but confirm calls cancelTrainOrder with the ball_id extra. The
 * amount comes from the INDEX extra. A successful cancel opens CauseActivity and closes this
 * screen, and a failure message appears in a snackbar on view_main. The other contract callbacks
 * are left empty.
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

public class RefundTrainActivity extends RootActivity<OrderDetailPresenter> implements OrderDetailConstance.View {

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
     * A missing ball_id leaves id at 0, and that id is still passed to cancelTrainOrder. The money
     * view is only overwritten when INDEX is non-empty.
     */
    private void initUi() {
        setToolBar(toolbar, tv_toolbar, "申请退款");
        // The refund-rules label is made visible and given text only; nothing here reacts to a tap
        // on it.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("退款规则");
        Intent data = getIntent();
        total = data.getStringExtra("INDEX");
        id = data.getIntExtra("ball_id", 0);
        if (!Strings.isNullOrEmpty(total)) {
            money.setText(total);
        }

        ok.setOnClickListener(v -> mPresenter.cancelTrainOrder(id));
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
     * Empty implementations required by OrderDetailConstance.View; this screen only uses the
     * cancel callbacks.
     */
    @Override
    public void getTrainOrderSucceed(TrainOrderBean trainOrderBean) {

    }

    @Override
    public void getTrainField(String msg) {

    }

    /**
     * The presenter's message is ignored. CauseActivity is started, and finish drops this screen
     * so Back does not return to it.
     */
    @Override
    public void cancelSucceed(String msg) {
        Intent intent = new Intent(this, CauseActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void cancelField(String msg) {
        // On failure the screen stays open with the message in a snackbar, so confirm can be
        // pressed again.
        SnackbarUtil.show(view_main, msg);
    }

    @Override
    public void peiXunWXZFBPay(Charge charge) {

    }

    @Override
    public void PeiXunYEPay(Message message) {

    }
}
