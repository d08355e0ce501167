/*
 * Declares the view and presenter contract for a group of list screens: pact orders, collects,
 * collect details and comments, bills and history. Each Presenter request has a Succeed and Field
 * pair of View callbacks. The paged loaders come in a first form and a More form, and each form
 * reports to its own callbacks, so the view can handle a fresh list apart from an added page.
 */
package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.BillBean;
import haha.client.bean.CollectBean;
import haha.client.bean.CollectCommentBean;
import haha.client.bean.CollectDetailBean;
import haha.client.bean.HistoryBean;
import haha.client.bean.PactOrderBean;

import java.util.List;

public interface AllPactOrderConstance {

    /**
     * Each Field callback carries only a String message. Each Succeed callback carries the loaded
     * data, or nothing or a message for actions such as cancel, delete and collect.
     */
    interface View extends BaseView {
        void getPactSucceed(List<PactOrderBean> bean);

        void getPactField(String message);

        void getPactMoreSucceed(List<PactOrderBean> bean);

        void getPactMoreField(String message);

        void cancelSucceed();

        void cancelField(String message);

        void getCollectSucceed(List<CollectBean> bean);

        void getCollectField(String message);

        void getCollectMoreSucceed(List<CollectBean> bean);

        void getCollectMoreField(String message);

        void deleteSucceed();

        void deleteField(String message);

        void collectSucceed(String message);

        void collectField(String message);

        void getCollectDetailSucceed(CollectDetailBean bean);

        void getCollectDetailField(String message);

        void getCollectCommentSucceed(List<CollectCommentBean> bean);

        void getCollectCommentField(String message);

        void getCollectCommentMoreSucceed(List<CollectCommentBean> bean);

        void getCollectCommentMoreField(String message);

        void commitSucceed();

        void commitField(String message);

        void getBillSucceed(List<BillBean> bean);

        void getBillField(String message);

        void getBillMoreSucceed(List<BillBean> bean);

        void getBillMoreField(String message);

        void getHistorySucceed(List<HistoryBean> bean);

        void getHistoryField(String message);

        void getHistoryMoreSucceed(List<HistoryBean> bean);

        void getHistoryMoreField(String message);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * page and pageSize are passed through as given; nothing in this contract fixes whether
         * page numbers start at zero or one.
         */
        void getPact(int page, int pageSize);

        void getPactMore(int page, int pageSize);

        void cancelOrder(int orderId);

        /**
         * Besides paging, the collect loaders take a date and an isCollection flag, both as
         * Strings.
         */
        void getCollect(int page, int  pageSize, String date,String isCollection);

        void getCollectMore(int page, int  pageSize, String date,String isCollection);

        void deleteCollect(int orderId);

        void collect(int orderId);

        void getCollectDetail(int id);

        /**
         * Comment paging is scoped to one collect item, chosen by id.
         */
        void getCollectComment(int id, int page, int pageSize);

        void getCollectCommentMore(int id, int page, int pageSize);

        /**
         * pactSet has no View callback named for it in this contract.
         */
        void pactSet(int id, String name, String phone,String time,String  place);

        /**
         * CommitIdea takes its id as a String, unlike the int ids of the other requests. Its
         * outcome is reported through commitSucceed and commitField.
         */
        void CommitIdea(String id, String content);

        void getBill(int page,int pageSize);

        void getBillMore(int page,int pageSize);

        void getHistory(int page,int pageSize);

        void getHistoryMore(int page,int pageSize);
    }
}
