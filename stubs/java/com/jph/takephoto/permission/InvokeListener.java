// Stand-in for TakePhoto's InvokeListener: a small working replacement written from this app's calls.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

/** Asked before every TakePhoto call; WAIT holds the call back. */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
