package haha.client.bean;

/** Result of HttpHelper.fetchDailyListInfo; no member is read. */
public class DailyListBean {
}
