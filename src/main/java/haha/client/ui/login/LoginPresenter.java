/*
 * Carries out the login screen's account requests. Each action sends a call through
 * loginRetrofit.loginApi, applies RxUtil.rxSchedulerHelper, and subscribes with a
 * ProgressDialogSubscriber or ErrorHandlerSubscriber built from the view, so the view must be an
 * Activity or the cast throws. The subscription is handed to addSubscribe, and results return to
 * the view as success or Field callbacks. login, loginOther and setInfo also store the returned
 * LoginOkBean through AccountManager. Only login validates its input first, using the two static
 * phone-pattern checks.
 */
package haha.client.ui.login;

import android.app.Activity;

import com.google.common.base.Strings;

import haha.client.base.RxPresenter;
import haha.client.bean.LoginOkBean;
import haha.client.bean.SucceedBean;
import haha.client.model.account.AccountManager;
import haha.client.model.http.LoginRetrofit;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.model.rx.ProgressDialogSubscriber;
import haha.client.util.RxUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginConstance.view> implements LoginConstance.Presenter {
    private LoginRetrofit loginRetrofit;

    @Inject
    public LoginPresenter(LoginRetrofit loginRetrofit) {
        this.loginRetrofit = loginRetrofit;
    }

    @Override
    public void register(String phone, String password, String sms) {
        // No local validation: phone, password and code go to the server unchanged.
        addSubscribe(loginRetrofit.loginApi.Register(phone, password, sms)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<LoginOkBean>((Activity) mView) {
                    @Override
                    public void onNext(LoginOkBean loginOkBean) {
                        if (loginOkBean != null) {
                            mView.registerSucceed("注册成功");
                        }
                    }

                    // super.onError runs before the view callback, so the base subscriber's own
                    // error handling still happens.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.registerField("注册失败,请重试");
                    }
                }));
    }

    @Override
    public void login(String phone, String password) {
        // Checks run in order and stop at the first failure, each reporting through loginField
        // with no network call: an empty or null phone, then a phone matching neither pattern,
        // then a null, empty or under-6-character password. Example: phone 13812345678 with
        // password abc12 passes the first two checks and fails the length check.
        if (Strings.isNullOrEmpty(phone)) {
            mView.loginField("电话号码不能为空");
        } else if (!isChinaPhoneLegal(phone) && !isHKPhoneLegal(phone)) {
            mView.loginField("请输入正确的电话号码");
        } else if (Strings.isNullOrEmpty(password) || password.length() < 6) {
            mView.loginField("电话号码不能为空且密码不能少于6位");
        } else {
            addSubscribe(loginRetrofit.loginApi.Login(phone, password)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new ProgressDialogSubscriber<LoginOkBean>((Activity) mView) {
                        @Override
                        public void onNext(LoginOkBean loginOkBean) {
                            if (loginOkBean != null) {
                                // The account is saved before loginSucceed is called, so whatever
                                // the view does next runs with it already stored.
                                AccountManager.getInstance((Activity) mView).storeAccount(loginOkBean);
                                mView.loginSucceed("登录成功");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.loginField("登录失败,请重试");
                        }
                    }));
        }
    }

    @Override
    public void forget(String phone, String password, String sms) {
        addSubscribe(loginRetrofit.loginApi.Forget(phone, password, sms)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<LoginOkBean>((Activity) mView) {
                    @Override
                    public void onNext(LoginOkBean o) {
                        if (o != null) {
                            mView.forgetSucceed("操作成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.forgetField("操作失败,请重试");
                    }
                }));
    }

    @Override
    public void sms(String phone) {
        addSubscribe(loginRetrofit.loginApi.sms(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {

                    }
                }));
    }

    @Override
    public void bindPhone(String phone, String sms) {
        addSubscribe(loginRetrofit.loginApi.bindPhone(phone, sms)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        // Only status code 200 counts as bound; any other code ends without
                        // calling the view.
                        if (succeedBean != null && succeedBean.getStatus_code() == 200) {
                            mView.bindSucceed("绑定成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.bindField("绑定失败");
                    }
                }));

    }

    @Override
    public void loginOther(String type, String openid, String avatar, String nickname) {
        // Third-party sign-in: type, openid, avatar and nickname go to the server as given, and a
        // non-null reply is stored just as after a phone login.
        addSubscribe(loginRetrofit.loginApi.LoginOther(type, openid, avatar, nickname)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<LoginOkBean>((Activity) mView) {
                    @Override
                    public void onNext(LoginOkBean loginOkBean) {
                        if (loginOkBean != null) {
                            AccountManager.getInstance((Activity) mView).storeAccount(loginOkBean);
                            mView.loginOtherSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.loginOtherField("登录失败,请重试");
                    }
                }));
    }

    @Override
    public void setInfo(String code) {
        // Sends the push registration id. A non-null reply replaces the stored account, and a
        // failure is reported through loginOtherField.
        addSubscribe(loginRetrofit.loginApi.setInfo(code)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<LoginOkBean>((Activity) mView) {
                    @Override
                    public void onNext(LoginOkBean loginOkBean) {
                        if (loginOkBean != null) {
                            AccountManager.getInstance((Activity) mView).storeAccount(loginOkBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.loginOtherField("推送绑定失败");
                    }
                }));
    }

    /**
     * Strings longer than 9 characters must match regExp: a 0, two or three digits from 1 to 9, a
     * hyphen and 5 to 10 digits, as in 021-12345678. Shorter strings must match reg: 6 to 9 digits
     * not starting with 0, as in 12345678. An 11-digit number such as 13812345678 takes the first
     * branch and fails, which leaves it to isHKPhoneLegal. str must not be null, and both patterns
     * are compiled on every call.
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        String regExp = "^[0][1-9]{2,3}-[0-9]{5,10}$";
        String reg = "^[1-9]{1}[0-9]{5,8}$";
        Pattern p = Pattern.compile(regExp);
        Pattern p1 = Pattern.compile(reg);
        boolean isMatch;
        if (str.length() > 9) {
            Matcher m = p.matcher(str);
            isMatch = m.matches();
        } else {
            Matcher m = p1.matcher(str);
            isMatch = m.matches();
        }
        return isMatch;
    }

    /**
     * Matches exactly 11 characters: a 1, a second character from the class [3,4,5,7,8] as
     * written, then nine digits, as in 13812345678.
     */
    public static boolean isHKPhoneLegal(String str) throws PatternSyntaxException {
        String regExp = "^[1][3,4,5,7,8][0-9]{9}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }
}
