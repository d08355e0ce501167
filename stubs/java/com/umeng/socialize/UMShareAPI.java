// Stand-in for Umeng UShare's UMShareAPI (sign-in service): plain stand-in; no third-party sign-in service here.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Answers every QQ/WeChat/Weibo sign-in or profile request with onError, as no sign-in service is reachable. */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Nothing is held between calls. */
    public void release() {
    }

    /** No sign-in screen is ever opened, so no result belongs here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** No sign-in is ever pending, so there is nothing to keep. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** No sign-in is ever pending, so nothing is restored. */
    public void fetchAuthResultWithBundle(Activity activity, Bundle savedInstanceState, UMAuthListener listener) {
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        refuse(platform, 0, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        refuse(platform, 2, listener);
    }

    /** action: 0 authorize, 2 get profile, as Umeng numbers them. */
    private void refuse(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, action, new Throwable("此处没有第三方登录服务")));
    }
}
