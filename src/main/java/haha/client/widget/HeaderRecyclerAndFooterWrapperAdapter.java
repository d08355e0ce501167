/*
 * Puts header rows in front of another adapter's items and forwards everything past them to that
 * adapter, with the position shifted by the header count. Headers live in a SparseArray under the
 * caller's position key, and they appear on screen in ascending key order, since rows are read by
 * index with valueAt. A header's layout id doubles as its view type, which onCreateViewHolder uses
 * to tell header holders from inner ones. Subclasses bind header rows through onBindHeaderHolder.
 */
package haha.client.widget;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

/** Wraps an adapter and puts header rows, keyed by position, before its items. */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnPositionItemClickListener {
        void onItemClick(int position);
    }

    private static class Header {
        final int layoutId;
        final Object data;

        Header(int layoutId, Object data) {
            this.layoutId = layoutId;
            this.data = data;
        }
    }

    private final RecyclerView.Adapter innerAdapter;
    private final SparseArray<Header> headers = new SparseArray<>();
    private OnPositionItemClickListener positionItemClickListener;

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    public void setHeaderView(int headerPos, int layoutId, Object data) {
        // Putting an existing key again replaces that header rather than adding another.
        headers.put(headerPos, new Header(layoutId, data));
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    public void setPositionItemClickListener(OnPositionItemClickListener listener) {
        this.positionItemClickListener = listener;
    }

    /**
     * Scans the headers one by one, so a view type counts as a header whenever any header uses
     * that layout id.
     */
    private boolean isHeaderLayout(int viewType) {
        for (int i = 0; i < headers.size(); i++) {
            if (headers.valueAt(i).layoutId == viewType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewCount()) {
            return headers.valueAt(position).layoutId;
        }
        return innerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderLayout(viewType)) {
            return ViewHolder.createViewHolder(parent.getContext(), parent, viewType);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderViewCount()) {
            Header header = headers.valueAt(position);
            // The subclass gets the header's key, not its row index; with keys 5 and 9, for
            // example, row 1 is bound with key 9.
            onBindHeaderHolder((ViewHolder) holder, headers.keyAt(position), header.layoutId, header.data);
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        // The listener is set again on each bind and reports the holder's current adapter
        // position, which counts the header rows; NO_POSITION, given while a row is being removed,
        // is skipped.
        holder.itemView.setOnClickListener(v -> {
            if (positionItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                positionItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + innerAdapter.getItemCount();
    }
}
