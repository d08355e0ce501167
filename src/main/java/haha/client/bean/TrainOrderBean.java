/*
 * Holds one training order. The buyer's name, mobile, gender, age and remark sit at the top level.
 * The booked training is in TrainBean, with its own VenueBean, and the amount and discount are in
 * PaymentBean. All are plain field holders, and nothing checks that the payment matches the
 * training price. These nested types are separate from SiteDetailBean's types of the same names
 * and carry fewer fields; this PaymentBean has no type.
 */
package haha.client.bean;

/** Detail of a training order; amounts in fen, times in epoch seconds. */
public class TrainOrderBean {
    private int status;
    private String order_no;
    private String name;
    private String mobile;
    private String remark;
    /**
     * A free string, not an enum, so any value the reply sends is kept as is.
     */
    private String gender;
    /**
     * Primitive, so a missing age reads as 0 and cannot be told apart from a real zero.
     */
    private int age;
    /**
     * Boxed epoch seconds, null when absent, so guard it before unboxing or multiplying by 1000.
     */
    private Long created_at;
    private TrainBean train;
    private PaymentBean payment;

    public int getStatus() {
        return status;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

    public TrainBean getTrain() {
        return train;
    }

    public void setTrain(TrainBean train) {
        this.train = train;
    }

    public PaymentBean getPayment() {
        return payment;
    }

    public void setPayment(PaymentBean payment) {
        this.payment = payment;
    }

    /**
     * The training the order is for. start_date is boxed epoch seconds and start_time is a
     * separate string; nothing here combines them.
     */
    public static class TrainBean {
        private int id;
        private String title;
        private Long start_date;
        private String start_time;
        /**
         * List price in int fen, for example 5000 for 50.00 yuan. It is kept apart from
         * payment.amount.
         */
        private int price;
        private VenueBean venue;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Long getStart_date() {
            return start_date;
        }

        public void setStart_date(Long start_date) {
            this.start_date = start_date;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public VenueBean getVenue() {
            return venue;
        }

        public void setVenue(VenueBean venue) {
            this.venue = venue;
        }
    }

    /**
     * Has only name, image, address and phone: no id or coordinates, unlike the venue in
     * SiteDetailBean.
     */
    public static class VenueBean {
        private String name;
        private String image;
        private String address;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * With no type field here, a payment type key in the reply is dropped when Gson parses it.
     */
    public static class PaymentBean {
        private int amount;
        private int discount;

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
    }
}
