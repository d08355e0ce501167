/*
 * Collects a feedback text and an optional phone number and submits them through the presenter. A
 * click on the commit view runs commitData, which checks the content first and the phone second
 * before it calls mPresenter.CommitIdea. The presenter answers through the
 * AllPactOrderConstance.View callbacks, and only commitSucceed and commitField act on them here.
 * The six bound views are package-private because IdeaActivity_ViewBinding assigns them directly.
 */
package haha.client.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import haha.client.ui.login.LoginPresenter;
import haha.client.ui.me.constance.AllPactOrderConstance;
import haha.client.ui.me.presenter.CollectPresenter;
import haha.client.util.SnackbarUtil;

import java.util.List;

public class IdeaActivity extends RootActivity<CollectPresenter> implements AllPactOrderConstance.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.view_main)
    RelativeLayout view_main;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.commit)
    TextView commit;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The toolbar and the commit view are used right after super.onCreate, so the views must
        // already be bound by then or these calls fail on null fields.
        super.onCreate(savedInstanceState);
        setToolBar(toolbar,tv_toolbar,"意见反馈");
        commit.setOnClickListener(view -> {
            commitData();
        });
    }
    /**
     * Content is required. The phone is optional, but when it is given it must pass either the
     * mainland or the Hong Kong check in LoginPresenter. Only an empty string counts as missing,
     * so content made only of spaces passes. Every failure shows a snackbar on view_main and sends
     * nothing.
     */
    private void commitData() {
        if (Strings.isNullOrEmpty(content.getText().toString())){
            SnackbarUtil.show(view_main,"内容不能为空");
        }else {
            if (Strings.isNullOrEmpty(phone.getText().toString())){
                // The phone is empty in this branch, so the ternary always yields an empty string
                // as the phone argument.
                mPresenter.CommitIdea(!Strings.isNullOrEmpty(phone.getText().toString())?phone.getText().toString():"",content.getText().toString());
            }else {
                if (LoginPresenter.isChinaPhoneLegal(phone.getText().toString())||LoginPresenter.isHKPhoneLegal(phone.getText().toString())){
                    // Here the phone is non-empty and valid, so the ternary always passes the
                    // typed number.
                    mPresenter.CommitIdea(!Strings.isNullOrEmpty(phone.getText().toString())?phone.getText().toString():"",content.getText().toString());
                }else {
                    SnackbarUtil.show(view_main,"请输入正确的手机号码");
                }
            }
        }
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_idea;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * The remaining callbacks of the shared view contract are left empty, because this screen
     * reacts only to commit results.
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

    @Override
    public void cancelSucceed() {

    }

    @Override
    public void getBillMoreSucceed(List<BillBean> billBeen) {

    }

    @Override
    public void getBillMoreField(String message) {

    }

    @Override
    public void cancelField(String message) {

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
        // A successful submit closes the screen.
        finish();
    }

    @Override
    public void commitField(String message) {
        // A failed submit keeps the screen open and shows the presenter's message, so the user can
        // edit the form and retry.
        SnackbarUtil.show(view_main,message);
    }

    @Override
    public void getCollectDetailSucceed(CollectDetailBean collectDetailBean) {

    }

    @Override
    public void getCollectDetailField(String message) {

    }

    @Override
    public void getCollectCommentSucceed(List<CollectCommentBean> collectCommentBeen) {

    }

    @Override
    public void getCollectCommentField(String message) {

    }

    @Override
    public void getCollectCommentMoreSucceed(List<CollectCommentBean> collectCommentBeen) {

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
    public void getBillSucceed(List<BillBean> billBeen) {

    }

    @Override
    public void getBillField(String message) {

    }

    @Override
    public void getHistoryField(String message) {

    }

    @Override
    public void getHistorySucceed(List<HistoryBean> historyBeen) {

    }

    @Override
    public void getHistoryMoreSucceed(List<HistoryBean> historyBeen) {

    }

    @Override
    public void getHistoryMoreField(String message) {

    }
}
