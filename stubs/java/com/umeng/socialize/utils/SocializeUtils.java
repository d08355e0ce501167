// Stand-in for Umeng UShare's SocializeUtils: a small helper written from this app's calls.
package com.umeng.socialize.utils;

import android.app.Activity;
import android.app.Dialog;

/** Shows or closes a progress dialog without failing on a finishing screen. */
public class SocializeUtils {

    public static void safeShowDialog(Dialog dialog) {
        Activity owner = dialog == null ? null : dialog.getOwnerActivity();
        if (dialog != null && !dialog.isShowing() && (owner == null || !owner.isFinishing())) dialog.show();
    }

    public static void safeCloseDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
