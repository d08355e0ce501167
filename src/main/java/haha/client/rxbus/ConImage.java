/*
 * Holds one public int position, passed in at construction.
 */
package haha.client.rxbus;

public class ConImage {
    public int position;

    public ConImage(int position) {
        this.position = position;
    }
}
