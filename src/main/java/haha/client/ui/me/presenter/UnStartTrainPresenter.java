/*
 * Fetches orders from the getUnStartTrain endpoint one page at a time and passes them to the
 * fragment it was built with. getTrain serves the first page and getTrainMore serves each later
 * page. Both run the same request through RxUtil's scheduler transformer and addSubscribe, and
 * they differ only in which callbacks they use and in skipping null on later pages. Errors always
 * reach the fragment through a failure callback after the base handler runs.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.AllTrainBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.UnStartTrainConstance;
import haha.client.ui.me.fragment.UnStartTrainOrderFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class UnStartTrainPresenter extends RxPresenter<UnStartTrainConstance.View> implements UnStartTrainConstance.Presenter{

    /**
     * Holds the constructor-cast UnStartTrainOrderFragment; a different Fragment type throws
     * ClassCastException there.
     */
    UnStartTrainOrderFragment unStartOrderFragment;
    MeRetrofitHelper meRetrofit;

    @Inject
    public UnStartTrainPresenter(MeRetrofitHelper meRetrofit,
            Fragment fragment){
        this.meRetrofit = meRetrofit;
        this.unStartOrderFragment = (UnStartTrainOrderFragment) fragment;
    }

    @Override
    public void getTrain(int page,int page_size) {
        addSubscribe(meRetrofit.meApi.getUnStartTrain(page,page_size)
                .compose(RxUtil.<List<AllTrainBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<AllTrainBean>>(unStartOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<AllTrainBean> couponBeen) {
                        // No null check on the first page: a null or empty list goes straight to
                        // getTrainSucceed.
                        unStartOrderFragment.getTrainSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        unStartOrderFragment.getTrainField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getTrainMore(int page, int page_size) {
        addSubscribe(meRetrofit.meApi.getUnStartTrain(page,page_size)
                .compose(RxUtil.<List<AllTrainBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<AllTrainBean>>(unStartOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<AllTrainBean> couponBeen) {
                        // A null later page is dropped with no callback, so the fragment learns
                        // nothing for that request.
                        if(couponBeen != null){
                            unStartOrderFragment.getTrainMoreSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then getTrainMoreField gets the fixed
                        // message.
                        super.onError(e);
                        unStartOrderFragment.getTrainMoreField("获取数据失败");
                    }
                }));
    }
}
