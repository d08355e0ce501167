/*
 * Handles the detail screen of a hot post: loading its comments page by page, posting a comment,
 * liking and unliking the post or a comment, and reporting it. Each implemented method sends one
 * meApi request through meRetrofitHelper, subscribes an ErrorHandlerSubscriber built from
 * (Activity) mView, and answers with a success or failure call on mView. The list-loading methods
 * of the shared HotConstance.Presenter interface have empty bodies here, while HotPresenter
 * implements them. Every action counts any emitted SucceedBean as success without reading its
 * status code.
 */
package haha.client.ui.me.presenter;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.Comment;
import haha.client.bean.SucceedBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.HotConstance;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class HotDetailPresenter extends RxPresenter<HotConstance.View> implements HotConstance.Presenter {
    /**
     * Injected helper whose meApi serves every request in this class.
     */
    private MeRetrofitHelper meRetrofitHelper;
    @Inject
    public HotDetailPresenter(MeRetrofitHelper meRetrofit){
        meRetrofitHelper=meRetrofit;
    }
    @Override
    public void getHot(int page, int page_size) {

    }

    /**
     * Calls meApi.noPraise and reports the outcome through cancleSucceed or cancleField.
     */
    @Override
    public void noPraise(int id) {
        addSubscribe(meRetrofitHelper.meApi.noPraise(id).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>((Activity) mView) {
                     @Override
                     public void onNext(SucceedBean comments) {
                         mView.cancleSucceed("成功");
                     }
                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         mView.cancleField("失败");
                     }
                 })
        );
    }

    @Override
    public void getHotMore(int page, int page_size) {

    }

    @Override
    public void getAllHot(int page, int page_size) {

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

    @Override
    public void getAllHotMore(int page, int page_size) {

    }

    /**
     * Loads the first page of comments for post id; the list goes to getCommentSucceed as
     * received, with no null check.
     */
    @Override
    public void getComment(int id, int page, int page_size) {
        addSubscribe(meRetrofitHelper.meApi.getComment(id,page,page_size).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<Comment>>((Activity) mView) {
                     @Override
                     public void onNext(List<Comment> comments) {
                         mView.getCommentSucceed(comments);
                     }
                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         mView.getCommentField("获取评论失败");
                     }
                 })
        );
    }

    /**
     * Uses the same endpoint as getComment; errors go to getCommentMoreFild, spelled as the view
     * declares it.
     */
    @Override
    public void getCommentMore(int id, int page, int page_size) {
        addSubscribe(meRetrofitHelper.meApi.getComment(id,page,page_size).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<Comment>>((Activity) mView) {
                     @Override
                     public void onNext(List<Comment> comments) {
                         mView.getCommentMoreSucceed(comments);
                     }
                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         mView.getCommentMoreFild("获取评论失败");
                     }
                 })
        );
    }

    /**
     * Posts comment_content under post id; replied_comment_id is passed through to the API as a
     * string.
     */
    @Override
    public void Comment(int id, String comment_content, String replied_comment_id) {
        addSubscribe(meRetrofitHelper.meApi.Comment(id,comment_content,replied_comment_id).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>((Activity) mView) {
                     @Override
                     public void onNext(SucceedBean comments) {
                         mView.CommentSucceed("评论成功");
                     }
                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         mView.CommentField("评论失败");
                     }
                 })
        );
    }

    /**
     * Likes the post through meApi.praise with a lower-case p, which is a different API method
     * from meApi.Praise used by CommentPraise. The view is told through contentSucceed or
     * contentField.
     */
    @Override
    public void Praise(int id) {
        addSubscribe(meRetrofitHelper.meApi.praise(id).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>((Activity) mView) {
                     @Override
                     public void onNext(SucceedBean comments) {
                        mView.contentSucceed("您已点赞成功");
                     }
                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         mView.contentField("操作失败");
                     }
                 })
        );
    }

    /**
     * Sends a report with free-text content for post id.
     */
    @Override
    public void Report(int id, String content) {
        addSubscribe(meRetrofitHelper.meApi.Report(id,content).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>((Activity) mView) {
                     @Override
                     public void onNext(SucceedBean comments) {
                          mView.ReportSucceed("举报成功");
                     }
                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         mView.ReportField("举报失败");
                     }
                 })
        );
    }

    /**
     * Calls meApi.cancelPraise but reports through ReportSucceed and ReportField, the same
     * callbacks Report uses, so the view tells the outcomes apart only by the message string.
     */
    @Override
    public void cancelPrise(int id) {
        addSubscribe(meRetrofitHelper.meApi.cancelPraise(id).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>((Activity) mView) {
                     @Override
                     public void onNext(SucceedBean comments) {
                          mView.ReportSucceed("取消点赞");
                     }
                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         mView.ReportField("操作失败");
                     }
                 })
        );
    }

    /**
     * Calls meApi.Praise with an upper-case P for the given id and also reports through the
     * ReportSucceed and ReportField pair.
     */
    @Override
    public void CommentPraise(int id) {
        addSubscribe(meRetrofitHelper.meApi.Praise(id).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>((Activity) mView) {
                     @Override
                     public void onNext(SucceedBean comments) {
                          mView.ReportSucceed("成功");
                     }
                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         mView.ReportField("失败");
                     }
                 })
        );
    }
}
