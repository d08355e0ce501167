/*
 * Checks that the coupon screen lists usable coupons and shows expired ones after switching lists.
 */
package haha.client.ui.me;

import org.junit.Test;

import haha.client.JobTest;
import haha.client.R;

/** My coupons, usable and expired. */
public class CouponJobTest extends JobTest {

    @Test
    public void showsUsableThenExpiredCoupons() {
        login("13800000001", "123456");
        CouponActivity coupons = open(CouponActivity.class);
        assertShows(coupons, "新人券");
        assertShows(coupons, "报名培训可用");
        // Switches to the expired list.
        click(coupons, R.id.cou_lose_text);
        assertShows(coupons, "春节券");
    }
}
