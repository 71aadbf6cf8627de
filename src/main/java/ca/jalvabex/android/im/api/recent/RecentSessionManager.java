package ca.jalvabex.android.im.api.recent;

import android.text.TextUtils;

import ca.jalvabex.android.im.api.notification.CustomMessageHandler;
import ca.jalvabex.android.im.api.notification.OnReceivedCustomNotificationListener;
import ca.jalvabex.android.im.api.wrapper.RecentSessionListenerWrapper;
import ca.jalvabex.android.im.api.wrapper.RecentSessionWrapper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;
import java.util.function.Consumer;

/**
 * 最近消息管理
 */
public class RecentSessionManager implements IRecentSessionManager {
    /**
     * This becomes null after onClear. That is why every method using it first checks for null.
     */
    RecentSessionWrapper recentSessionWrapper;

    public RecentSessionManager(){
        recentSessionWrapper = new RecentSessionWrapper();
    }



    @Override
    public void fetchIMMessageSession(FTIMSession jalvabexImRecentSession, QueryDirectionEnum queryDirectionEnum, int limit, Consumer<List<FTIMSession>> consumer) {
        if(null != recentSessionWrapper){
            recentSessionWrapper.fetchIMMessageSession( jalvabexImRecentSession,  queryDirectionEnum,  limit,  consumer);
        }
    }

    @Override
    public void fetchAllIMMessageSession(Consumer<List<FTIMSession>> consumer) {
        if(null != recentSessionWrapper){
            recentSessionWrapper.queryAllRecentSession(consumer);
        }
    }

    @Override
    public void deleteSession(FTIMSession jalvabexImRecentSession) {
        if(null != recentSessionWrapper && null != jalvabexImRecentSession){
            recentSessionWrapper.deleteSession(jalvabexImRecentSession);
        }
    }

    @Override
    public void deleteSession(String id, SessionTypeEnum sessionTypeEnum) {
        // An empty id or a null type is ignored and nothing is deleted.
        if(null != recentSessionWrapper && !TextUtils.isEmpty(id) && null != sessionTypeEnum){
            recentSessionWrapper.deleteSession(id, sessionTypeEnum);
        }
    }

    @Override
    public void setSessionListener(FTIMSessionMessageDelegate sessionMessageDelegate) {
        RecentSessionListenerWrapper.setSessionListener(sessionMessageDelegate);
    }

    @Override
    public void setINewMessageListener(INewMessageListener listener) {
        RecentSessionListenerWrapper.setINewMessageListener(listener);
    }

    @Override
    public int getAllMessagesCount() {
        // Reads the count straight from the NIM MsgService. It does not use the wrapper, so it
        // still works after onClear.
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    @Override
    public void clearAllUnreadCount() {
        if(null != recentSessionWrapper){
            recentSessionWrapper.clearAllUnreadCount();
        }
    }

    @Override
    public void clearUnreadCount(String id, SessionTypeEnum sessionTypeEnum) {
        if(null != recentSessionWrapper){
            // Unlike deleteSession, the id and type are passed on here without being checked.
            recentSessionWrapper.clearUnreadCount(id,sessionTypeEnum);
        }
    }

    @Override
    public int getSessionMessagesCount(String id) {
        if(null != recentSessionWrapper && !TextUtils.isEmpty(id)){
            // Returns 0 for an empty id or after onClear.
            return recentSessionWrapper.getSessionMessageUnReadCount(id);
        }
        return 0;
    }

    @Override
    public void onClear(){
        // Drops the wrapper first, so later calls become no-ops. Then it clears the listeners,
        // which are held statically.
        recentSessionWrapper = null;
        RecentSessionListenerWrapper.onClear();
    }

    @Override
    public void registerCustomMessageListener(String type,Class<?> clazz, OnReceivedCustomNotificationListener listener) {
        // Listeners go to a shared CustomMessageHandler singleton, so they are not removed by
        // onClear.
        CustomMessageHandler.Companion.getInstance().registerNotification(type,clazz, listener);
    }

    @Override
    public void unregisterCustomMessageListener(String type) {
        CustomMessageHandler.Companion.getInstance().unregisterNotification(type);
    }

    @Override
    public void unregisterCustomMessageListener(String type, OnReceivedCustomNotificationListener listener) {
        CustomMessageHandler.Companion.getInstance().unregisterNotification(type, listener);
    }
}
