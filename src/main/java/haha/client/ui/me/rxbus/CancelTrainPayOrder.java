/*
 * Holds an id and a list position in public fields, both set by the constructor.
 */
package haha.client.ui.me.rxbus;

public class CancelTrainPayOrder {
    public int id ;
    public int position ;

    public CancelTrainPayOrder(int id, int position) {
        this.id = id;
        this.position = position;
    }
}
