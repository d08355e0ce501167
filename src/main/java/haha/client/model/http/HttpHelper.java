/*
 * Contract for two calls, a mobile-and-password login and a daily-list fetch, each returned as a
 * Flowable.
 */
package haha.client.model.http;

import haha.client.bean.DailyListBean;
import haha.client.bean.LoginOkBean;

import io.reactivex.Flowable;

public interface HttpHelper {

    /**
     * 登录
     */
    Flowable<LoginOkBean> login(String mobile, String password);

    Flowable<DailyListBean> fetchDailyListInfo();

}
