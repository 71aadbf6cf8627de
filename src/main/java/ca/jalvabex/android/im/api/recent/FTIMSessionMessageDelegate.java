package ca.jalvabex.android.im.api.recent;

import java.util.List;

/**
 * Receives batches of changed sessions.
 */
public interface FTIMSessionMessageDelegate {
    /**
     * 包括一个新建、更新集合(包括删除，有count的变化)
     * @param sessionList
     */
    void sessionMessageDidChange(List<FTIMSession> sessionList);
}
