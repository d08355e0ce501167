/*
 * Holds one public int id, passed in at construction.
 */
package haha.client.rxbus;

public class Praise {
    public int id;

    public Praise(int id) {
        this.id = id;
    }
}
