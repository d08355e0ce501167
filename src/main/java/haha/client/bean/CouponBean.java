/*
 * Describes one coupon: name, description, face amount in fen, and a validity window given by
 * start and end times.
 */
package haha.client.bean;

/** A user coupon; amount in fen, times in epoch seconds. */
public class CouponBean {
    private String name;
    private String desc;
    /**
     * Face value in whole fen: 500 means 5.00 yuan.
     */
    private int amount;
    /**
     * Both times are boxed Long, so either may be null when unset; compare them only after a null
     * check.
     */
    private Long start_time;
    private Long end_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public Long getStart_time() {
        return start_time;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }
}
