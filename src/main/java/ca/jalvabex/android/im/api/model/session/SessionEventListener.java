package ca.jalvabex.android.im.api.model.session;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 会话窗口消息列表项事件监听器。处理头像点击、头像长按及回执点击的事件。
 */
public interface SessionEventListener {

    /**
     * 点击头像事件响应
     */
    public void onAvatarClicked(Context context, IMMessage message);

    /**
     * 长按头像事件响应
     */
    public void onAvatarLongClicked(Context context, IMMessage message);

    /**
     * 回执消息点击事件响应
     */
    public void onAckMsgClicked(Context context, IMMessage message);
}
