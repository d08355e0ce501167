// Stand-in for android-pickers' OnItemPickListener: a small working replacement written from this app's calls.
package cn.addapp.pickers.listeners;

/** Told the index and item the user confirmed. */
public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
