package haha.client.ui.login;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The test plays QQ / WeChat / Weibo in place of the sign-in stand-in: the platform authorises and
 * gives its profile (uid, name, iconurl). Used with
 * {@code @Config(shadows = SignIn.class, instrumentedPackages = "com.umeng.socialize")}.
 */
@Implements(UMShareAPI.class)
public class SignIn {
    public static final Map<String, String> profile = new HashMap<>();

    /** The profile a platform account gives. */
    public static void as(String uid, String name) {
        profile.clear();
        profile.put("uid", uid);
        profile.put("name", name);
        profile.put("iconurl", "");
    }

    @Implementation
    protected void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, 0, new HashMap<>(profile));
    }

    @Implementation
    protected void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, 2, new HashMap<>(profile));
    }
}
