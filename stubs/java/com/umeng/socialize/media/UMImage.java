// Stand-in for Umeng UShare's UMImage: plain stand-in, the image is handed to Android's share intent.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/** An app drawable to share, addressed by its android.resource Uri. */
public class UMImage {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle;
    public Bitmap.CompressFormat compressFormat;
    private final Uri uri;

    public UMImage(Context context, int drawableRes) {
        uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + drawableRes);
    }

    /** Android's share intent carries no thumbnail. */
    public void setThumb(UMImage thumb) {
    }

    public Uri toUri() {
        return uri;
    }
}
