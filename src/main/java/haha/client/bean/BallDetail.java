/*
 * Holds the detail of one shared-game order as a tree of plain objects. The top level has the
 * order's id, status, creation time and number, a PaymentBean with amount and type, and a Share
 * with the game's date, starter, venue and booked yards. Every nested class is static and has only
 * getters and setters, so the tree is filled from outside and read back field by field. Amounts
 * are in fen and times in epoch seconds.
 */
package haha.client.bean;

import java.util.List;

/** Detail of a shared-game order; amounts in fen, times in epoch seconds. */
public class BallDetail {
    private int id;
    /**
     * The ball-order code that Constants.BALL_STATUS labels. That array has nine entries, so 0..8
     * are valid, and both 5 and 7 read 退款中 there.
     */
    private int status;
    /**
     * Boxed, so it stays null until set. Multiply by 1000 for milliseconds: 1600000000 s becomes
     * 1600000000000 ms.
     */
    private Long created_at;
    private String order_no;
    /**
     * payment and share are null until set and their getters return them as is, so
     * getPayment().getAmount() on an order without a payment throws NullPointerException.
     */
    private PaymentBean payment;
    private Share share;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public PaymentBean getPayment() {
        return payment;
    }

    public void setPayment(PaymentBean payment) {
        this.payment = payment;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public static class PaymentBean {
        /**
         * In fen: 4800 is 48.00 yuan.
         */
        private int amount;
        /**
         * Kept as the string received; this class does not interpret it.
         */
        private String type;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class Share {
        private int id;
        /**
         * In epoch seconds like created_at, and also boxed, so it may be null.
         */
        private Long date;
        private UserBean user;
        private VenueBean venue;
        /**
         * Null until set, so a reader has to tell a missing list apart from an empty one.
         */
        private List<YardsBean> yards;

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

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public VenueBean getVenue() {
            return venue;
        }

        public void setVenue(VenueBean venue) {
            this.venue = venue;
        }

        public List<YardsBean> getYards() {
            return yards;
        }

        public void setYards(List<YardsBean> yards) {
            this.yards = yards;
        }
    }

    /**
     * A nested type of its own, distinct from BallBean.UserBean; gender is an int whose codes are
     * not defined here.
     */
    public static class UserBean {
        private int id;
        private String nickname;
        private String avatar;
        private int gender;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }
    }

    /**
     * The venue of the shared game. phone is a string, so leading zeros and separators survive.
     */
    public static class VenueBean {
        private int id;
        private String name;
        private String phone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    public static class YardsBean {
        private String name;
        /**
         * start and end are kept as strings as received; nothing here parses them or orders them.
         */
        private String start;
        private String end;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }
    }
}
