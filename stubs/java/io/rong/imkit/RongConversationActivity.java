// Stand-in for RongCloud IMKit's conversation screens (IM service): plain stand-in; no messages can be sent here.
package io.rong.imkit;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A plain screen naming the conversation (or the conversation list) and saying that chat is unavailable. */
public class RongConversationActivity extends Activity {
    static final String EXTRA_TARGET_ID = "targetId";
    static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
        String title = targetId == null ? "会话列表" : getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        name.setText(title);
        name.setTextSize(20);
        TextView note = new TextView(this);
        note.setText(targetId == null ? "暂无会话，聊天服务暂不可用" : "暂无消息，聊天服务暂不可用");
        root.addView(name);
        root.addView(note);
        setContentView(root);
    }
}
