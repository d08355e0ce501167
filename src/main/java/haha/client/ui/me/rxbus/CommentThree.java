/*
 * Holds one list position in a public field set by the constructor.
 */
package haha.client.ui.me.rxbus;

public class CommentThree {
    public int position;

    public CommentThree(int position) {
        this.position = position;
    }
}
