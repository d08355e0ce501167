/*
 * Carries a single public int id, passed in at construction.
 */
package haha.client.rxbus;

public class Comment {
    public int id;

    public Comment(int id) {
        this.id = id;
    }
}
