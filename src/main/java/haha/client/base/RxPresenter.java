/*
 * Base presenter that keeps the attached view in mView and collects Rx subscriptions in one
 * CompositeDisposable, which is created on first use. detachView drops the view and disposes every
 * collected subscription.
 */
package haha.client.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the presenter's subscriptions and disposes them when the view detaches.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {
    protected T mView;
    protected CompositeDisposable mCompositeDisposable;

    protected void addSubscribe(Disposable subscription) {
        // The container is created lazily, so a presenter that never subscribes never allocates
        // one.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            // clear disposes every held subscription but leaves the container usable, so a later
            // addSubscribe still works; dispose would make it reject new ones.
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }
}
