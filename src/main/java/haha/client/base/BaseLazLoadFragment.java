package haha.client.base;

/**
 * A presenter fragment that sits in a pager; it loads through its own public calls.
 */
public abstract class BaseLazLoadFragment<T extends BasePresenter> extends RootFragment<T> {
}
