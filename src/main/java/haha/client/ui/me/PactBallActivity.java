/*
 * Screen where the user sets up a ball-game invitation with a player count kept between 1 and 5, a
 * price, an on/off switch, and a free-text description that four preset labels can prefix as tags.
 * ButterKnife bindings supply the views, and every control's click goes through one onClick
 * switch. Tapping pact checks the two text fields, then passes everything, with the id read from
 * the launching intent, to the presenter's pactSet. Results come back through the
 * AllPactOrderConstance.View callbacks; only cancelSucceed and cancelField act here, the first
 * closing the screen and the second showing its message.
 */
package haha.client.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.base.Strings;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.BillBean;
import haha.client.bean.CollectBean;
import haha.client.bean.CollectCommentBean;
import haha.client.bean.CollectDetailBean;
import haha.client.bean.HistoryBean;
import haha.client.bean.PactOrderBean;
import haha.client.ui.me.constance.AllPactOrderConstance;
import haha.client.ui.me.presenter.PactBallPresenter;
import haha.client.util.SnackbarUtil;

import java.math.BigDecimal;
import java.util.List;

public class PactBallActivity extends RootActivity<PactBallPresenter> implements View.OnClickListener, AllPactOrderConstance.View {

    @BindView(R.id.reduce)
    ImageView reduce;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.money_total)
    EditText monet_total;
    @BindView(R.id.switch_one)
    SwitchCompat switchCompat;
    @BindView(R.id.describe)
    EditText describe;
    @BindView(R.id.view_main)
    LinearLayout view_main;
    @BindView(R.id.describe_one)
    TextView describe_one;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.describe_two)
    TextView describe_two;
    @BindView(R.id.describe_three)
    TextView describe_three;
    @BindView(R.id.describe_four)
    TextView describe_four;
    @BindView(R.id.pact)
    TextView pact;

    /**
     * Player count shown in total; it starts at 1, and addPeople and reducePeople keep it within 1
     * to 5. pactSet reads the count back from total's text, so the field and the label must always
     * be updated together.
     */
    private int people =1;
    /**
     * Identifier passed to pactSet, read from the intent extra "id"; it is 0 when the extra is
     * absent.
     */
    private int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(toolbar,tv_toolbar, "约球设置");
        id= getIntent().getIntExtra("id",0);
        tv_right.setText("约球规则");
        setListener();
    }

    private void setListener() {
        // Shows the starting count before any click, so total already holds "1" if pact is tapped
        // first.
        total.setText(String.valueOf(people));
        pact.setOnClickListener(this);
        describe_four.setOnClickListener(this);
        describe_three.setOnClickListener(this);
        describe_two.setOnClickListener(this);
        describe_one.setOnClickListener(this);
        add.setOnClickListener(this);
        reduce.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pact_ball;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.add:
                addPeople();
                break;
            case R.id.pact:
                // Price is checked before description, so with both empty only the price message
                // appears. Only when both are non-empty is pactSet called, with the count text,
                // the price as a double string (for example "12.5" becomes "1250.0"), "1" or "0"
                // for the switch, and the description.
                if (Strings.isNullOrEmpty(monet_total.getText().toString())){
                    SnackbarUtil.show(view_main, "价格不能为空");

                } else if (Strings.isNullOrEmpty(describe.getText().toString())){
                    SnackbarUtil.show(view_main, "描述不能为空");
                } else {
                    String price;
                    try {
                        price = String.valueOf(BigDecimal.valueOf(Double.valueOf(monet_total.getText().toString())).movePointRight(2).doubleValue());
                    } catch (NumberFormatException e) {
                        SnackbarUtil.show(view_main, "价格格式不正确");
                        break;
                    }
                    // the entered amount is sent scaled by 100
                    mPresenter.pactSet(id,total.getText().toString(),price,
                            switchCompat.isChecked() ? String.valueOf(1):String.valueOf(0),describe.getText().toString());
                }

                break;
            case R.id.reduce:
                reducePeople();
                break;
            case R.id.describe_one:
                setDes(describe_one);
                break;
            case R.id.describe_two:
                setDes(describe_two);
                break;
            case R.id.describe_three:
                setDes(describe_three);
                break;
            case R.id.describe_four:
                setDes(describe_four);
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the tapped label in # marks and puts it, followed by two spaces, in front of the
     * current description, so taps stack: label A on text x gives "#A#  x", then label B gives
     * "#B#  #A#  x". Tapping the same label twice adds it twice.
     */
    private void setDes(TextView des) {
        describe.setText("#"+des.getText().toString()+"#" + "  "+describe.getText().toString());
    }

    /**
     * Raises the count by one up to 5, and the else branch holds it there, so from 4 two taps give
     * 5 and then 5 again; the label is refreshed every time.
     */
    private void addPeople() {
        if (people < 5) {
            people++;
        } else {
            people = 5;
        }
        total.setText(String.valueOf(people));
    }



    /**
     * Mirror of addPeople with a floor of 1, so from 2 two taps give 1 and then 1 again.
     */
    private void reducePeople() {
        if (people > 1) {
            people--;
        } else {
            people = 1;
        }
        total.setText(String.valueOf(people));
    }

    /**
     * Left empty, like the other list, detail and commit callbacks below; the View contract
     * requires them, and their results change nothing on this screen.
     */
    @Override
    public void getPactSucceed(List<PactOrderBean> couponBean) {

    }

    @Override
    public void getPactField(String message) {

    }

    @Override
    public void getPactMoreSucceed(List<PactOrderBean> couponBean) {

    }

    @Override
    public void getPactMoreField(String message) {

    }

    /**
     * Closes the screen when the presenter reports this result.
     */
    @Override
    public void cancelSucceed() {
        finish();
    }

    @Override
    public void getBillMoreSucceed(List<BillBean> couponBean) {

    }

    @Override
    public void getBillMoreField(String message) {

    }

    /**
     * Shows the presenter's failure message in a snackbar and leaves the screen open for another
     * try.
     */
    @Override
    public void cancelField(String message) {
        SnackbarUtil.show(view_main, message);
    }

    @Override
    public void getCollectSucceed(List<CollectBean> collectBeen) {

    }

    @Override
    public void getCollectField(String message) {

    }

    @Override
    public void getCollectMoreSucceed(List<CollectBean> collectBeen) {

    }

    @Override
    public void getCollectMoreField(String message) {

    }

    @Override
    public void deleteSucceed() {

    }

    @Override
    public void deleteField(String message) {

    }

    @Override
    public void commitSucceed() {

    }

    @Override
    public void commitField(String message) {

    }

    @Override
    public void getCollectDetailSucceed(CollectDetailBean collectBeen) {

    }

    @Override
    public void getCollectDetailField(String message) {

    }

    @Override
    public void getCollectCommentSucceed(List<CollectCommentBean> collectBeen) {

    }

    @Override
    public void getCollectCommentField(String message) {

    }

    @Override
    public void getCollectCommentMoreSucceed(List<CollectCommentBean> collectBeen) {

    }

    @Override
    public void collectSucceed(String message) {

    }

    @Override
    public void collectField(String message) {

    }

    @Override
    public void getCollectCommentMoreField(String message) {

    }

    @Override
    public void getBillSucceed(List<BillBean> couponBean) {

    }

    @Override
    public void getBillField(String message) {

    }

    @Override
    public void getHistoryField(String message) {

    }

    @Override
    public void getHistorySucceed(List<HistoryBean> collectBeen) {

    }

    @Override
    public void getHistoryMoreSucceed(List<HistoryBean> collectBeen) {

    }

    @Override
    public void getHistoryMoreField(String message) {

    }
}
