/*
 * Holds two strings, name and id, taken by the constructor in that order.
 */
package haha.client.rxbus;

public class RxCity {
    public String name;
    public String id;

    public RxCity(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
