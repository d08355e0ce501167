/*
 * Holds one boolean, newinfo; the only constructor always overwrites its false initializer.
 */
package haha.client.rxbus;

public class SetInfo {
    public boolean newinfo = false;

    public SetInfo(boolean newinfo) {
        this.newinfo = newinfo;
    }
}
