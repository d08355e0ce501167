/*
 * Holds one public boolean isSelect, given to the constructor.
 */
package haha.client.rxbus;

public class Select {
    public boolean isSelect;

    public Select(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
