/*
 * Holds a path and a name; the constructor's first argument, head, goes into path.
 */
package haha.client.rxbus;

public class Head {
    public String path;
    public String name;

    public Head(String head, String name) {
        this.path = head;
        this.name = name;
    }
}
