package ca.jalvabex.android.im.api;

import android.app.Application;
import android.os.Bundle;

import ca.jalvabex.android.im.api.model.LoginData;
import ca.jalvabex.android.im.api.model.user.IUserInfoListener;
import ca.jalvabex.android.im.api.recent.IRecentSessionManager;

import java.util.Locale;

/**
 * Entry point of the IM SDK; initialize is expected before the other calls, and setIMSDKHost only
 * takes effect before login.
 */
public interface ISDKManager {

    /**
     * 初始化SDK
     *
     * @param application application
     * @param options     相关配置
     */
    void initialize(Application application, FTIMSDKConfig options);

    /**
     * 获取IM Center 相关操作类
     */
    IRecentSessionManager getIRecentSessionManager();

    /**
     * Supplies app-side data the SDK reads while running; set it before the features that use it.
     */
    void setDataProvider(IDataProvider iDataProvider);

    /**
     * 自动登录IM，登录成功之后必须设置
     */
    void autoLogin(LoginData loginData);

    /**
     * 开启与对方的聊天会话
     *
     * @param sessionId session对应的ID
     * @param title     会话title
     */
    @Deprecated
    void startChat(String sessionId, String title, OnStartChatCallback callback);

    /**
     * 开启与对方的聊天会话
     *
     * @param sessionId   session对应的ID
     * @param title       会话title
     * @param extra       对应的item-id （名称）
     * @param sessionType 开启会话的类型
     * @param message     带过去的数据
     */
    void startChat(String sessionId, String title, String extra,
                   int sessionType, Bundle message);

    /**
     * 开启与对方的聊天会话
     *
     * @param sessionId session对应的ID
     * @param title     会话title
     */
    @Deprecated
    void startChatFromRecent(String sessionId, String title, OnStartChatCallback callback);

    /**
     * 设置语言
     */
    void setLocal(Locale locale);

    /**
     * 设置服务器地址，
     * 必须 在 login() 之前调用才有效
     */
    boolean setIMSDKHost(String host);

    /**
     * Checks login state for the given user id, which is the account in LoginData.
     */
    boolean isLogin(String userId);

    /**
     * Logs the current account out of IM.
     */
    void loginOut();

    /**
     * 初始化加载  事件状态
     */
    void setIMInitListener(IIMInitStateListener listener);

    /**
     * Clears SDK-held state; call it when the host no longer needs the IM session.
     */
    void onClear();

    /**
     * 设置事件上报回调
     */
    void setTrackerReportEventListener(TrackerReportEventListener reportEventListener);

    /**
     * 设置错误日志上报
     */

    void setTrackExceptionListener(TrackExceptionListener exceptionListener);

    /**
     * 注入对话列表，联系人页面 view
     */
    void setIMContactActionProvider(IMContactActionProvider imContactActionProvider);

    /**
     * @param - IActionEventProvider 触发接口
     */
    void setIActionEventProvider(IActionEventProvider iActionEventProvider);


    /**
     * 获取用户个人信息
     */
    void userInfo(String userId, IUserInfoListener listener);

    /**
     * 设置埋点回调
     */
    void setBuriedPointListener(IBuriedPointCallback listener);
}
