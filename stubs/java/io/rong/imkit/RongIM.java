// Stand-in for RongCloud IMKit's RongIM (IM service): plain stand-in; it connects to no IM server and opens a plain screen.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** Accepts the server's chat token and opens a plain conversation or conversation-list screen. */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** A non-empty token counts as accepted; the token stands for the user id, as nothing here can decode it. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null || token.isEmpty()) callback.onTokenIncorrect();
            else callback.onSuccess(token);
        });
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        open(context, new Intent(context, RongConversationActivity.class)
                .putExtra(RongConversationActivity.EXTRA_TARGET_ID, targetId)
                .putExtra(RongConversationActivity.EXTRA_TITLE, title));
    }

    public void startConversationList(Context context) {
        open(context, new Intent(context, RongConversationActivity.class));
    }

    private void open(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
