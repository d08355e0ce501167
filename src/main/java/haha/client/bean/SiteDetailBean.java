/*
 * Holds one yard order as plain fields with getters and setters and no logic, so the code that
 * fills it decides every value. PaymentBean, VenueBean and YardsBean hold the payment, the venue
 * and the booked yard slots. The order has one payment, one venue and a list of slots. Under the
 * default Gson naming that HttpModule's converter uses, each field name is also its JSON key, so
 * renaming order_no or real_amount would leave that field at its default.
 */
package haha.client.bean;

import java.util.List;

/** Detail of a yard order; amounts in fen, date in epoch seconds. */
public class SiteDetailBean {
    private int id;
    private int status;
    private String order_no;
    private String mobile;
    /**
     * Boxed, so a missing date stays null instead of 0, and unboxing it without a check throws
     * NullPointerException. Multiply by 1000 for millisecond APIs: 1500000000 becomes
     * 1500000000000.
     */
    private Long date;
    /**
     * Whole fen in an int: 1250 means 12.50 yuan. Divide by 100 only for display, so sums stay
     * exact.
     */
    private int amount;
    private int real_amount;
    private boolean share;
    private boolean resigned;
    private int cate_id;
    private PaymentBean payment;
    private VenueBean venue;
    /**
     * Null when the reply has no yards key, so code that loops over it must tell a missing list
     * from an empty one.
     */
    private List<YardsBean> yards;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getReal_amount() {
        return real_amount;
    }

    public void setReal_amount(int real_amount) {
        this.real_amount = real_amount;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public boolean isResigned() {
        return resigned;
    }

    public void setResigned(boolean resigned) {
        this.resigned = resigned;
    }

    public PaymentBean getPayment() {
        return payment;
    }

    public void setPayment(PaymentBean payment) {
        this.payment = payment;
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

    /**
     * Payment part of the order. type is kept as received, with no checks.
     */
    public static class PaymentBean {
        private int amount;
        private int discount;
        private String type;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Venue embedded in a yard order. It is a different type from TrainOrderBean.VenueBean despite
     * the same simple name, so the two cannot be swapped.
     */
    public static class VenueBean {
        private int id;
        private String name;
        private String address;
        private String image;
        private String phone;
        /**
         * Primitive doubles, so absent coordinates read as 0.0, and a venue at 0,0 looks the same
         * as one with no location.
         */
        private double longitude;
        private double latitude;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }
    }

    /**
     * One booked slot. start and end stay strings, so comparing times needs parsing first.
     */
    public static class YardsBean {
        private String name;
        private String start;
        private String end;
        private int price;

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

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
