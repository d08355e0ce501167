/*
 * Holds one public int id, assigned by the only constructor.
 */
package haha.client.rxbus;

public class CancelPrise {
    public int id;

    public CancelPrise(int id) {
        this.id = id;
    }
}
