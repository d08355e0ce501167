/*
 * Holds two ints; the constructor takes itemPosition first, then position, the reverse of field
 * order.
 */
package haha.client.rxbus;

public class HotImageClick {
    public int position;
    public int itemPosition;

    public HotImageClick(int itemPosition, int position) {
        this.position = position;
        this.itemPosition = itemPosition;
    }
}
