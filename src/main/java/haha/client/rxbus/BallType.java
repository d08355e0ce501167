/*
 * Holds one public int type, assigned by the only constructor.
 */
package haha.client.rxbus;

public class BallType {
    public int type;

    public BallType(int type) {
        this.type = type;
    }
}
