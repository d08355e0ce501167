/*
 * Binds and initialises its views inside onCreateView, then calls loadData each time
 * setUserVisibleHint reports the fragment as visible. isVisble mirrors the last hint. isPrepared
 * is never set in this class, so a subclass sets it once its views exist and can check both flags
 * in loadData.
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
 * A fragment that loads its data when it becomes visible; the subclass sets isPrepared once its
 * views are ready.
 */
public abstract class LazLoadFragment extends Fragment {
    protected boolean isPrepared;
    protected boolean isVisble;
    private Unbinder mUnBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnBinder = ButterKnife.bind(this, view);
        // Runs before the view is returned, so getView() is still null at this point even though
        // the bound fields are set.
        initEventAndData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisble = isVisibleToUser;
        // loadData is called on every switch to visible, with no check that onCreateView has run;
        // isPrepared is what tells a subclass whether its views exist.
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    protected abstract void loadData();
}
