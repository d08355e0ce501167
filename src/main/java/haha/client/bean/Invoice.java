/*
 * Holds the id and price in fen of a newly created invoice, each with a plain getter and setter.
 */
package haha.client.bean;

/** A created invoice; price in fen. */
public class Invoice {
    private int id;
    private int price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
