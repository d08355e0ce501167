/*
 * Holds one list position in a public field set by the constructor.
 */
package haha.client.ui.me.rxbus;

public class CommentChild {
    public int position;

    public CommentChild(int position) {
        this.position = position;
    }
}
