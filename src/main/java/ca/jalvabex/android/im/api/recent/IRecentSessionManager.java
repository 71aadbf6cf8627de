package ca.jalvabex.android.im.api.recent;

import ca.jalvabex.android.im.api.notification.OnReceivedCustomNotificationListener;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;
import java.util.function.Consumer;

/**
 * 最近消息管理
 */
public interface IRecentSessionManager {
    /**
     * 起始最近联聊人
     * @param jalvabexImRecentSession
     * @param queryDirectionEnum
     * @param limit
     * @param consumer
     */
    void fetchIMMessageSession(FTIMSession jalvabexImRecentSession, QueryDirectionEnum queryDirectionEnum, int limit, Consumer<List<FTIMSession>> consumer);

    /**
     * 提供所有的最近联系人
     * @param consumer
     */
    void fetchAllIMMessageSession(Consumer<List<FTIMSession>> consumer);

    /**
     * 删除会话
     * @param jalvabexImRecentSession
     */
    void deleteSession(FTIMSession jalvabexImRecentSession);

    /**
     * Deletes a session by contact id and session type rather than by session object.
     */
    void deleteSession(String id, SessionTypeEnum sessionTypeEnum);

    /**
     * 设置监听
     * @param sessionMessageDelegate
     */
    void setSessionListener(FTIMSessionMessageDelegate sessionMessageDelegate);

    /**
     * 新消息监听
     * @param listener
     */
    void setINewMessageListener(INewMessageListener listener);

    /**
     * 获取所有未读消息数量
     * @return
     */
    int getAllMessagesCount();

    /**
     * 清除所有未读消息数量
     */
    void clearAllUnreadCount();

    /**
     * Clears the unread count of a single session, found by id and type.
     */
    void clearUnreadCount(String id, SessionTypeEnum sessionTypeEnum);

    /**
     * 获取指定会话未读消息
     * @param id
     * @return
     */
    int getSessionMessagesCount(String id);

    /**
     * Frees the manager's resources. RecentSessionFactory.onClear calls this before it drops the
     * instance.
     */
    void onClear();

    //-----------服务端事件的监听-------------------------
    void registerCustomMessageListener(String type, Class<?> clazz, OnReceivedCustomNotificationListener listener);

    /**
     * Removes every listener for the type. The three-argument overload removes only the given
     * listener.
     */
    void unregisterCustomMessageListener(String type);

    void unregisterCustomMessageListener(String type, OnReceivedCustomNotificationListener listener);
}
