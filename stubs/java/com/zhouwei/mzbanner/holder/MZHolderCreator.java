// Stand-in for MZBannerView's MZHolderCreator: a small working replacement written from this app's calls.
package com.zhouwei.mzbanner.holder;

/** Makes one MZViewHolder per banner page. */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
