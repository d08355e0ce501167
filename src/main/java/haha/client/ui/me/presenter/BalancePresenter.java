/*
 * Implements the balance-screen presenter contract by turning each view request into one network
 * call and sending the outcome back to the view. Each method builds an Rx stream from an API on
 * one of two injected helpers, applies RxUtil's scheduler transformer, and subscribes with a
 * ProgressDialogSubscriber or an ErrorHandlerSubscriber. It then hands the resulting disposable to
 * addSubscribe from RxPresenter. Success reaches mView through a method-specific callback, and
 * most failures run the subscriber's own onError before a fixed-text failure callback or toast.
 * Every subscriber casts mView to Activity, so the attached view must be an Activity; getInfo and
 * setInfo also store the returned account in AccountManager.
 */
package haha.client.ui.me.presenter;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.BallDetail;
import haha.client.bean.BallDetailBean;
import haha.client.bean.Charge;
import haha.client.bean.ImageUrl;
import haha.client.bean.Join;
import haha.client.bean.LoginOkBean;
import haha.client.bean.OpenBean;
import haha.client.bean.SiteDetailBean;
import haha.client.bean.SprkeBean;
import haha.client.bean.SucceedBean;
import haha.client.model.account.AccountManager;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.BalanceRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.model.rx.Message;
import haha.client.model.rx.ProgressDialogSubscriber;
import haha.client.ui.me.constance.BalanceConstance;
import haha.client.util.RxUtil;
import haha.client.util.ToastUtil;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class BalancePresenter extends RxPresenter<BalanceConstance.View> implements BalanceConstance.Presenter {
    /**
     * Supplies balanceApi, which every request here uses except the four payment methods.
     */
    BalanceRetrofitHelper balanceRetrofitHelper;
    /**
     * Supplies mPayApi, used only by WXZFBPay, YEPay, YuQiuWXZFBPay and YuQiuYEPay.
     */
    RetrofitHelper mRetrofitHelper;

    /**
     * Both helpers arrive through constructor injection and are stored as given, with no null
     * check here.
     */
    @Inject
    public BalancePresenter(BalanceRetrofitHelper balanceRetrofitHelper, RetrofitHelper mRetrofitHelper) {
        this.balanceRetrofitHelper = balanceRetrofitHelper;
        this.mRetrofitHelper = mRetrofitHelper;
    }

    //    请求验证手机号短信
    @Override
    public void auth(String mobile, String sms_code) {
        // Shared pattern for the methods below: build the request, apply the scheduler
        // transformer, subscribe, and pass the returned disposable to addSubscribe.
        addSubscribe(balanceRetrofitHelper.balanceApi.authSms(mobile, sms_code)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        // Only a non-null body whose status_code is exactly 200 reaches
                        // authSucceed; any other code ends the request with no view callback at
                        // all.
                        if (succeedBean != null && succeedBean.getStatus_code() == 200) {
                            mView.authSucceed(succeedBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the subscriber's base handling still happens
                        // before the fixed failure text is passed to the view.
                        super.onError(e);
                        mView.authField("验证失败");
                    }
                }));
    }

    //    开启场次
    @Override
    public void setOpen(int count, boolean opening) {
        addSubscribe(balanceRetrofitHelper.balanceApi.setOpen(count, opening)
                .compose(RxUtil.<OpenBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<OpenBean>((Activity) mView) {
                    @Override
                    public void onNext(OpenBean succeedBean) {
                        // Any non-null body counts as success here; unlike auth, status_code is
                        // not checked, and the whole OpenBean goes to the view.
                        if (succeedBean != null) {
                            mView.OpenSucceed(succeedBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.OpenField("设置失败");
                    }
                }));
    }

    @Override
    public void getHot() {
    }

    @Override
    public void Comment(int id, String content, String parent_id) {
        // Uses ErrorHandlerSubscriber rather than ProgressDialogSubscriber, and success sends a
        // fixed string instead of the server's message.
        addSubscribe(balanceRetrofitHelper.balanceApi.Comment(id, content, parent_id)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        if (succeedBean != null) {
                            mView.CommentSucceed("成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.CommentField("失败");
                    }
                }));
    }

    @Override
    public void CommentSite(int id, String content, int score, String[] images,String[] tag) {
        // Calls CommentOrder; success and failure use amendSucceed/amendField, the same callbacks
        // as publish and the five-argument Comment, so the view gets identical signals from all
        // three.
        addSubscribe(balanceRetrofitHelper.balanceApi.CommentOrder(id, content, score, images,tag)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        if (succeedBean != null) {
                            mView.amendSucceed("成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Every failure, whatever its cause, is reported with this one fixed
                        // message.
                        mView.amendField("图片不能为空");
                    }
                }));
    }

    @Override
    public void getSiteDetails(int count) {
        addSubscribe(balanceRetrofitHelper.balanceApi.getSiteDetail(count)
                .compose(RxUtil.<SiteDetailBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SiteDetailBean>((Activity) mView) {
                    @Override
                    public void onNext(SiteDetailBean couponBeen) {
                        // The body is forwarded as received, without the null check the other
                        // handlers perform.
                        mView.getSiteDetailSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getSiteDetailField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getSpeakMore(int id, int page,int pagesize) {
        // Calls the same speak endpoint as getSpeak with the same arguments; only the view
        // callbacks differ (SpeakMoreSucceed/SpeakMoreField), so the view can handle the two
        // results separately.
        addSubscribe(balanceRetrofitHelper.balanceApi.speak(id, page,pagesize)
                .compose(RxUtil.<List<SprkeBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<SprkeBean>>((Activity) mView) {
                    @Override
                    public void onNext(List<SprkeBean> succeedBean) {
                        if (succeedBean != null) {
                            mView.SpeakMoreSucceed(succeedBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.SpeakMoreField("获取留言失败");
                    }
                }));
    }

    @Override
    public void cancelBall(int id) {
        // The cancel result is reported through CommentSucceed/CommentField, which Comment also
        // uses; on success the server's message is passed instead of a fixed string.
        addSubscribe(balanceRetrofitHelper.balanceApi.cancelOrder(id)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        if (succeedBean != null) {
                            mView.CommentSucceed(succeedBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.CommentField("取消失败");
                    }
                }));
    }

    @Override
    public void getSpeak(int id, int page, int pagesize) {
        // id, page and pagesize go to the API unchanged; no range check is done here, so the
        // server decides what a zero or negative page returns.
        addSubscribe(balanceRetrofitHelper.balanceApi.speak(id, page, pagesize)
                .compose(RxUtil.<List<SprkeBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<SprkeBean>>((Activity) mView) {
                    @Override
                    public void onNext(List<SprkeBean> succeedBean) {
                        if (succeedBean != null) {
                            mView.SpeakSucceed(succeedBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.SpeakField("获取留言失败");
                    }
                }));
    }

    @Override
    public void getBallOrderDetail(int id) {
        // Returns a BallDetail via ErrorHandlerSubscriber, while getBallDetail below returns a
        // BallDetailBean via ProgressDialogSubscriber; each feeds its own pair of view callbacks.
        addSubscribe(balanceRetrofitHelper.balanceApi.getBallOrderDetail(id)
                .compose(RxUtil.<BallDetail>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<BallDetail>((Activity) mView) {
                    @Override
                    public void onNext(BallDetail succeedBean) {
                        if (succeedBean != null) {
                            mView.getBallDetailSucceed(succeedBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getBallDetailField("获取数据失败");
                    }
                }));
    }

    /**
     * 获取球局详情
     */
    @Override
    public void getBallDetail(int count) {
        // count is passed to the API unchanged as the request key.
        addSubscribe(balanceRetrofitHelper.balanceApi.getBallDetail(count)
                .compose(RxUtil.<BallDetailBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<BallDetailBean>((Activity) mView) {
                    @Override
                    public void onNext(BallDetailBean succeedBean) {
                        if (succeedBean != null) {
                            mView.BallSucceed(succeedBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.BallField("获取失败");
                    }
                }));
    }

    @Override
    public void cancelSite(int count) {
        addSubscribe(balanceRetrofitHelper.balanceApi.cancelSite(count)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        // As in auth, only status_code 200 triggers cancelSite; a non-200 body
                        // produces no callback.
                        if (succeedBean != null && succeedBean.getStatus_code() == 200) {
                            mView.cancelSite(succeedBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failure goes through CommentField, not a cancelSite-specific failure
                        // callback.
                        mView.CommentField("操作失败");
                    }
                }));
    }

    @Override
    public void getInfo() {
        addSubscribe(balanceRetrofitHelper.balanceApi.getUserInfo()
                .compose(RxUtil.<LoginOkBean>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<LoginOkBean>((Activity) mView) {
                    @Override
                    public void onNext(LoginOkBean couponBeen) {
                        if (couponBeen != null) {
                            // The account is stored before the view is notified, so the store has
                            // finished by the time mView.getInfo runs.
                            AccountManager.getInstance((Activity) mView).storeAccount(couponBeen);
                            mView.getInfo(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base handling runs; the view receives no failure callback for
                        // this request.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void sendSms(String mobile) {
        addSubscribe(balanceRetrofitHelper.balanceApi.sendSms(mobile)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        // Only status_code 200 reaches sendSucceed with the server message; any
                        // other code is silent.
                        if (succeedBean != null && succeedBean.getStatus_code() == 200) {
                            mView.sendSucceed(succeedBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.sendField("获取验证码失败");
                    }
                }));
    }

    @Override
    public void images(MultipartBody.Part body) {
        // Uploads a single multipart part; ProgressDialogSubscriber is used for this upload.
        addSubscribe(balanceRetrofitHelper.balanceApi.images(body)
                .compose(RxUtil.<ImageUrl>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<ImageUrl>((Activity) mView) {
                    @Override
                    public void onNext(ImageUrl succeedBean) {
                        // Only the url field of the upload response is passed on, not the whole
                        // ImageUrl object.
                        mView.imageSucceed(succeedBean.url);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.imageField("图片上传失败，请重试");
                    }
                }));
    }

    /**
     * 微信/支付宝支付球馆
     *
     * @param id
     * @param type
     * @param coupon_id
     */
    @Override
    public void WXZFBPay(String id, String type, String coupon_id) {
        // Goes through mPayApi on mRetrofitHelper rather than balanceApi; the returned Charge is
        // handed to the view unchanged.
        addSubscribe(mRetrofitHelper.mPayApi.setSiteWXZFBPay(id, type, coupon_id)
                .compose(RxUtil.<Charge>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Charge>((Activity) mView) {
                    @Override
                    public void onNext(Charge charge) {
                        mView.WXZFBPay(charge);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Every error shows this same toast text, whatever the actual cause, and
                        // no view callback runs.
                        ToastUtil.shortLong("用户余额不足");
                    }
                }));
    }

    @Override
    public void YEPay(String id, String coupon_id) {
        // Same flow as WXZFBPay but returns a Message, which goes to the view unchanged.
        addSubscribe(mRetrofitHelper.mPayApi.setSiteYEPay(id, coupon_id)
                .compose(RxUtil.<Message>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Message>((Activity) mView) {
                    @Override
                    public void onNext(Message message) {
                        mView.YEPay(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failure shows the same fixed toast; the view itself is not told.
                        ToastUtil.shortLong("用户余额不足");
                    }
                }));
    }

    /**
     * 获取约球微信支付
     *
     * @param id
     * @param type
     * @param coupon_id
     */
    @Override
    public void YuQiuWXZFBPay(String id, String type, String coupon_id) {
        // There is no onError override here, so a failure gets only ErrorHandlerSubscriber's
        // handling, without the toast the other payment calls show.
        addSubscribe(mRetrofitHelper.mPayApi.YuQiuWXZFBPay(id, type, coupon_id)
                .compose(RxUtil.<Charge>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Charge>((Activity) mView) {
                    @Override
                    public void onNext(Charge charge) {
                        mView.YuQiuWXZFBPay(charge);
                    }
                }));
    }

    /**
     * 约球余额支付
     *
     * @param id
     * @param coupon_id
     */
    @Override
    public void YuQiuYEPay(String id, String coupon_id) {
        // Uses the YuQiuYEPay endpoint, which takes the same two arguments as YEPay, and passes
        // the resulting Message to YuQiuYEPay on the view.
        addSubscribe(mRetrofitHelper.mPayApi.YuQiuYEPay(id, coupon_id)
                .compose(RxUtil.<Message>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Message>((Activity) mView) {
                    @Override
                    public void onNext(Message charge) {
                        mView.YuQiuYEPay(charge);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As with the other payment calls, every failure shows the same fixed
                        // toast.
                        ToastUtil.shortLong("用户余额不足");
                    }
                }));
    }

    /**
     * 获取约球订单支付信息
     *
     * @param join_id
     */
    @Override
    public void getYueQiuDingDan(String join_id) {
        // Goes through balanceApi even though its result is payment information; without an
        // onError override, a failure produces no view callback.
        addSubscribe(balanceRetrofitHelper.balanceApi.getYueQiuDingDan(join_id)
                .compose(RxUtil.<Join>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Join>((Activity) mView) {
                    @Override
                    public void onNext(Join charge) {
                        mView.getYueQiuDingDan(charge);
                    }

                }));
    }

    /**
     * 修改密码
     */
    @Override
    public void amend(String old_password, String new_password) {
        // The API receives new_password first and old_password second, the reverse of this
        // method's parameter order, so both signatures must be kept in step if either changes.
        addSubscribe(balanceRetrofitHelper.balanceApi.amend(new_password, old_password)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        if (succeedBean != null && succeedBean.getStatus_code() == 200) {
                            // Success and failure use sendSucceed/sendField, the same callbacks as
                            // sendSms, so the view cannot tell the two requests apart from the
                            // callback alone.
                            mView.sendSucceed(succeedBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.sendField("修改失败");
                    }
                }));
    }

    @Override
    public void setInfo(String avatar, String nickname, int gender, String city, String signature) {
        // All five profile fields go to the API in one call; the server's reply is a full
        // LoginOkBean rather than a status body.
        addSubscribe(balanceRetrofitHelper.balanceApi.setInfo(avatar, nickname, gender, city, signature)
                .compose(RxUtil.<LoginOkBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<LoginOkBean>((Activity) mView) {
                    @Override
                    public void onNext(LoginOkBean succeedBean) {
                        if (succeedBean != null) {
                            // The updated account is stored first, then setSucceed is called with
                            // an empty string rather than a server message.
                            AccountManager.getInstance((Activity) mView).storeAccount(succeedBean);
                            mView.setSucceed("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setField("设置失败");
                    }
                }));
    }

    @Override
    public void publish(String content, String[] images) {
        // Success and failure use the amend callbacks with fixed strings; any non-null body counts
        // as success.
        addSubscribe(balanceRetrofitHelper.balanceApi.publish(content, images)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        if (succeedBean != null) {
                            mView.amendSucceed("成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.amendField("失败");
                    }
                }));
    }

    @Override
    public void Comment(int id, String content, int score, String[] images, String[] tags) {
        // This five-argument overload of Comment calls CommentTrainOrder, unlike the
        // three-argument Comment above, and reports through the amend callbacks like CommentSite.
        addSubscribe(balanceRetrofitHelper.balanceApi.CommentTrainOrder(id, content, score, images, tags)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        if (succeedBean != null) {
                            mView.amendSucceed("成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.amendField("失败");
                    }
                }));
    }

    @Override
    public void setPassword(String pay_password) {
        // Sends only the pay password, through setPasswordOne; the result uses the same
        // setSucceed/setField pair as setInfo and setPayPassword.
        addSubscribe(balanceRetrofitHelper.balanceApi.setPasswordOne(pay_password)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        if (succeedBean != null && succeedBean.getStatus_code() == 200) {
                            mView.setSucceed(succeedBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setField("设置失败");
                    }
                }));
    }

    @Override
    public void setPayPassword(String new_pay_password, String mobile, String sms_code) {
        // Unlike setPassword, this call also sends the mobile number and SMS code; only
        // status_code 200 reaches setSucceed.
        addSubscribe(balanceRetrofitHelper.balanceApi.setPassword(new_pay_password, mobile, sms_code)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        if (succeedBean != null && succeedBean.getStatus_code() == 200) {
                            mView.setSucceed(succeedBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setField("设置失败");
                    }
                }));
    }
}
