/*
 * Holds one public int itemPosition, set by the only constructor.
 */
package haha.client.rxbus;

public class HotImageDetailClick {
    public int itemPosition;

    public HotImageDetailClick(int itemPosition) {
        this.itemPosition = itemPosition;
    }
}
