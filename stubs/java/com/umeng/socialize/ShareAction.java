// Stand-in for Umeng UShare's ShareAction: plain stand-in that hands the share to Android's own share intent.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/** Opens Android's share chooser with the link (title, text, url) or the image, then reports to the listener. */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) listener.onStart(platform);
        Intent send = new Intent(Intent.ACTION_SEND);
        if (web != null) {
            // Most share targets ignore the subject, so the text leads with the title too.
            String text = web.getDescription() == null ? "" : web.getDescription();
            if (!text.contains(web.toUrl())) text += " " + web.toUrl();
            send.setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, web.getTitle() == null ? text : web.getTitle() + "\n" + text);
        } else {
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, image.toUri());
        }
        try {
            activity.startActivity(Intent.createChooser(send, "分享到"));
            if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onResult(platform));
        } catch (ActivityNotFoundException e) {
            if (listener != null) listener.onError(platform, e);
        }
    }
}
