/*
 * Holds one shared-game order for the order lists: id, status code, venue name, order number,
 * number of yards, share price and creation time.
 */
package haha.client.bean;

/** A shared-game order in the order lists; share_price in fen. */
public class PactOrderBean {
    private int id;
    /**
     * Status is a bare int code; the meaning of each value is not defined in this class.
     */
    private int status;
    private String venue_name;
    private String order_no;
    /**
     * An int count of yards; unset it is 0.
     */
    private int yard_count;
    /**
     * Whole fen, so 3000 is 30.00 yuan.
     */
    private int share_price;
    /**
     * Boxed Long, so it is null when unset and must be checked before unboxing.
     */
    private Long created_at;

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

    public String getVenue_name() {
        return venue_name;
    }

    public void setVenue_name(String venue_name) {
        this.venue_name = venue_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getYard_count() {
        return yard_count;
    }

    public void setYard_count(int yard_count) {
        this.yard_count = yard_count;
    }

    public int getShare_price() {
        return share_price;
    }

    public void setShare_price(int share_price) {
        this.share_price = share_price;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }
}
