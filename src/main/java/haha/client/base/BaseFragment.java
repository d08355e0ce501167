/*
 * Base for fragments that have a presenter. onCreateView only inflates getLayoutId(), and
 * onViewCreated does the rest in a fixed order: bind views, let the subclass inject through
 * getFragmentComponent, attach the presenter, then run initEventAndData. Views are unbound in
 * onDestroyView, but the presenter is detached only in onDestroy.
 */
package haha.client.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import haha.client.app.App;
import haha.client.di.component.DaggerFragmentComponent;
import haha.client.di.component.FragmentComponent;
import haha.client.di.module.FragmentModule;

/**
 * A fragment with an injected presenter: inflates and binds its layout, injects, attaches the
 * presenter, then runs initEventAndData.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
    @Inject
    protected T mPresenter;
    private Unbinder mUnBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        // initInject has to fill mPresenter here, because the next line calls it with no null
        // check.
        initInject();
        mPresenter.attachView(this);
        initEventAndData();
    }

    /**
     * Each call builds a new component on top of the App component.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs once per destroyed view, while the presenter stays attached until onDestroy.
        mUnBinder.unbind();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initEventAndData();
}
