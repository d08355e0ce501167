/*
 * Base for fragments without a presenter. onCreateView inflates and binds the layout,
 * onViewCreated calls initEventAndData, and onDestroyView unbinds. When the fragment's view is
 * rebuilt, it is bound and initialised again.
 */
package haha.client.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment with no presenter: inflates and binds its layout, then runs initEventAndData.
 */
public abstract class SimpleFragment extends Fragment {
    private Unbinder mUnBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initEventAndData runs after onCreateView has returned, so getView() is already the bound
        // view here.
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();
}
