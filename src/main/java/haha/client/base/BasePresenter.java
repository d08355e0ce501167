package haha.client.base;

/**
 * A presenter bound to one view.
 */
public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
