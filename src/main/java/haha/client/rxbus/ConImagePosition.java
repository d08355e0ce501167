/*
 * Carries a single public int position, set by the only constructor.
 */
package haha.client.rxbus;

public class ConImagePosition {
    public int position;

    public ConImagePosition(int position) {
        this.position = position;
    }
}
