// Stand-in for Umeng UShare's SHARE_MEDIA (share and sign-in platforms): plain stand-in, no vendor service here.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

/** The platforms this app shares to or signs in with. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA;

    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = new SnsPlatform();
        platform.mPlatform = this;
        return platform;
    }
}
