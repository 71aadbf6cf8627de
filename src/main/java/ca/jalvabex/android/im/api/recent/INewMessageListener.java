package ca.jalvabex.android.im.api.recent;

import ca.jalvabex.android.im.api.model.FTIMMessage;

import java.util.List;

/**
 * 新消息监听
 */
public interface INewMessageListener {
    /**
     * Receives newly arrived messages as one list per batch.
     */
    void onMessage(List<FTIMMessage> list);
}
