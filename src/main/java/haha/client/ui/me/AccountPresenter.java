/*
 * Sends the account screens' server calls through accountApi and reports each outcome to the view
 * through a paired succeed or field callback. Every request is added with addSubscribe and put on
 * schedulers by RxUtil.rxSchedulerHelper. ErrorHandlerSubscriber serves background loads, and
 * ProgressDialogSubscriber serves actions the user waits on. mView is cast to Activity for the
 * subscribers and for AccountManager, so the attached view must be an Activity. Both pay password
 * resets go through resetPassword.
 */
package haha.client.ui.me;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.AccountBean;
import haha.client.bean.LoginOkBean;
import haha.client.bean.SucceedBean;
import haha.client.bean.YearBean;
import haha.client.model.account.AccountManager;
import haha.client.model.http.AccountRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.model.rx.ProgressDialogSubscriber;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the account screens: pay records, monthly bills, pay password and user info, all
 * through accountApi.
 */
public class AccountPresenter extends RxPresenter<AccountAContract.View> implements AccountAContract.Presenter {
    /**
     * Supplied by the constructor; its accountApi field issues every request in this class.
     */
    AccountRetrofitHelper accountRetrofitHelper;

    @Inject
    public AccountPresenter(AccountRetrofitHelper accountRetrofitHelper) {
        this.accountRetrofitHelper = accountRetrofitHelper;
    }

    @Override
    public void getUserInfo() {
        addSubscribe(accountRetrofitHelper.accountApi.getUserInfo()
                .compose(RxUtil.<LoginOkBean>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<LoginOkBean>((Activity) mView) {
                    @Override
                    public void onNext(LoginOkBean loginOkBean) {
                        // A null user calls neither getUserSucceed nor getUserField.
                        if (loginOkBean != null) {
                            // The account is stored before the view is told, so anything the view
                            // reads from AccountManager is already up to date.
                            AccountManager.getInstance((Activity) mView).storeAccount(loginOkBean);
                            mView.getUserSucceed(loginOkBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs the base subscriber's own error handling first; the
                        // field callback then lets the view react.
                        super.onError(e);
                        mView.getUserField();
                    }
                }));
    }

    @Override
    public void verifyPassword(String password) {
        addSubscribe(accountRetrofitHelper.accountApi.getVerifyPassword(password)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        // Success counts only when status_code is 200. A null body or any other
                        // code calls neither verifySucceed nor verifyField.
                        if (succeedBean != null && succeedBean.getStatus_code() == 200) {
                            mView.verifySucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.verifyField();
                    }
                }));
    }

    @Override
    public void newPassword(String password, String passwordAgain) {
        addSubscribe(accountRetrofitHelper.accountApi.setNewPassword(password, passwordAgain)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        // Same rule as verifyPassword: only status 200 calls newPasswordSucceed,
                        // and other codes call nothing.
                        if (succeedBean != null && succeedBean.getStatus_code() == 200) {
                            mView.newPasswordSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.newPasswordField();
                    }
                }));
    }

    /**
     * Sends the sms code and phone alone (no new pay password) to the reset endpoint.
     */
    @Override
    public void payForget(String code, String phoneNO) {
        // resetPassword takes (password, phone, smsCode), so the sms code goes last and null is
        // sent as the password.
        resetPassword(null, phoneNO, code);
    }

    @Override
    public void getPayData(int page, int pageSize) {
        // Same request as getPayMoreData. Only the view callbacks differ, so the view can tell a
        // first load from a further page.
        addSubscribe(accountRetrofitHelper.accountApi.getPayData(page, pageSize)
                .compose(RxUtil.<List<AccountBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<AccountBean>>((Activity) mView) {
                    @Override
                    public void onNext(List<AccountBean> accountBeen) {
                        // The list is passed on as received, even when it is null or empty.
                        mView.getPayData(accountBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getPayDataField();
                    }
                }));
    }

    @Override
    public void getPayMoreData(int page, int pageSize) {
        addSubscribe(accountRetrofitHelper.accountApi.getPayData(page, pageSize)
                .compose(RxUtil.<List<AccountBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<AccountBean>>((Activity) mView) {
                    @Override
                    public void onNext(List<AccountBean> accountBeen) {
                        mView.getMoreSucceed(accountBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getMoreField();
                    }
                }));
    }

    @Override
    public void getYearAndMonth(String str) {
        addSubscribe(accountRetrofitHelper.accountApi.getYearAndMonth(str)
                .compose(RxUtil.<YearBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<YearBean>((Activity) mView) {
                    @Override
                    public void onNext(YearBean yearBean) {
                        // str is sent unchanged. A null YearBean calls neither
                        // getYearAndMonthSucceed nor getYearAndMonthField.
                        if (yearBean != null) {
                            mView.getYearAndMonthSucceed(yearBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getYearAndMonthField();
                    }
                }));
    }

    /**
     * code is the phone number here, verifyCode the sms code.
     */
    @Override
    public void verify(String code, String password, String verifyCode) {
        // Reorders the arguments: verify("p", "w", "c") becomes resetPassword("w", "p", "c"), with
        // the phone in the middle and the sms code last.
        resetPassword(password, code, verifyCode);
    }

    @Override
    public void getSms(String phoneNO) {
        // The contract has no sms callbacks; only a failure is shown, by the base subscriber.
        addSubscribe(accountRetrofitHelper.accountApi.getSms(phoneNO)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                    }
                }));
    }

    /**
     * Used by payForget and verify. Both end in setSucceed or setField, so the view cannot tell
     * from the callback which of the two started the request.
     */
    private void resetPassword(String password, String phone, String smsCode) {
        addSubscribe(accountRetrofitHelper.accountApi.verifyNewPassword(password, phone, smsCode)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        // Only status 200 counts as success. A null body or any other code leaves
                        // the view with no callback.
                        if (succeedBean != null && succeedBean.getStatus_code() == 200) {
                            mView.setSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setField();
                    }
                }));
    }
}
