/*
 * Fetches orders from the getUnPayTrain endpoint page by page and cancels them through
 * cancelTrainOrder, reporting back to the fragment it was constructed with. It implements
 * UnPayPactConstance.Presenter, so its entry points carry Pact names while they call the train
 * endpoints. Each method builds one request, composes RxUtil's scheduler transformer, and hands
 * the subscriber to addSubscribe. Outcomes arrive as fragment callbacks, never as return values.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.AllTrainBean;
import haha.client.bean.SucceedBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.UnPayPactConstance;
import haha.client.ui.me.fragment.UnPayTrainOrderFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class UnPayTrainPresenter extends RxPresenter<UnPayPactConstance.View> implements UnPayPactConstance.Presenter{

    /**
     * Holds the injected Fragment after the cast; despite the field name, its type is
     * UnPayTrainOrderFragment.
     */
    UnPayTrainOrderFragment unPayOrderFragment;
    MeRetrofitHelper meRetrofit;

    @Inject
    public UnPayTrainPresenter(MeRetrofitHelper meRetrofit,
                  Fragment fragment){
        this.meRetrofit = meRetrofit;
        // Throws ClassCastException during construction if the bound Fragment is not an
        // UnPayTrainOrderFragment.
        this.unPayOrderFragment = (UnPayTrainOrderFragment) fragment;
    }

    @Override
    public void getPact(int page,int page_size) {
        addSubscribe(meRetrofit.meApi.getUnPayTrain(page,page_size)
                .compose(RxUtil.<List<AllTrainBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<AllTrainBean>>(unPayOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<AllTrainBean> couponBeen) {
                        // The list is forwarded unchecked, so a null or empty first page reaches
                        // getTrainSucceed as it is.
                        unPayOrderFragment.getTrainSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        unPayOrderFragment.getTrainField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getPactMore(int page, int page_size) {
        // Identical request to getPact; the page argument alone decides which page comes back, so
        // the caller supplies the next page number.
        addSubscribe(meRetrofit.meApi.getUnPayTrain(page,page_size)
                .compose(RxUtil.<List<AllTrainBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<AllTrainBean>>(unPayOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<AllTrainBean> couponBeen) {
                        // A null result is ignored here, and no callback runs.
                        if(couponBeen != null){
                            unPayOrderFragment.getTrainMoreSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        unPayOrderFragment.getTrainMoreField("获取数据失败");
                    }
                }));
    }

    @Override
    public void cancelOrder(int id) {
        addSubscribe(meRetrofit.meApi.cancelTrainOrder(id)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>(unPayOrderFragment.getActivity()) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        // Success means a non-null bean whose status_code is 200. A 200 triggers
                        // cancelSucceed, while 400 triggers nothing at all.
                        if (succeedBean != null && succeedBean.getStatus_code() == 200){
                            unPayOrderFragment.cancelSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling first, then sends the fixed retry message
                        // through cancelField.
                        super.onError(e);
                        unPayOrderFragment.cancelField("操作失败,请重试");
                    }
                }));
    }
}
