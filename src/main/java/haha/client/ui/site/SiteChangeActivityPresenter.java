/*
 * Sends the rebooking payment requests through mPayApi on RetrofitHelper and forwards each result
 * to the view. Both methods follow one path: build the call, apply RxUtil.rxSchedulerHelper,
 * subscribe with ErrorHandlerSubscriber, and register the subscription through addSubscribe.
 */
package haha.client.ui.site;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.Charge;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.model.rx.Message;
import haha.client.util.RxUtil;

import javax.inject.Inject;

/**
 * 确认改签页面P层
 */

public class SiteChangeActivityPresenter extends RxPresenter<SiteChangeActivityContract.View> implements SiteChangeActivityContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    @Inject
    public SiteChangeActivityPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void WXZFBPay(String id, String nowTime, String title, String type) {
        // Passes the channel type through unchanged. The resulting Charge reaches the view, which
        // starts Pingpp with it.
        addSubscribe(mRetrofitHelper.mPayApi.setSiteWXZFBChangePay(id,nowTime,title,type)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Charge>((Activity) mView) {
                    @Override
                    public void onNext(Charge value) {
                        mView.WXZFBPay(value);
                    }
                })
        );
    }

    @Override
    public void YEPay(String id, String nowTime, String title) {
        // The balance payment takes no channel argument, and the view checks the returned Message
        // for "Success".
        addSubscribe(mRetrofitHelper.mPayApi.setSiteYEChangePay(id, nowTime, title)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Message>((Activity) mView) {
                    @Override
                    public void onNext(Message value ){
                        mView.YEPay(value);
                    }
                })
        );
    }
}
