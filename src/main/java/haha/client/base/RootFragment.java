package haha.client.base;

/**
 * The base of the presenter fragments; answers the view's state calls.
 */
public abstract class RootFragment<T extends BasePresenter> extends BaseFragment<T> {
    @Override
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
}
