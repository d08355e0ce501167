/*
 * Shows the discover screen with two entries and a toolbar image. After super.onCreateView returns
 * the root view, the bound title, icon and click listeners are set up, so that call must already
 * have bound the views or these lines fail. onViewCreated then sizes the status bar strip. Every
 * click goes through onClick, which opens the sport or ball activity, or, for the toolbar image,
 * opens the RongIM conversation list when a user with an avatar is signed in and the login screen
 * otherwise.
 */
package haha.client.ui.found;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import haha.client.R;
import haha.client.base.SimpleFragment;
import haha.client.bean.LoginOkBean;
import haha.client.model.account.AccountManager;
import haha.client.ui.login.LoginActivity;
import haha.client.ui.me.BallActivity;
import haha.client.ui.me.SportActivity;
import haha.client.util.RxUtil;

import io.rong.imkit.RongIM;

public class FoundFragment extends SimpleFragment implements View.OnClickListener{

    @BindView(R.id.statusBar) View statusBar;
    @BindView(R.id.sport) TextView sport;
    @BindView(R.id.ball) TextView ball;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_toolbar) TextView tvToolbar;
    @BindView(R.id.image_one) ImageView imageOne;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        tvToolbar.setText("发现");
        imageOne.setImageResource(R.mipmap.ic_pinglun);
        // The toolbar image is hidden unless shown here; this screen uses it as the way into
        // conversations.
        imageOne.setVisibility(View.VISIBLE);
        initListener();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // RxUtil.getStatus builds layout params for the status bar view from the activity,
        // replacing the ones from the layout.
        statusBar.setLayoutParams(RxUtil.getStatus(statusBar, getActivity()));
    }

    private void initListener(){
        sport.setOnClickListener(this);
        ball.setOnClickListener(this);
        imageOne.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_found;
    }

    /**
     * Left empty; all setup happens in onCreateView and onViewCreated.
     */
    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onClick(View v) {
        // Ids other than the three registered in initListener fall through with no action.
        switch (v.getId()) {
            case R.id.sport:
                startActivity(new Intent(getActivity(), SportActivity.class));
                break;
            case R.id.ball:
                startActivity(new Intent(getActivity(), BallActivity.class));
                break;
            case R.id.image_one:
                LoginOkBean mLoginOkBean = (LoginOkBean) AccountManager.getInstance(getContext()).getCurrentUser();
                // A user object alone is not enough: a null or empty avatar also sends the tap to
                // LoginActivity.
                if (mLoginOkBean != null && !TextUtils.isEmpty(mLoginOkBean.getAvatar()))
                {
                    RongIM.getInstance().startConversationList(getContext());
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }
}
