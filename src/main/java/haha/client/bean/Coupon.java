package haha.client.bean;

/** The coupon rewarded for sharing. */
public class Coupon {
    private CouponBean coupon;

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }
}
