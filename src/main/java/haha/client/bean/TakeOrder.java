/*
 * Pairs an int position with a boolean take flag, both public and mutable.
 */
package haha.client.bean;

public class TakeOrder {
    public int position;
    public boolean take;

    public TakeOrder(int position, boolean take) {
        this.position = position;
        this.take = take;
    }
}
