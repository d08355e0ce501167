// Stand-in for Umeng UShare's SnsPlatform: plain stand-in, no vendor service here.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** A share-board entry; the app reads only its platform. */
public class SnsPlatform {
    public SHARE_MEDIA mPlatform;
}
