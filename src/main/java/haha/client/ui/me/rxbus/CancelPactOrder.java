/*
 * Holds an id and a list position in public fields set by the constructor.
 */
package haha.client.ui.me.rxbus;

public class CancelPactOrder {
    public int id ;
    public int position ;

    public CancelPactOrder(int id, int position) {
        this.id = id;
        this.position = position;
    }
}
