/*
 * Loads the hot list screens in pages, either through getHot and getHotMore or through the
 * getAllHot variants, which call meApi.getAllHot. Unlike the Activity-based presenters, it calls a
 * HotFragment captured in the constructor rather than mView, and builds each
 * ErrorHandlerSubscriber from that fragment's current Activity. Both first-page methods feed
 * getHotSucceed and getHotField, and both More methods feed getHotMoreSucceed and getHotMoreField.
 * The comment, praise, report and bill methods of HotConstance.Presenter have empty bodies here.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.HotBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.HotConstance;
import haha.client.ui.me.fragment.HotFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class HotPresenter extends RxPresenter<HotConstance.View> implements HotConstance.Presenter {
    MeRetrofitHelper meRetrofit;
    /**
     * Set once in the constructor; every callback in this class goes to it.
     */
    HotFragment couUseFragment;
    @Inject
    public HotPresenter(MeRetrofitHelper meRetrofit, Fragment fragment){
        this.meRetrofit =meRetrofit;
        couUseFragment = (HotFragment) fragment;
    }


    @Override
    public void getHot(int page, int page_size) {
        addSubscribe(meRetrofit.meApi.getHot(page,page_size).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<HotBean>>(couUseFragment.getActivity()) {
                     @Override
                     public void onNext(List<HotBean> couponBeen) {
                         // A null list is dropped, but an empty list is still delivered.
                         if (couponBeen != null){
                             couUseFragment.getHotSucceed(couponBeen);
                         }
                     }
                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         couUseFragment.getHotField("获取数据失败");
                     }
                 })
        );
    }

    @Override
    public void noPraise(int id) {

    }

    /**
     * Uses the same endpoint as getHot and routes the result to the More callbacks.
     */
    @Override
    public void getHotMore(int page, int page_size) {
        addSubscribe(meRetrofit.meApi.getHot(page,page_size).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<HotBean>>(couUseFragment.getActivity()) {
                     @Override
                     public void onNext(List<HotBean> couponBeen) {
                         if (couponBeen != null){
                             couUseFragment.getHotMoreSucceed(couponBeen);
                         }
                     }
                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         couUseFragment.getHotMoreField("获取数据失败");
                     }
                 })
        );
    }

    /**
     * Uses meApi.getAllHot but shares getHot's callbacks, so the fragment cannot tell from the
     * callback alone which list arrived.
     */
    @Override
    public void getAllHot(int page, int page_size) {
        addSubscribe(meRetrofit.meApi.getAllHot(page,page_size).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<HotBean>>(couUseFragment.getActivity()) {
                     @Override
                     public void onNext(List<HotBean> couponBeen) {
                         if (couponBeen != null){
                             couUseFragment.getHotSucceed(couponBeen);
                         }
                     }
                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         couUseFragment.getHotField("获取数据失败");
                     }
                 })
        );
    }

    @Override
    public void getBill(int page, int page_size) {

    }

    @Override
    public void getBillMore(int page, int page_size) {

    }

    @Override
    public void getBillTrain(int page, int page_size) {

    }

    @Override
    public void getBillTrainMore(int page, int page_size) {

    }

    /**
     * The More counterpart of getAllHot, sharing getHotMore's callbacks.
     */
    @Override
    public void getAllHotMore(int page, int page_size) {
        addSubscribe(meRetrofit.meApi.getAllHot(page,page_size).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<HotBean>>(couUseFragment.getActivity()) {
                     @Override
                     public void onNext(List<HotBean> couponBeen) {
                         if (couponBeen != null){
                             couUseFragment.getHotMoreSucceed(couponBeen);
                         }
                     }
                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         couUseFragment.getHotMoreField("获取数据失败");
                     }
                 })
        );
    }

    @Override
    public void getComment(int id, int page, int page_size) {

    }

    @Override
    public void getCommentMore(int id, int page, int page_size) {

    }

    @Override
    public void Comment(int id, String comment_content, String replied_comment_id) {

    }

    @Override
    public void Praise(int id) {

    }

    @Override
    public void Report(int id, String content) {

    }

    @Override
    public void cancelPrise(int id) {

    }

    @Override
    public void CommentPraise(int id) {

    }
}
