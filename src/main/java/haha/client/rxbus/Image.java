/*
 * Carries a single public int position, passed in at construction.
 */
package haha.client.rxbus;

public class Image {
    public int position;

    public Image(int position) {
        this.position = position;
    }
}
