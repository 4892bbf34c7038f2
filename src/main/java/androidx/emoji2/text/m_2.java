package androidx.emoji2.text;

import android.widget.Toast;

import app.call.ui.LoginCallback;

/**
 * A UI-thread task under an obfuscated name; kind 1 tells the join page that the meeting SDK did
 * not start, with the failure's code and message.
 */
public final class m_2 implements Runnable {
    public final Object owner;
    public final String code;
    public final String message;
    public final int kind;

    public m_2(Object owner, String code, String message, int kind) {
        this.owner = owner;
        this.code = code;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        Toast.makeText(((LoginCallback) owner).activity, "初始化失败:" + code + " " + message, Toast.LENGTH_SHORT).show();
    }
}
