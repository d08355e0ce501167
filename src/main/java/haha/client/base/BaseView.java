package haha.client.base;

/**
 * What every screen's view offers its presenter.
 */
public interface BaseView {
    void showErrorMsg(String msg);

    void stateError();

    void stateLoading();

    void stateMain();
}
