/*
 * Serves an Activity-based view through meApi: it loads bill lists and collected items with their
 * details and comments, deletes a collected item, and submits feedback. Each request method builds
 * one request, applies RxUtil's scheduler transformer, subscribes either a
 * ProgressDialogSubscriber or an ErrorHandlerSubscriber built from mView cast to Activity, and
 * registers the result with addSubscribe. Outcomes return through mView's ...Succeed and ...Field
 * callbacks, and failures first pass through super.onError. mView comes from RxPresenter and must
 * be an Activity whenever a request method is called.
 */
package haha.client.ui.me.presenter;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.BillBean;
import haha.client.bean.CollectBean;
import haha.client.bean.CollectCommentBean;
import haha.client.bean.CollectDetailBean;
import haha.client.bean.SucceedBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.model.rx.ProgressDialogSubscriber;
import haha.client.ui.me.constance.AllPactOrderConstance;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class BillPresenter extends RxPresenter<AllPactOrderConstance.View> implements AllPactOrderConstance.Presenter {

    MeRetrofitHelper meRetrofit;

    /**
     * Only the API helper is injected. Unlike the fragment-based presenters, this one reaches its
     * view through the inherited mView instead of a field set in the constructor.
     */
    @Inject
    public BillPresenter(MeRetrofitHelper meRetrofit) {
        this.meRetrofit = meRetrofit;
    }

    @Override
    public void getHistoryMore(int page, int page_size) {

    }

    @Override
    public void getHistory(int page, int page_size) {

    }

    @Override
    public void getBillMore(int page, int page_size) {
        // getBill and getBillMore send the same getBill request and differ only in which callbacks
        // receive the result.
        addSubscribe(meRetrofit.meApi.getBill()
                .compose(RxUtil.<List<BillBean>>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<List<BillBean>>((Activity) mView){
                    @Override
                    public void onNext(List<BillBean> succeedBean) {
                        // A null list invokes neither getBillMoreSucceed nor getBillMoreField.
                        if (succeedBean != null) {
                            mView.getBillMoreSucceed(succeedBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getBillMoreField("提交失败,请重试");
                    }
                })
        );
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
    public void getBill(int page, int page_size) {
        addSubscribe(meRetrofit.meApi.getBill()
                .compose(RxUtil.<List<BillBean>>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<List<BillBean>>((Activity) mView){
                    @Override
                    public void onNext(List<BillBean> succeedBean) {
                        // A null list invokes neither getBillSucceed nor getBillField, so the view
                        // gets no signal for that request.
                        if (succeedBean != null) {
                            mView.getBillSucceed(succeedBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getBillField("提交失败,请重试");
                    }
                })
        );
    }

    @Override
    public void pactSet(int id, String share_capacity, String share_price, String share_phone, String share_desc) {

    }

    @Override
    public void getCollect(int page, int page_size, String longitude,String latitude) {
        // The longitude and latitude strings go to the endpoint unchanged, alongside the page
        // values.
        addSubscribe(meRetrofit.meApi.getCollect(page,page_size,longitude,latitude)
                .compose(RxUtil.<List<CollectBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<CollectBean>>((Activity) mView){
                    @Override
                    public void onNext(List<CollectBean> collectBeen) {
                        // The list is forwarded as received, with no null check before
                        // getCollectSucceed.
                        mView.getCollectSucceed(collectBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getPactField("数据获取失败");
                    }
                })
        );
    }

    @Override
    public void getCollectMore(int page, int page_size, String longitude,String latitude) {
        // Same request as getCollect; only the callbacks differ.
        addSubscribe(meRetrofit.meApi.getCollect(page,page_size,longitude,latitude)
                .compose(RxUtil.<List<CollectBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<CollectBean>>((Activity) mView){
                    @Override
                    public void onNext(List<CollectBean> collectBeen) {
                        // As in getCollect, the list reaches getCollectMoreSucceed without a null
                        // check.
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

    @Override
    public void deleteCollect(int id) {
        // Reports success for any emitted response. Unlike CommitIdea, the SucceedBean contents,
        // including its status code, are not examined.
        addSubscribe(meRetrofit.meApi.deletcCollect(id)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>((Activity) mView){
                    @Override
                    public void onNext(SucceedBean collectBeen) {
                        mView.deleteSucceed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.deleteField("操作失败");
                    }
                })
        );
    }

    @Override
    public void collect(int id) {

    }

    @Override
    public void CommitIdea(String phone, String content) {
        // The phone and content strings are sent as given, with no format check before the
        // request.
        addSubscribe(meRetrofit.meApi.commitIdea(phone,content)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView){
                    // A null response reaches neither commitSucceed nor commitField.
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        // Only a non-null response with status code 200 calls commitSucceed; any
                        // other status code calls commitField.
                        if(null!=succeedBean){
                            if(succeedBean.getStatus_code()==200){
                                mView.commitSucceed();
                            } else {
                                mView.commitField("提交失败,请重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport or parsing failure produces the same fixed message as a
                        // non-200 status, so the view cannot tell the two apart.
                        mView.commitField("提交失败,请重试");
                    }
                })
        );
    }

    @Override
    public void getCollectDetail(int id) {
        // Loads one collected item's detail by id. A null result invokes neither callback.
        addSubscribe(meRetrofit.meApi.getCollectDetail(id)
                .compose(RxUtil.<CollectDetailBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<CollectDetailBean>((Activity) mView){
                    @Override
                    public void onNext(CollectDetailBean succeedBean) {
                        if (succeedBean != null) {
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

    @Override
    public void getCollectComment(int id, int page, int page_size) {
        // getCollectComment and getCollectCommentMore send the same request for the given id and
        // page, and differ in their callbacks and failure messages.
        addSubscribe(meRetrofit.meApi.getCollectComment(id,page,page_size)
                .compose(RxUtil.<List<CollectCommentBean>>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<List<CollectCommentBean>>((Activity) mView){
                    @Override
                    public void onNext(List<CollectCommentBean> succeedBean) {
                        if (succeedBean != null) {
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

    @Override
    public void getCollectCommentMore(int id, int page, int page_size) {
        addSubscribe(meRetrofit.meApi.getCollectComment(id,page,page_size)
                .compose(RxUtil.<List<CollectCommentBean>>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<List<CollectCommentBean>>((Activity) mView){
                    @Override
                    public void onNext(List<CollectCommentBean> succeedBean) {
                        if (succeedBean != null) {
                            // A null list invokes neither getCollectCommentMoreSucceed nor
                            // getCollectCommentMoreField.
                            mView.getCollectCommentMoreSucceed(succeedBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getCollectCommentMoreField("获取更多失败,请重新进入");
                    }
                })
        );
    }
}
