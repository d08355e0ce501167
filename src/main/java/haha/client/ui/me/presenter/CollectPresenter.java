/*
 * Drives the collection, browsing-history, feedback and collect-detail screens. Each implemented
 * method sends one request through meRetrofit.meApi, composes it with RxUtil.rxSchedulerHelper,
 * subscribes an anonymous subscriber and hands that subscriber to addSubscribe. Results and
 * failures come back as calls on mView, which must be an Activity because every subscriber is
 * built from (Activity) mView when the method is called. Each list request has a first-page
 * variant and a More variant that hit the same endpoint but report through separate view
 * callbacks, so the view decides whether to replace or append. The bill, pact and order methods of
 * the shared presenter interface have empty bodies here.
 */
package haha.client.ui.me.presenter;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.CollectBean;
import haha.client.bean.CollectCommentBean;
import haha.client.bean.CollectDetailBean;
import haha.client.bean.HistoryBean;
import haha.client.bean.SucceedBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.model.rx.ProgressDialogSubscriber;
import haha.client.ui.me.constance.AllPactOrderConstance;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class CollectPresenter  extends RxPresenter<AllPactOrderConstance.View> implements AllPactOrderConstance.Presenter {
    /**
     * Set through the constructor; its meApi field is the only route to the server used by this
     * presenter.
     */
    MeRetrofitHelper meRetrofit;

    /**
     * No request starts here; every request reads mView at the moment its own method is called, so
     * the view has to be in place by then.
     */
    @Inject
    public CollectPresenter(MeRetrofitHelper meRetrofit) {
        this.meRetrofit = meRetrofit;
    }



    @Override
    public void getBill(int page, int page_size) {

    }

    @Override
    public void getBillMore(int page, int page_size) {

    }

    @Override
    public void getPact(int page, int page_size) {

    }

    @Override
    public void getPactMore(int page, int page_size) {

    }

    @Override
    public void cancelOrder(int id) {

    }

    @Override
    public void pactSet(int id, String share_capacity, String share_price, String share_phone, String share_desc) {

    }

    /**
     * Loads one page of collected items for the given coordinates, which are passed to the API as
     * strings. On success the list goes to getCollectSucceed. On failure the base subscriber's
     * onError runs first, and then getCollectField gets a fixed message.
     */
    @Override
    public void getCollect(int page, int page_size, String longitude, String latitude) {
        addSubscribe(meRetrofit.meApi.getCollect(page, page_size, longitude,latitude).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<CollectBean>>((Activity) mView) {
                    @Override
                    public void onNext(List<CollectBean> collectBeen) {
                        // Skips delivery when no view is held by the time the response arrives;
                        // the error path below does the same.
                        if(mView!=null){
                            mView.getCollectSucceed(collectBeen);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(mView!=null){
                            mView.getCollectField("数据获取失败");
                        }
                    }
                })
        );
    }

    /**
     * Sends the same request as getCollect but reports to the More callbacks, so the view can
     * append the page instead of replacing the list. Unlike getCollect, it does not check mView
     * before calling back.
     */
    @Override
    public void getCollectMore(int page, int page_size, String longitude, String latitude) {
        addSubscribe(meRetrofit.meApi.getCollect(page, page_size, longitude,latitude).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<CollectBean>>((Activity) mView) {
                    @Override
                    public void onNext(List<CollectBean> collectBeen) {
                            mView.getCollectMoreSucceed(collectBeen);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                            mView.getCollectMoreField("数据获取失败");
                    }
                })
        );
    }

    /**
     * Deletes one collected item by id through meApi.deletcCollect, which is the name the API
     * declares.
     */
    @Override
    public void deleteCollect(int id) {
        addSubscribe(meRetrofit.meApi.deletcCollect(id).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean collectBeen) {
                            // Success needs both a body and status code 200. A null body, or a
                            // body with another status such as 500, ends in deleteField with the
                            // same message a network failure gives, so the view cannot tell these
                            // cases apart.
                            if(collectBeen!=null&&collectBeen.getStatus_code()==200){
                                mView.deleteSucceed();
                            }else{
                                mView.deleteField("操作失败");
                            }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                            mView.deleteField("操作失败");
                    }
                })
        );
    }

    /**
     * Submits a phone number and feedback text, using ProgressDialogSubscriber rather than
     * ErrorHandlerSubscriber.
     */
    @Override
    public void CommitIdea(String phone, String idea) {
        addSubscribe(meRetrofit.meApi.commitIdea(phone, idea).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        // Only status 200 reaches commitSucceed; any other status produces no view
                        // callback at all.
                        if(succeedBean!=null&&succeedBean.getStatus_code()==200){
                            mView.commitSucceed();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.commitField("提交失败,请重试");
                    }
                })
        );
    }

    /**
     * Fetches one page of browsing history and forwards the list to getHistorySucceed exactly as
     * received, with no null check.
     */
    @Override
    public void getHistory(int page, int page_size){
        addSubscribe(meRetrofit.meApi.getHistory(page, page_size).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<HistoryBean>>((Activity) mView) {
                    @Override
                    public void onNext(List<HistoryBean> collectBeen) {
                        mView.getHistorySucceed(collectBeen);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getHistoryField("数据获取失败");
                    }
                })
        );
    }
    /**
     * Uses the same endpoint as getHistory; only the callbacks differ, so the view can append
     * rather than reset.
     */
    @Override
    public void getHistoryMore(int page, int page_size){
        addSubscribe(meRetrofit.meApi.getHistory(page, page_size).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<HistoryBean>>((Activity) mView) {
                    @Override
                    public void onNext(List<HistoryBean> collectBeen) {
                        mView.getHistoryMoreSucceed(collectBeen);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getHistoryMoreField("数据获取失败");
                    }
                })
        );
    }
    /**
     * Loads the detail of one collected item under ProgressDialogSubscriber; a null body is
     * dropped without calling the view.
     */
    @Override
    public void getCollectDetail(int id){
        addSubscribe(meRetrofit.meApi.getCollectDetail(id).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<CollectDetailBean>((Activity) mView) {
                    @Override
                    public void onNext(CollectDetailBean succeedBean) {
                        if(succeedBean!=null){
                            mView.getCollectDetailSucceed(succeedBean);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getCollectDetailField("提交失败,请重试");
                    }
                })
        );
    }
    /**
     * Pages through the comments of one collected item, where id selects the item and page and
     * page_size select the slice.
     */
    @Override
    public void getCollectComment(int id, int page, int page_size){
        addSubscribe(meRetrofit.meApi.getCollectComment(id,page,page_size).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<CollectCommentBean>>((Activity) mView) {
                    @Override
                    public void onNext(List<CollectCommentBean> succeedBean) {
                        if(succeedBean!=null){
                            mView.getCollectCommentSucceed(succeedBean);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getCollectCommentField("获取评论失败,请重试");
                    }
                })
        );
    }
    /**
     * Sends the same request as getCollectComment but routes the result to the More callbacks; a
     * null list is dropped here too.
     */
    @Override
    public void getCollectCommentMore(int id, int page, int page_size){
        addSubscribe(meRetrofit.meApi.getCollectComment(id,page,page_size).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<CollectCommentBean>>((Activity) mView) {
                    @Override
                    public void onNext(List<CollectCommentBean> succeedBean) {
                        if(succeedBean!=null){
                            mView.getCollectCommentMoreSucceed(succeedBean);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getCollectCommentMoreField("获取更多失败");
                    }
                })
        );
    }
    /**
     * Collects the item with this id. Only status 200 triggers collectSucceed, while a failed
     * request goes to collectField.
     */
    @Override
    public void collect(int id){
        addSubscribe(meRetrofit.meApi.collect(id).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        if(succeedBean!=null&&succeedBean.getStatus_code()==200){
                            mView.collectSucceed("收藏成功");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.collectField("收藏失败");
                    }
                })
        );
    }
}
