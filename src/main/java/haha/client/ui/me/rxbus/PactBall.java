/*
 * Holds one list position in a public field set by the constructor.
 */
package haha.client.ui.me.rxbus;

public class PactBall {

    public int position;

    public PactBall(int position) {
        this.position = position;
    }
}
