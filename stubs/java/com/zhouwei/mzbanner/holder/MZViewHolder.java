// Stand-in for MZBannerView's MZViewHolder: a small working replacement written from this app's calls.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes a banner page's view and fills it with one data item. */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
