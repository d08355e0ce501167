/*
 * Holds one training order offered for invoicing: id, title, order number, name, price and start
 * date, with no logic.
 */
package haha.client.bean;

/** A training order that can be invoiced; price in fen. */
public class BillTrainBean {
    private int id;
    private String title;
    private String order_no;
    private String name;
    /**
     * An int in fen: 9900 is 99.00 yuan, and the largest int covers 21474836.47 yuan.
     */
    private int price;
    /**
     * A boxed Long in epoch seconds, null until set; unboxing a null throws NullPointerException.
     */
    private Long start_date;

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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Long getStart_date() {
        return start_date;
    }

    public void setStart_date(Long start_date) {
        this.start_date = start_date;
    }
}
