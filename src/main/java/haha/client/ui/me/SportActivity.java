/*
 * Builds the sport-circle screen: a toolbar whose publish action leads to ConditionActivity for a
 * logged-in user or to LoginActivity otherwise, and a two-tab strip. Selecting a tab swaps the
 * list fragment in the container. The tab listener and the initial show(0) call together keep a
 * single list fragment there.
 */
package haha.client.ui.me;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.model.account.AccountManager;
import haha.client.ui.login.LoginActivity;
import haha.client.ui.me.fragment.AllHotFragment;
import haha.client.ui.me.fragment.HotFragment;

/**
 * 运动圈: the hot and the latest posts in two tabs, with an entry to publish a post.
 */
public class SportActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_sport_hot;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, tv_toolbar, "运动圈");
        tv_right.setText("发布");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(v -> {
            // The login state is read on each tap, not once at start, so after logging in and
            // returning, the next tap opens the publish screen.
            if (AccountManager.getInstance(this).isLogin()) {
                startActivity(new Intent(this, ConditionActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        });
        // Adding the first tab selects it before any listener is registered, so the selection
        // callback never fires for it; the show(0) call below covers that first display.
        tabLayout.addTab(tabLayout.newTab().setText("热门"));
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        show(0);
    }

    /**
     * Keeps only the shown list alive: both lists subscribe to the same HotImageClick event, so two
     * live lists would each open the photo viewer for one tap.
     */
    private void show(int position) {
        // Position 0 shows HotFragment and any other position shows AllHotFragment. Each call
        // builds a new instance, and replace removes whatever fragment the container held.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, position == 0 ? new HotFragment() : new AllHotFragment())
                .commit();
    }
}
