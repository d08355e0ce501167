/*
 * Declares a paged pact list contract. getPact and getPactMore each report to their own pair of
 * View callbacks: one receives a list of PactOrderBean, the other a String message.
 */
package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.PactOrderBean;

import java.util.List;

public interface UnStartPactConstance {

    interface View extends BaseView {
        void getPactSucceed(List<PactOrderBean> bean);

        void getPactField(String message);

        void getPactMoreSucceed(List<PactOrderBean> bean);

        void getPactMoreField(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getPact(int page,int pageSize);

        void getPactMore(int page,int  pageSize);

    }
}
