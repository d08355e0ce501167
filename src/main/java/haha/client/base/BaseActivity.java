/*
 * Sets up every activity that has a presenter, in one fixed order inside onCreate: inflate
 * getLayout(), bind views with ButterKnife, let the subclass inject through a component from
 * getActivityComponent, attach the presenter, then run initEventAndData. onDestroy works
 * backwards: it detaches the presenter first and then unbinds the views. The static setToolBar is
 * shared with SimpleActivity, so both kinds of screen wire their toolbar the same way.
 */
package haha.client.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import haha.client.app.App;
import haha.client.di.component.ActivityComponent;
import haha.client.di.component.DaggerActivityComponent;
import haha.client.di.module.ActivityModule;

/**
 * An activity with an injected presenter: binds its views, injects, attaches the presenter, then
 * runs initEventAndData.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    @Inject
    protected T mPresenter;
    /**
     * Holds the same object as this, typed as Activity.
     */
    protected Activity mContext;
    private Unbinder mUnBinder;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        // initInject should inject this through getActivityComponent() so that mPresenter is
        // filled before the null check below; if it is left null, the attach step is skipped.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Runs last, so subclass code sees both bound views and an attached presenter.
        initEventAndData();
    }

    /**
     * Builds a new component on each call, on top of the app-wide one created in App.onCreate.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    protected void setToolBar(Toolbar toolbar, TextView titleView, String title) {
        setToolBar(this, toolbar, titleView, title);
    }

    /**
     * Makes the toolbar the action bar, shows the title in its own view and goes back on the arrow.
     */
    static void setToolBar(AppCompatActivity activity, Toolbar toolbar, TextView titleView, String title) {
        activity.setSupportActionBar(toolbar);
        // Hides the action bar's own title because the text goes into titleView instead.
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleView.setText(title);
        // The up arrow takes the same path as the system back key.
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
    }

    protected void initEventAndData() {
    }

    @Override
    public void showErrorMsg(String msg) {
    }

    @Override
    public void stateError() {
    }

    @Override
    public void stateLoading() {
    }

    @Override
    public void stateMain() {
    }

    @Override
    protected void onDestroy() {
        // Detaching before unbinding stops the presenter from reaching views that are about to be
        // unbound; RxPresenter also clears its subscriptions here.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnBinder.unbind();
        super.onDestroy();
    }

    protected abstract int getLayout();

    protected abstract void initInject();
}
