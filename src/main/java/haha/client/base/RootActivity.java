package haha.client.base;

/**
 * The base of the app's screens; adds nothing to BaseActivity that must be injected.
 */
public abstract class RootActivity<T extends BasePresenter> extends BaseActivity<T> {
    @Override
    protected void initEventAndData() {
    }
}
