/*
 * Holds one yard order offered for invoicing, with plain getters and setters. Amounts are in fen
 * and times are in epoch seconds.
 */
package haha.client.bean;

/** A yard order that can be invoiced; amount in fen, times in epoch seconds. */
public class BillDataBean {
    private int id;
    private String order_no;
    private String venue_name;
    /**
     * In fen: 24000 is 240.00 yuan.
     */
    private int amount;
    /**
     * A count kept separate from amount; nothing here relates the two.
     */
    private int yard_count;
    /**
     * date and created_at are both boxed Long, so either may be null; both are in seconds and need
     * to be multiplied by 1000 for milliseconds.
     */
    private Long date;
    private Long created_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getVenue_name() {
        return venue_name;
    }

    public void setVenue_name(String venue_name) {
        this.venue_name = venue_name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getYard_count() {
        return yard_count;
    }

    public void setYard_count(int yard_count) {
        this.yard_count = yard_count;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }
}
