/*
 * A process-wide wrapper over FTIMSDKManager. initIMSdk initializes the SDK and only then attaches
 * session and new-message listeners to its recent-session manager, and the set* methods install
 * this app's providers and tracking callbacks. loginIM logs in as the user in UserInfoHolder, and
 * the start* methods open chats of the local-life or take-out business type. Session changes are
 * fanned out by notifySessionChange to listeners registered here.
 */
package com.ca.jalvabex.customer.app.im.helper;

import android.os.Bundle;

import com.ca.jalvabex.customer.app.im.listener.IMActionEventProvider;
import com.ca.jalvabex.customer.app.im.listener.IMBuriedPointCallback;
import com.ca.jalvabex.customer.app.im.listener.IMContactActionProvider;
import com.ca.jalvabex.customer.app.im.listener.IMDataProvider;
import com.ca.jalvabex.customer.app.im.listener.IMNewMessageListenerKt;
import com.ca.jalvabex.customer.app.im.listener.IMSessionChangeListener;
import com.ca.jalvabex.customer.app.im.listener.IMSessionMessageDelegate;
import com.ca.jalvabex.customer.app.im.listener.IMTrackExceptionListener;
import com.ca.jalvabex.customer.app.im.listener.IMTrackerReportEventListener;
import com.ca.jalvabex.datastore.BuildConfigDelegate;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import ca.jalvabex.android.im.api.FTIMSDKConfig;
import ca.jalvabex.android.im.api.FTIMSDKManager;
import ca.jalvabex.android.im.api.LoginCallback;
import ca.jalvabex.android.im.api.model.IMBusinessType;
import ca.jalvabex.android.im.api.model.LoginData;
import ca.jalvabex.android.im.api.recent.IRecentSessionManager;
import ca.jalvabex.common.base.BaseApplication;
import ca.jalvabex.common.utils.UserInfoHolder;

/**
 * 顾客端对IM SDK的封装：初始化、登录登出、打开会话、会话列表变化的分发
 */
public class IMSdkHelper {

    /**
     * volatile makes the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile IMSdkHelper instance;

    /**
     * Iteration runs over a snapshot, so a listener can add or remove itself during a callback
     * without a ConcurrentModificationException.
     */
    private final List<IMSessionChangeListener> delegateListeners = new CopyOnWriteArrayList<>();

    private IMSdkHelper() {
    }

    public static IMSdkHelper getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (IMSdkHelper.class) {
                if (instance == null) {
                    instance = new IMSdkHelper();
                }
            }
        }
        return instance;
    }

    private IRecentSessionManager getRecentSessionManager() {
        // The manager is fetched from the SDK on every call and is not cached here.
        return FTIMSDKManager.getInstance().getIRecentSessionManager();
    }

    public void initIMSdk() {
        FTIMSDKConfig config = new FTIMSDKConfig();
        // The app key, secret and debug flag all come from BuildConfigDelegate.
        config.setAppKey(BuildConfigDelegate.INSTANCE.getIM_APP_KEY());
        config.setAppSecret(BuildConfigDelegate.INSTANCE.getIM_APP_SECRET());
        config.setDebug(BuildConfigDelegate.INSTANCE.getIS_DEBUG());
        // The SDK is initialized before the listeners below are attached through its session
        // manager.
        FTIMSDKManager.getInstance().initialize(BaseApplication.getApplication(), config);
        // Each call to initIMSdk installs new listener instances.
        getRecentSessionManager().setSessionListener(new IMSessionMessageDelegate());
        getRecentSessionManager().setINewMessageListener(new IMNewMessageListenerKt());
    }

    public void setDataProvider() {
        FTIMSDKManager.getInstance().setDataProvider(new IMDataProvider());
    }

    public void setIMActionEventProvider() {
        FTIMSDKManager.getInstance().setIActionEventProvider(new IMActionEventProvider());
    }

    public void setIMContactActionProvider() {
        FTIMSDKManager.getInstance().setIMContactActionProvider(new IMContactActionProvider());
    }

    public void setIMBuriedPointListener() {
        FTIMSDKManager.getInstance().setBuriedPointListener(new IMBuriedPointCallback());
    }

    public void setIMTrackExceptionListener() {
        FTIMSDKManager.getInstance().setTrackExceptionListener(new IMTrackExceptionListener());
    }

    public void setIMTrackerReportEventListener() {
        FTIMSDKManager.getInstance().setTrackerReportEventListener(new IMTrackerReportEventListener());
    }

    public void setLanguage(Locale locale) {
        FTIMSDKManager.getInstance().setLocal(locale);
    }

    /**
     * 以当前登录用户登录IM；callback 可为空，由调用方自行移除
     */
    public void loginIM(LoginCallback callback) {
        // The callback is registered before autoLogin starts, so it is in place for the result.
        // Passing null logs in without registering anything.
        if (callback != null) {
            FTIMSDKManager.getInstance().registerLoginCallback(callback);
        }
        UserInfoHolder userInfoHolder = UserInfoHolder.getmInstance();
        LoginData data = new LoginData();
        // The ID, nickname (via the compat getter) and avatar URL are read from UserInfoHolder at
        // the moment of the call.
        data.setUserId(userInfoHolder.getUserId());
        data.setDisplayName(userInfoHolder.getUserInfoNickNameCompat());
        data.setHeaderIconUrl(userInfoHolder.getUserInfoHeadImgUrl());
        FTIMSDKManager.getInstance().autoLogin(data);
    }

    public void IMLogout() {
        FTIMSDKManager.getInstance().loginOut();
    }

    public void startIMChatFromLocalLife(String sessionId) {
        startIMChatFromLocalLife(sessionId, null);
    }

    public void startIMChatFromLocalLife(String sessionId, Bundle extras) {
        // The order number is null, the page source is empty, and the business type is local life.
        FTIMSDKManager.getInstance().startChat(null, sessionId, "", IMBusinessType.LOCAL_LIFE.getType(), extras);
    }

    public void startIMChatFromTakeOut(String orderSn, String sessionId, String pageFrom) {
        // The order number and page source are passed with the take-out type and no extras.
        FTIMSDKManager.getInstance().startChat(orderSn, sessionId, pageFrom, IMBusinessType.TAKE_OUT.getType(), (Bundle) null);
    }

    public void deleteSession(String contactId, SessionTypeEnum sessionType) {
        getRecentSessionManager().deleteSession(contactId, sessionType);
    }

    public void clearAllUnReadCount() {
        getRecentSessionManager().clearAllUnreadCount();
    }

    public int getUnreadMessageForSession(String sessionId) {
        return getRecentSessionManager().getSessionMessagesCount(sessionId);
    }

    public void addDelegateListener(IMSessionChangeListener listener) {
        // Null and duplicate listeners are ignored, with duplicates found by equals, so each
        // listener is called once per change.
        if (listener != null && !delegateListeners.contains(listener)) {
            delegateListeners.add(listener);
        }
    }

    public void removeDelegateListener(IMSessionChangeListener listener) {
        // Removing a listener that was never added does nothing.
        delegateListeners.remove(listener);
    }

    public void notifySessionChange() {
        // Listeners run on the calling thread, in the order they were added.
        for (IMSessionChangeListener listener : delegateListeners) {
            listener.notifySessionChange();
        }
    }
}
