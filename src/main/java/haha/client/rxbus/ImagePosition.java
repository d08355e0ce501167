/*
 * Holds one public int position, assigned by the only constructor.
 */
package haha.client.rxbus;

public class ImagePosition {
    public int position;

    public ImagePosition(int position) {
        this.position = position;
    }
}
