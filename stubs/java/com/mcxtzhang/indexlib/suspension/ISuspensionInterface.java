// Stand-in for SuspensionIndexBar's ISuspensionInterface: only what this app calls.
package com.mcxtzhang.indexlib.suspension;

/** A row that may start a pinned group title. */
public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
