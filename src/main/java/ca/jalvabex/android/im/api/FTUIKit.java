/*
 * Static facade over FTUIKitImpl: each method forwards to the implementation, so every setting,
 * the current account and the registered customizations live there, not here. FTIMSDKManager calls
 * the BusinessOptions init overload from the main process only; the login flow then sets the
 * account, and chat screens are opened through startP2PSessionForChat. Only setAccount adds
 * behavior of its own, reporting an empty account before forwarding it.
 */
package ca.jalvabex.android.im.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import ca.jalvabex.android.im.api.model.TrackExceptionBean;
import ca.jalvabex.android.im.api.model.main.CustomPushContentProvider;
import ca.jalvabex.android.im.api.model.main.OnlineStateChangeObservable;
import ca.jalvabex.android.im.api.model.main.OnlineStateContentProvider;
import ca.jalvabex.android.im.api.model.recent.RecentCustomization;
import ca.jalvabex.android.im.api.model.session.SessionCustomization;
import ca.jalvabex.android.im.api.model.session.SessionEventListener;
import ca.jalvabex.android.im.api.model.user.IUserInfoProvider;
import ca.jalvabex.android.im.api.model.user.UserInfoObservable;
import ca.jalvabex.android.im.business.config.BusinessOptions;
import ca.jalvabex.android.im.business.session.module.IMultiRetweetMsgCreator;
import ca.jalvabex.android.im.business.session.module.MsgForwardFilter;
import ca.jalvabex.android.im.business.session.module.MsgRevokeFilter;
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderBase;
import ca.jalvabex.android.im.business.utils.TrackExceptionUploadUtils;
import ca.jalvabex.android.im.impl.FTUIKitImpl;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.Set;

/**
 * 云信UI组件入口类
 */
public class FTUIKit {

    /**
     * 初始化UIKit，传入上下文对象。
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // The context-only overload. FTIMSDKManager uses the BusinessOptions overload instead so
        // that it can pass its cache directory.
        FTUIKitImpl.init(context);
    }

    /**
     * 初始化UIKit，传入上下文对象和参数。
     *
     * @param context 上下文
     * @param options 参数
     */
    public static void init(Context context, BusinessOptions options) {
        // Called by FTIMSDKManager.initOnlyOnce in the main process with an options instance whose
        // appCacheDir lies under the factory's cache directory.
        FTUIKitImpl.init(context, options);
    }

    /**
     * 初始化UIKit，传入上下文对象和用户信息提供者。
     *
     * @param context          上下文
     * @param provider 用户信息提供者
     */
    public static void init(Context context, IUserInfoProvider provider) {
        // Lets the host supply its own user info provider; getUserInfoProvider later returns
        // whatever FTUIKitImpl holds.
        FTUIKitImpl.init(context, provider);
    }

    /**
     * 初始化UIKit，传入上下文对象、用户信息提供者和参数。
     *
     * @param context          上下文
     * @param options          参数
     * @param provider 用户信息提供者
     */
    public static void init(Context context, BusinessOptions options, IUserInfoProvider provider) {
        FTUIKitImpl.init(context, options, provider);
    }

    /**
     * 获取配置选项
     */
    public static BusinessOptions getOptions() {
        return FTUIKitImpl.getOptions();
    }

    /**
     * 设置聊天会话事件监听器
     *
     * @param listener 聊天会话事件监听器
     */
    public static void setSessionListener(SessionEventListener listener) {
        FTUIKitImpl.setSessionListener(listener);
    }

    /**
     * 设置消息转发过滤器
     *
     * @param filter 消息转发过滤器
     */
    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        FTUIKitImpl.setMsgForwardFilter(filter);
    }

    /**
     * 设置消息撤回过滤器
     *
     * @param filter 消息撤回过滤器
     */
    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        FTUIKitImpl.setMsgRevokeFilter(filter);
    }

    /**
     * 设置消息推送文案提供者
     *
     * @param provider 消息推送文案提供者
     */
    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        FTUIKitImpl.setCustomPushContentProvider(provider);
    }

    /**
     * 设置点对点聊天界面定制参数
     *
     * @param p2pMsgCustomization 定制类
     */
    public static void setCommonP2PSessionCustomization(SessionCustomization p2pMsgCustomization) {
        // The point-to-point and team customizations are separate settings held in FTUIKitImpl,
        // each with its own getter.
        FTUIKitImpl.setCommonP2PSessionCustomization(p2pMsgCustomization);
    }

    /**
     * 获取点对点聊天界面定制参数
     */
    public static SessionCustomization getCommonP2PSessionCustomization() {
        return FTUIKitImpl.getCommonP2PSessionCustomization();
    }

    /**
     * 设置群聊聊天界面定制参数
     *
     * @param teamMsgCustomization 定制类
     */
    public static void setCommonTeamSessionCustomization(SessionCustomization teamMsgCustomization) {
        FTUIKitImpl.setCommonTeamSessionCustomization(teamMsgCustomization);
    }

    /**
     * 获取群聊聊天界面定制参数
     */
    public static SessionCustomization getCommonTeamSessionCustomization() {
        return FTUIKitImpl.getCommonTeamSessionCustomization();
    }

    /**
     * 设置最近联系人列表定制参数
     *
     * @param customization 定制类
     */
    public static void setRecentCustomization(RecentCustomization customization) {
        FTUIKitImpl.setRecentCustomization(customization);
    }

    /**
     * 注册自定义消息条目的ViewHolder
     *
     * @param attach        自定义消息的MsgAttachment
     * @param viewHolderCls 对应的ViewHolder
     */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolderCls) {
        // Pairs an attachment class with the view holder class used to display messages that carry
        // it; the mapping is kept in FTUIKitImpl.
        FTUIKitImpl.registerMsgItemViewHolder(attach, viewHolderCls);
    }

    /**
     * 注册自定义聊天记录查看页面中的自定义消息体创建器
     *
     * @param creator 回调函数对应UI层的聊天记录查看页面
     */
    public static void registerMultiRetweetMsgCreator(IMultiRetweetMsgCreator creator) {
        FTUIKitImpl.registerMultiRetweetMsgCreator(creator);
    }

    /**
     * 注册Tip消息的ViewHolder
     *
     * @param tipMsgViewCls 对应的ViewHolder
     */
    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> tipMsgViewCls) {
        FTUIKitImpl.registerTipMsgViewHolder(tipMsgViewCls);
    }

    /**
     * 登录接口
     *
     * @param data     LoginInfo对象
     * @param callback 登录回调函数
     */
    public static AbortableFuture<LoginInfo> login(LoginInfo data, RequestCallback<LoginInfo> callback) {
        // Returns the pending future so that the caller can abort the login; the result arrives
        // through the callback.
        return FTUIKitImpl.login(data, callback);
    }

    /**
     * 登录成功
     *
     * @param account 登录账户
     */
    public static void loginSuccess(String account) {
        FTUIKitImpl.loginSuccess(account);
    }

    /**
     * 登出
     */
    public static void logout() {
        FTUIKitImpl.logout();
    }


    /**
     * 获取上下文
     */
    public static Context getContext() {
        return FTUIKitImpl.getContext();
    }

    /**
     * 设置当前登录账户
     *
     * @param account 当前账户
     */
    public static void setAccount(String account) {
        // An empty or null account is uploaded as an "account_set_null" track event but is still
        // forwarded, so FTUIKitImpl receives it anyway.
        if (TextUtils.isEmpty(account)) {
            TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("account_set_null", "setAccount null"));
        }
        FTUIKitImpl.setAccount(account);
    }

    /**
     * 获取当前登录账户
     */
    public static String getAccount() {
        // FTIMSDKManager.updateUserExtLanguage checks this value and skips the update while it is
        // empty.
        return FTUIKitImpl.getAccount();
    }

    /**
     * 打开点对点聊天
     */
    public static void startP2PSessionForChat(Context context, String sessionId, String orderNo, String source, int sessionType) {
        // Opens the chat with no result channel; orderNo and source are passed through unchanged.
        FTUIKitImpl.startP2PSession(context, sessionId, orderNo, source,sessionType);
    }

    /**
     * 打开点对点聊天，通过launcher接收页面结果
     */
    public static void startP2PSessionForChat(ActivityResultLauncher<Intent> launcher,Context context, String sessionId, String orderNo, String source,int sessionType) {
        // The launcher variant lets the caller receive the chat page's result through its own
        // registration.
        FTUIKitImpl.startP2PSession(launcher,context, sessionId, orderNo, source,sessionType);
    }
    public static void startP2PSessionForChat(Context context, String sessionId, String orderNo, String source, int sessionType, Bundle extras) {
        // The extras Bundle reaches FTUIKitImpl through a seven-argument overload, with null in
        // the slot after source.
        FTUIKitImpl.startP2PSession(context, sessionId, orderNo, source, null, sessionType, extras);
    }

    /**
     * 是否初始化完成
     */
    public static boolean isInitComplete() {
        return FTUIKitImpl.isInitComplete();
    }

    /**
     * 获取用户信息提供者
     */
    public static IUserInfoProvider getUserInfoProvider() {
        return FTUIKitImpl.getUserInfoProvider();
    }

    /**
     * 获取用户信息变更通知
     */
    public static UserInfoObservable getUserInfoObservable() {
        return FTUIKitImpl.getUserInfoObservable();
    }

    /**
     * 设置在线状态内容提供者。
     */
    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        FTUIKitImpl.setOnlineStateContentProvider(provider);
    }

    /**
     * 获取在线状态内容提供者。
     */
    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return FTUIKitImpl.getOnlineStateContentProvider();
    }

    /**
     * 在线状态是否开启。
     */
    public static boolean enableOnlineState() {
        return FTUIKitImpl.enableOnlineState();
    }

    /**
     * 通知在线状态信息变更。
     *
     * @param accounts 状态变更的账户
     */
    @Deprecated
    public static void notifyOnlineStateChange(Set<String> accounts) {
        // Deprecated shortcut, equivalent to calling notifyOnlineStateChange on
        // getOnlineStateChangeObservable() directly.
        getOnlineStateChangeObservable().notifyOnlineStateChange(accounts);
    }

    /**
     * 获取在线状态变更通知。
     */
    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return FTUIKitImpl.getOnlineStateChangeObservable();
    }

    /**
     * 设置是否使用EarPhoneMode传感器
     *
     * @param enable 是否使用。
     */
    public static void setEarPhoneModeEnable(boolean enable) {
        FTUIKitImpl.setEarPhoneModeEnable(enable);
    }

    /**
     * 是否使用EarPhoneMode传感器。
     */
    public static boolean isEarPhoneModeEnable() {
        // Reads back the flag stored by setEarPhoneModeEnable through
        // FTUIKitImpl.getEarPhoneModeEnable.
        return FTUIKitImpl.getEarPhoneModeEnable();
    }
}
