/*
 * Declares the contract for a hot feed with praise, report, comments and two bill lists. Each list
 * has a first load and a More load with their own callbacks. Every action callback, on both the
 * Succeed and the Field side, carries a String message.
 */
package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.BillDataBean;
import haha.client.bean.BillTrainBean;
import haha.client.bean.Comment;
import haha.client.bean.HotBean;

import java.util.List;

public interface HotConstance {

    interface View extends BaseView {
        void PraiseSucceed(String message);

        void PraiseField(String message);


        void ReportSucceed(String message);

        void ReportField(String message);

        /**
         * getBill and getBillTrain fill different bean types, BillDataBean and BillTrainBean, and
         * report through separate callback pairs.
         */
        void getBillSucceed(List<BillDataBean> bean);

        void getBillField(String message);

        void getBillMoreSucceed(List<BillDataBean> bean);

        void getBillMoreField(String message);

        void getBillTrainSucceed(List<BillTrainBean> bean);

        void getBillTrainField(String message);

        void getBillTrainMoreSucceed(List<BillTrainBean> bean);

        void getBillTrainMoreField(String message);

        void getHotSucceed(List<HotBean> bean);

        void getHotField(String message);

        void getHotMoreSucceed(List<HotBean> bean);

        void getHotMoreField(String message);

        void getCommentSucceed(List<Comment> bean);

        void getCommentField(String message);

        void getCommentMoreSucceed(List<Comment> bean);

        /**
         * This callback is spelled getCommentMoreFild, unlike the other Field callbacks, and
         * implementers must match that spelling.
         */
        void getCommentMoreFild(String message);

        void CommentSucceed(String message);

        void CommentField(String message);

        void contentSucceed(String message);

        void contentField(String message);

        void cancleSucceed(String message);

        void cancleField(String message);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Praise, noPraise, cancelPrise and CommentPraise each take only an id. The View has one
         * Praise pair and one cancle pair, so the presenter decides which pair each request
         * reports to.
         */
        void Praise(int id);

        void noPraise(int id);

        void getBill(int page, int pageSize);

        void getBillMore(int page, int pageSize);

        void getBillTrain(int page, int pageSize);

        void getBillTrainMore(int page, int pageSize);

        void getHot(int page, int pageSize);

        void getHotMore(int page, int pageSize);

        /**
         * getAllHot and getAllHotMore use the same paging as getHot but have no callbacks named
         * for them.
         */
        void getAllHot(int page, int pageSize);

        void getAllHotMore(int page, int pageSize);

        void getComment(int id, int page, int pageSize);

        void getCommentMore(int id, int page, int pageSize);

        /**
         * Here imageId is a single String, not an array as in the Comment requests of
         * BalanceConstance.
         */
        void Comment(int id, String detail, String imageId);

        void cancelPrise(int id);

        void CommentPraise(int id);

        void Report(int id, String reason);
    }
}
