/*
 * Carries the details of one shared ball session as plain fields, each read and written through a
 * matching getter and setter with no checks or conversions. Nothing is computed: every accessor
 * returns or replaces the stored value, so callers see whatever the last setter stored or the
 * field default. Reference fields start null and primitive fields start at zero or false until
 * set.
 */
package haha.client.bean;

import java.util.List;

public class BallDetailBean {
    /**
     * user：发起人信息
     * date：球局进行日期
     * yards：分享的是哪个场地
     * shares_count：已共享的数量
     * share_users：共享用户的数据头像和电话号码
     */
    private BallDetailUser user;
    private int id;
    /**
     * Boxed Long, so date and share_price can hold null; unboxing a null into a long throws
     * NullPointerException, so callers should check before doing arithmetic.
     */
    private Long date;
    private Long share_price;
    private boolean share_open;
    private int share_capacity;
    /**
     * Declared as Object, so any type may be stored here and readers must check the runtime type
     * before casting.
     */
    private Object share_desc;
    private String venue_name;
    private boolean owner;
    private boolean joined;
    private int shares_count;
    /**
     * Setters keep the list reference they are given rather than a copy, so later changes to that
     * list show through the getters.
     */
    private List<BallYards> yards;
    private List<ShareUser> share_users;
    private boolean share_phone;

    public BallDetailUser getUser() {
        return user;
    }

    public void setUser(BallDetailUser user) {
        this.user = user;
    }

    public List<BallYards> getYards() {
        return yards;
    }

    public void setYards(List<BallYards> yards) {
        this.yards = yards;
    }

    public List<ShareUser> getShare_users() {
        return share_users;
    }

    public void setShare_users(List<ShareUser> share_users) {
        this.share_users = share_users;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public Long getShare_price() {
        return share_price;
    }

    public void setShare_price(Long share_price) {
        this.share_price = share_price;
    }

    public boolean isShare_open() {
        return share_open;
    }

    public void setShare_open(boolean share_open) {
        this.share_open = share_open;
    }

    public boolean isShare_phone() {
        return share_phone;
    }

    public void setShare_phone(boolean share_phone) {
        this.share_phone = share_phone;
    }

    public int getShare_capacity() {
        return share_capacity;
    }

    public void setShare_capacity(int share_capacity) {
        this.share_capacity = share_capacity;
    }

    public Object getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(Object share_desc) {
        this.share_desc = share_desc;
    }

    public String getVenue_name() {
        return venue_name;
    }

    public void setVenue_name(String venue_name) {
        this.venue_name = venue_name;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public int getShares_count() {
        return shares_count;
    }

    public void setShares_count(int shares_count) {
        this.shares_count = shares_count;
    }
}
