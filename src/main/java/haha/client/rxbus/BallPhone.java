/*
 * Holds one public int position, set by the constructor and writable afterwards.
 */
package haha.client.rxbus;

public class BallPhone {
    public int position;

    public BallPhone(int position) {
        this.position = position;
    }
}
