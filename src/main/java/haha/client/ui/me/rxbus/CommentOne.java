/*
 * Holds one list position in a public field set by the constructor.
 */
package haha.client.ui.me.rxbus;

public class CommentOne {
    public int position;

    public CommentOne(int position) {
        this.position = position;
    }
}
