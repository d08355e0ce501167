/*
 * Declares the contract between the coupon list screens and their presenters. A presenter takes a
 * page number and a page size, and the View offers one success/failure pair for the first page and
 * another for later pages.
 */
package haha.client.ui.me;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.CouponBean;

import java.util.List;

public interface CouponConstance {
    interface View extends BaseView {
        void getCouponSucceed(List<CouponBean> couponBean);

        void getCouponField(String message);

        void getCouponMoreSucceed(List<CouponBean> couponBean);

        void getCouponMoreField(String message);


    }

    /**
     * In the fragments, getCoupon and getCouponLose are sent for page 1 and on refresh, and the
     * two More methods for later pages.
     */
    interface Presenter extends BasePresenter<CouponConstance.View> {
        /**
         * 获取优惠券
         *
         * @param page
         * @param size
         */
        void getCoupon(int page, int size);

        /**
         * 获取优惠券失效
         *
         * @param page
         * @param size
         */
        void getCouponLose(int page, int size);

        /**
         * 加载更多
         *
         * @param page
         * @param size
         */

        void getCouponMore(int page, int size);

        /**
         * 加载更多
         *
         * @param page
         * @param size
         */
        void getCouponLoseMore(int page, int size);

    }

}
