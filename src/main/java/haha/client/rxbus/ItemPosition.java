/*
 * Bundles an int size with two doubles, service and total, all set together by the constructor.
 */
package haha.client.rxbus;

public class ItemPosition {
    public int size;
    public double service;
    public double total;

    public ItemPosition(int size, double service, double total) {
        this.size = size;
        this.service = service;
        this.total = total;
    }
}
