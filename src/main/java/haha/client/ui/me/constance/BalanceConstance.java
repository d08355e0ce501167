/*
 * Declares a broad contract shared by personal-area screens: profile info, image upload, ball and
 * site order details, comments, password and phone changes, and payment. The View gets one
 * callback per outcome, mostly as Succeed and Field pairs. Payment outcomes arrive as a Message
 * for password-based requests and as a Charge for requests that carry money and a type. Any class
 * implementing View must supply every callback, even if its presenter uses only a few of them.
 */
package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.BallDetail;
import haha.client.bean.BallDetailBean;
import haha.client.bean.Charge;
import haha.client.bean.Join;
import haha.client.bean.LoginOkBean;
import haha.client.bean.OpenBean;
import haha.client.bean.SiteDetailBean;
import haha.client.bean.SprkeBean;
import haha.client.model.rx.Message;

import java.util.List;

import okhttp3.MultipartBody;

public interface BalanceConstance {

    interface View extends BaseView {

        /**
         * getInfo appears on both sides: the Presenter form takes no arguments, and the View form
         * receives the LoginOkBean.
         */
        void getInfo(LoginOkBean user);

        void imageSucceed(String url);

        void imageField(String message);

        void BallSucceed(BallDetailBean bean);

        void BallField(String message);

        void getSiteDetailSucceed(SiteDetailBean detail);

        void getSiteDetailField(String message);

        void sendSucceed(String message);

        void sendField(String message);

        void getYueQiuDingDan(Join order);

        void getBallDetailSucceed(BallDetail bean);

        void getBallDetailField(String message);

        void OpenSucceed(OpenBean bean);

        void OpenField(String message);

        void SpeakSucceed(List<SprkeBean> bean);

        void SpeakField(String message);

        void SpeakMoreSucceed(List<SprkeBean> bea);

        void SpeakMoreField(String message);

        void CommentSucceed(String message);

        void CommentField(String message);

        void setSucceed(String message);

        void setField(String message);

        void authField(String message);

        void authSucceed(String message);

        void amendField(String message);

        void amendSucceed(String message);

        void YEPay(Message message);

        void WXZFBPay(Charge charge);

        void YuQiuYEPay(Message message);

        void YuQiuWXZFBPay(Charge charge);

        void cancelSite(String message);

    }

    interface Presenter extends BasePresenter<View> {

        void getInfo();

        void getBallOrderDetail(int orderId);

        void setInfo(String head, String name, int signature, String company, String introduce);

        void sendSms(String mobile);

        /**
         * images sends a single okhttp3 MultipartBody.Part built by the caller. The result arrives
         * as a url String in imageSucceed.
         */
        void images(MultipartBody.Part image);

        void getSiteDetails(int orderId);

        void getYueQiuDingDan(String orderNo);

        /**
         * publish takes an id and an array of image Strings. No View callback is named for it.
         */
        void publish(String id, String[] images);

        void getBallDetail(int id);

        void getSpeak(int id, int page, int pageSize);

        void getSpeakMore(int id, int page, int pageSize);

        /**
         * Comment is overloaded. This form takes a rating plus arrays of image ids and tags, and
         * the later form takes a single tag String. CommentSite has the same parameters as this
         * form.
         */
        void Comment(int id, String detail, int rating, String[] imageId, String[] tag);

        void setOpen(int id, boolean open);

        void CommentSite(int id, String detail, int rating, String[] imageId, String[] tag);

        void auth(String company, String name);

        void getHot();

        /**
         * Neither setPayPassword nor setPassword has a callback named for it. The set pair in the
         * View carries a message on both sides.
         */
        void setPayPassword(String vilate, String newAccount, String phone);

        void amend(String newPhone, String phone);

        void Comment(int id, String detail, String tag);

        void setPassword(String request);

        /**
         * Payment here is keyed by payIov. The YE forms pass a password and report a Message, and
         * the WXZFB forms pass money and a type and report a Charge.
         */
        void YEPay(String payIov, String passWord);

        void WXZFBPay(String payIov, String money, String type);

        void YuQiuYEPay(String payIov, String passWord);

        void YuQiuWXZFBPay(String payIov, String money, String type);

        /**
         * Of the two cancel requests, only cancelSite has a View callback with the same name.
         */
        void cancelSite(int id);

        void cancelBall(int id);

    }

}
