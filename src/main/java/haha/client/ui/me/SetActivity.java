/*
 * Settings screen that shows the cache size and handles taps on log out, account, clear cache and
 * about. onCreate sets the toolbar title, registers with RxBus so setUser can receive BindPhone
 * events, and wires the listeners; onDestroy unregisters. A BindPhone event whose pbone is "PHONE"
 * makes the injected presenter reload the user info. The AllTrainOrderConstance.View callbacks are
 * all empty, so presenter results other than that reload change nothing on screen.
 */
package haha.client.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.AllTrainBean;
import haha.client.bean.CityBean;
import haha.client.model.account.AccountManager;
import haha.client.ui.home.MainActivity;
import haha.client.ui.me.constance.AllTrainOrderConstance;
import haha.client.ui.me.presenter.BindPresenter;
import haha.client.ui.me.rxbus.BindPhone;
import haha.client.util.ACache;
import haha.client.util.DataCleanManager;
import haha.client.util.SnackbarUtil;

import java.util.List;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

public class SetActivity extends RootActivity<BindPresenter> implements View.OnClickListener, AllTrainOrderConstance.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.login_out)
    TextView login_out;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.clean)
    RelativeLayout clean;
    @BindView(R.id.about)
    TextView about;
    @BindView(R.id.view_main)
    LinearLayout view_main;
    @BindView(R.id.cache)
    TextView cache;
    /**
     * Cache handle created in initListener. onClick clears it on log out and on clear cache, each
     * time behind a null check.
     */
    private ACache aCache;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolBar(toolbar, tv_toolbar, "设置");
        // Paired with unRegister in onDestroy, so events stop reaching this activity once it is
        // destroyed.
        RxBus.Companion.get().register(this);
        initListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.Companion.get().unRegister(this);
    }

    @Subscribe
    public void setUser(BindPhone bindPhone) {
        // Only the value "PHONE" triggers a reload. The constant comes first, so a null pbone just
        // skips the call.
        if ("PHONE".equals(bindPhone.pbone)) {
            mPresenter.getUserInfo();
        }
    }

    private void initListener() {
        aCache = ACache.get(this);
        // The size lookup can throw. On failure the label is left as it was and the screen still
        // opens.
        try {
            cache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        login_out.setOnClickListener(this);
        account.setOnClickListener(this);
        clean.setOnClickListener(this);
        about.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_out:
                // Logs out, clears the cache, then starts MainActivity. NEW_TASK together with
                // CLEAR_TASK removes every activity in the task, so Back cannot return to screens
                // of the logged-out user.
                AccountManager.getInstance(this).loginOut();
                if (aCache != null) {
                    aCache.clear();
                }
                Intent intent = new Intent(SetActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.account:
                startActivity(new Intent(this, AccountActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.clean:
                if (aCache != null) {
                    aCache.clear();
                }
                // The label is set to "0kb" directly rather than being measured again after the
                // clear.
                cache.setText("0kb");
                SnackbarUtil.show(view_main, "清理完成");
                break;
        }
    }



    /**
     * These view callbacks are left empty; nothing on this screen reacts to them.
     */
    @Override
    public void getTrainSucceed(List<AllTrainBean> couponBean) {

    }

    @Override
    public void getTrainField(String message) {

    }

    @Override
    public void getTrainMoreSucceed(List<AllTrainBean> couponBean) {

    }

    @Override
    public void getTrainMoreField(String message) {

    }

    @Override
    public void cancelSucceed() {

    }

    @Override
    public void cancelField(String message) {

    }

    @Override
    public void setSucceed() {

    }

    @Override
    public void setField(String message) {

    }

    @Override
    public void bindSucceed() {

    }

    @Override
    public void bindField(String message) {

    }

    @Override
    public void getCitySucceed(List<CityBean> cityBeen) {

    }

    @Override
    public void getCityField(String name) {

    }
}
