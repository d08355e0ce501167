/*
 * Holds one list position in a public field set by the constructor.
 */
package haha.client.ui.me.rxbus;

public class CommentFour {
    public int position;

    public CommentFour(int position) {
        this.position = position;
    }
}
