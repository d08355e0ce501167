/*
 * Holds one issued invoice as a title, a price in fen and a creation time, each with a plain
 * getter and setter.
 */
package haha.client.bean;

/** An issued invoice; price in fen. */
public class HistoryBean {
    private String title;
    private int price;
    /**
     * Boxed Long, so it is null when unset and needs a check before unboxing.
     */
    private Long created_at;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }
}
