/*
 * Holds one public boolean isSelect, passed in at construction.
 */
package haha.client.rxbus;

public class TrainSelect {
    public boolean isSelect;

    public TrainSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
