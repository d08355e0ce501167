/*
 * Holds one open shared game for the list: who started it, the venue name, its time window, its
 * price and its counts. It has only getters and setters, plus a nested UserBean that carries just
 * the starter's avatar.
 */
package haha.client.bean;

/** An open shared game in the list; share_price in fen. */
public class BallBean {
    private int id;
    /**
     * Stays null until set, and getUser() returns it as is.
     */
    private UserBean user;
    private String venue_name;
    /**
     * min_time and max_time are kept as strings as received; nothing here parses or compares them.
     */
    private String min_time;
    private String max_time;
    /**
     * In fen: 2500 is 25.00 yuan.
     */
    private int share_price;
    private String share_desc;
    /**
     * joined_count and share_capacity are independent ints; nothing in this class keeps
     * joined_count within share_capacity.
     */
    private int joined_count;
    private int share_capacity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getVenue_name() {
        return venue_name;
    }

    public void setVenue_name(String venue_name) {
        this.venue_name = venue_name;
    }

    public String getMin_time() {
        return min_time;
    }

    public void setMin_time(String min_time) {
        this.min_time = min_time;
    }

    public String getMax_time() {
        return max_time;
    }

    public void setMax_time(String max_time) {
        this.max_time = max_time;
    }

    public int getShare_price() {
        return share_price;
    }

    public void setShare_price(int share_price) {
        this.share_price = share_price;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public int getJoined_count() {
        return joined_count;
    }

    public void setJoined_count(int joined_count) {
        this.joined_count = joined_count;
    }

    public int getShare_capacity() {
        return share_capacity;
    }

    public void setShare_capacity(int share_capacity) {
        this.share_capacity = share_capacity;
    }

    /**
     * Separate from BallDetail.UserBean, which also has id, nickname and gender. It is static, so
     * it can be built without a BallBean.
     */
    public static class UserBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
