/*
 * Requests lists of BallBean items and SiteDetailBean details from meApi for a BallFragment, and
 * reports each outcome to that fragment directly rather than through the generic view type. Each
 * public method builds one request, applies RxUtil's scheduler transformer, subscribes an
 * ErrorHandlerSubscriber bound to the fragment's activity, and hands the subscription to
 * addSubscribe. Results come back only through the fragment's ...Succeed and ...Field callbacks,
 * so the fragment held here must be the one that shows the data.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.BallBean;
import haha.client.bean.SiteDetailBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.BallConstance;
import haha.client.ui.me.fragment.BallFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class BallPresenter extends RxPresenter<BallConstance.View> implements BallConstance.Presenter {

    MeRetrofitHelper meRetrofit;
    /**
     * Set once in the constructor by casting the injected Fragment. Every result callback, and the
     * activity given to each subscriber, comes from this field.
     */
    BallFragment ballFragment;
    @Inject
    public BallPresenter(MeRetrofitHelper meRetrofit,Fragment fragment) {
        this.meRetrofit = meRetrofit;
        // The cast throws ClassCastException when the injected Fragment is not a BallFragment, so
        // the injection graph must bind a BallFragment for this presenter.
        this.ballFragment= (BallFragment) fragment;
    }

    @Override
    public void getBall(String date,int type,int page, int page_size) {
        // getBall and getBallMore send the same request with the same arguments and differ only in
        // which fragment callbacks receive the result, so the caller picks the callback pair by
        // picking the method.
        addSubscribe(meRetrofit.meApi.getBall(date,type,page,page_size)
                .compose(RxUtil.<List<BallBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<BallBean>>(ballFragment.getActivity()) {
                    @Override
                    public void onNext(List<BallBean> couponBeen) {
                        // The list is forwarded as received, with no null check before
                        // getBallSucceed.
                        ballFragment.getBallSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the fragment callback, so the subscriber's own
                        // error handling happens first; the fragment then gets a fixed failure
                        // message, never the Throwable.
                        super.onError(e);
                        ballFragment.getBallField("获取数据失败");
                    }
                })
        );
    }

    @Override
    public void getBallMore(String date,int type,int page, int page_size) {
        addSubscribe(meRetrofit.meApi.getBall(date,type,page,page_size)
                .compose(RxUtil.<List<BallBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<BallBean>>(ballFragment.getActivity()) {
                    @Override
                    public void onNext(List<BallBean> couponBeen) {
                        // A null list ends here with neither callback invoked, so the fragment
                        // gets no signal for that page.
                        if (couponBeen != null) {
                            ballFragment.getBallMoreSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ballFragment.getBallMoreField("获取数据失败");
                    }
                })
        );
    }

    @Override
    public void getSiteDetails(int id) {
        // Fetches one site's detail by id. Success and failure go to the fragment's getSiteDetail
        // callbacks.
        addSubscribe(meRetrofit.meApi.getSiteDetail(id)
                .compose(RxUtil.<SiteDetailBean>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SiteDetailBean>(ballFragment.getActivity()) {
                    @Override
                    public void onNext(SiteDetailBean couponBeen) {
                        ballFragment.getSiteDetailSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ballFragment.getSiteDetailField("获取数据失败");
                    }
                })
        );
    }
}
