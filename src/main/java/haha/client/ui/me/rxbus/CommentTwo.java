/*
 * Holds one list position in a public field set by the constructor.
 */
package haha.client.ui.me.rxbus;

public class CommentTwo {
    public int position;

    public CommentTwo(int position) {
        this.position = position;
    }
}
