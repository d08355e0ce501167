/*
 * Holds three counts, coupons, unpayed and unstarted, as ints with plain getters and setters; each
 * is 0 until its setter runs.
 */
package haha.client.bean;

public class UserData {
    /**
     * coupons : 102
     * unpayed : 0
     * unstarted : 0
     */

    private int coupons;
    private int unpayed;
    private int unstarted;

    public int getCoupons() {
        return coupons;
    }

    public void setCoupons(int coupons) {
        this.coupons = coupons;
    }

    public int getUnpayed() {
        return unpayed;
    }

    public void setUnpayed(int unpayed) {
        this.unpayed = unpayed;
    }

    public int getUnstarted() {
        return unstarted;
    }

    public void setUnstarted(int unstarted) {
        this.unstarted = unstarted;
    }
}
