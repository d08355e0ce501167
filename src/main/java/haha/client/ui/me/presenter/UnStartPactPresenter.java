/*
 * Fetches pact orders from the getUnStartPact endpoint a page at a time and pushes each result to
 * the fragment it was built with. getPact serves the first load and getPactMore serves later
 * pages. Both send the same request and differ only in which fragment callbacks they use and in
 * the null check on later pages. Every subscription goes through addSubscribe after RxUtil's
 * scheduler transformer is applied.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.PactOrderBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.UnStartPactConstance;
import haha.client.ui.me.fragment.UnStartPactOrderFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class UnStartPactPresenter extends RxPresenter<UnStartPactConstance.View> implements UnStartPactConstance.Presenter{

    /**
     * A narrowed view of the injected Fragment; the constructor cast fails with ClassCastException
     * for any other fragment type.
     */
    UnStartPactOrderFragment unStartOrderFragment;
    MeRetrofitHelper meRetrofit;

    @Inject
    public UnStartPactPresenter(MeRetrofitHelper meRetrofit,
                            Fragment fragment){
        this.meRetrofit = meRetrofit;
        this.unStartOrderFragment = (UnStartPactOrderFragment) fragment;
    }

    @Override
    public void getPact(int page,int page_size) {
        addSubscribe(meRetrofit.meApi.getUnStartPact(page,page_size)
                .compose(RxUtil.<List<PactOrderBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<PactOrderBean>>(unStartOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<PactOrderBean> couponBeen) {
                        // The list is passed on without a null check, unlike in getPactMore.
                        unStartOrderFragment.getPactSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        unStartOrderFragment.getPactField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getPactMore(int page, int page_size) {
        addSubscribe(meRetrofit.meApi.getUnStartPact(page,page_size)
                .compose(RxUtil.<List<PactOrderBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<PactOrderBean>>(unStartOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<PactOrderBean> couponBeen) {
                        // A null page produces no callback at all, neither success nor failure.
                        if(couponBeen != null){
                            unStartOrderFragment.getPactMoreSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls the base handler first, then getPactMoreField with the fixed
                        // message.
                        super.onError(e);
                        unStartOrderFragment.getPactMoreField("获取数据失败");
                    }
                }));
    }
}
