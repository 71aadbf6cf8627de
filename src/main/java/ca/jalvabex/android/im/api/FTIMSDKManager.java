/*
 * A process-wide singleton that is the SDK's entry point. initialize validates the config, keeps
 * the application context and sets up the NIM client. autoLogin records the user on
 * BusinessOptions and logs in through a shared LoginWrapper, and the startChat variants then open
 * a conversation through that same wrapper. Calls must come in order: initialize, setDataProvider,
 * autoLogin, then a startChat variant, because each step re-checks the values stored by the
 * earlier ones. Login and chat work is moved onto the main thread, and their failures are caught
 * and reported through TrackExceptionUploadUtils rather than thrown to the caller, while listener
 * setters just forward to static holders in ListenerWrapper.
 */
package ca.jalvabex.android.im.api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import ca.jalvabex.android.im.api.config.IMSDKOptionFactory;
import ca.jalvabex.android.im.api.model.LoginData;
import ca.jalvabex.android.im.api.model.TrackExceptionBean;
import ca.jalvabex.android.im.api.model.UrgeOrderAttachData;
import ca.jalvabex.android.im.api.model.user.IUserInfoListener;
import ca.jalvabex.android.im.api.recent.IRecentSessionManager;
import ca.jalvabex.android.im.api.recent.RecentSessionFactory;
import ca.jalvabex.android.im.api.wrapper.ListenerWrapper;
import ca.jalvabex.android.im.api.wrapper.LoginWrapper;
import ca.jalvabex.android.im.business.config.BusinessOptions;
import ca.jalvabex.android.im.business.enu.LanguageTypeEnum;
import ca.jalvabex.android.im.business.enu.StateCodeEnum;
import ca.jalvabex.android.im.business.preference.SPForeverUtil;
import ca.jalvabex.android.im.business.session.bean.UserInfoBean;
import ca.jalvabex.android.im.business.session.parser.CustomAttachParser;
import ca.jalvabex.android.im.business.uinfo.UserInfoHelper;
import ca.jalvabex.android.im.business.utils.TrackExceptionUploadUtils;
import ca.jalvabex.android.im.common.net.NetClient;
import ca.jalvabex.android.im.common.net.utils.ContextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.util.NIMUtil;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

public class FTIMSDKManager implements ISDKManager, ISDKManagerV2 {
    private static final String TAG = FTIMSDKManager.class.getSimpleName();
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile FTIMSDKManager instance;

    /**
     * Application context captured in initialize; it is null until then, so initLocal and
     * initOnlyOnce depend on initialize having run first.
     */
    private Context context;

    /**
     * Created lazily by getLoginWrapper and dropped by onClear; startChatFromRecent reads this
     * field directly and so relies on an earlier call having created it.
     */
    private LoginWrapper loginWrapper;

    private FTIMSDKConfig config;

    private SDKOptions sdkOptions;

    /**
     * Set by autoLogin only after validation; every startChat variant validates it again, so chats
     * cannot start until a valid login has been recorded.
     */
    private LoginData data;

    /**
     * Bound to the main looper; sendToMainTask posts work here when it is called from another
     * thread.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Copy-on-write, so callbacks may register or unregister while notifyLoginResult is iterating
     * without a ConcurrentModificationException.
     */
    private final List<LoginCallback> loginCallbackList = new CopyOnWriteArrayList<>();

    private FTIMSDKManager() {
    }

    /**
     * Null callbacks are ignored. The list allows duplicates, so a callback registered twice is
     * notified twice.
     */
    public void registerLoginCallback(LoginCallback callback) {
        if (callback == null) {
            return;
        }
        loginCallbackList.add(callback);
    }

    public void removeLoginCallback(LoginCallback callback) {
        loginCallbackList.remove(callback);
    }

    /**
     * Sends one outcome to every registered callback in registration order; on success the code
     * and msg arguments are not passed on.
     */
    private void notifyLoginResult(boolean isSuccess, int code, String msg) {
        if (loginCallbackList.isEmpty()) {
            return;
        }
        for (LoginCallback callback : loginCallbackList) {
            if (isSuccess) {
                callback.onLoginSuccess();
            } else {
                callback.onLoginError(code, msg);
            }
        }
    }
    public void notifyLoginSuccess() {
        notifyLoginResult(true,0,null);
    }

    public void notifyLoginFailed(int errCode,String errMsg) {
        notifyLoginResult(false,errCode,errMsg);
    }

    /**
     * Does nothing while FTUIKit holds no account, so a language change made before login is not
     * written to the user's extension data.
     */
    public void updateUserExtLanguage(String language) {
        if (TextUtils.isEmpty(FTUIKit.getAccount())) {
            return;
        }
        UserInfoHelper.updateUserLanguageExt(FTUIKit.getAccount(), language);
    }

    /**
     * Returns null before initialize has stored a config; after that it returns the configured
     * client type or the CUSTOMER default.
     */
    public Integer getClientType() {
        if (config != null) {
            return config.getFromClientType();
        }
        return null;
    }

    public boolean isDebug() {
        if (config != null) {
            return config.isDebug();
        }
        return false;
    }

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second, inside the lock, stops two threads that both passed the first from each constructing
     * one.
     */
    public static FTIMSDKManager getInstance() {
        if (instance == null) {
            synchronized (FTIMSDKManager.class) {
                if (instance == null) {
                    instance = new FTIMSDKManager();
                }
            }
        }
        return instance;
    }


    /**
     * 初始化SDK
     * appKey 【必传】 appSecret【选传】
     */
    @Override
    public void initialize(Application application, FTIMSDKConfig config) {
        // Any validation or setup failure is caught below, so the caller never sees an exception;
        // it is only printed and uploaded as "init_sdk_error".
        try {
            // ① 校验
            assertInitArgument(config);
            if (application == null) {
                throw new IllegalArgumentException("application can not be null");
            }
            // Keeps the application-level context rather than the caller's, so the singleton holds
            // no reference tied to an activity's lifecycle.
            context = application.getApplicationContext();
            this.config = config;

            // 初始化配置
            if (!TextUtils.isEmpty(config.getBaseUrl())) {
                BusinessOptions.baseUrl = config.getBaseUrl();
            }

            // 初始化SDK
            initOnlyOnce(config);
        } catch (Exception e) {
            e.printStackTrace();
            TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("init_sdk_error", e.getMessage()));
        }
    }


    /**
     * A null locale falls back to LanguageTypeEnum.ZH's locale. The chosen locale is set on
     * BusinessOptions, saved under KEY_IM_LANGUAGE_LOCALE and passed to ContextUtils, so later
     * string lookups use it.
     */
    private void initLocal(Locale locale) {
        if (locale == null) {
            BusinessOptions.locale = LanguageTypeEnum.ZH.getLocale();
        } else {
            BusinessOptions.locale = locale;
        }
        //语种显示缓存
        SPForeverUtil.setValue(context, "KEY_IM_LANGUAGE_LOCALE", LanguageTypeEnum.getLanguageStr(BusinessOptions.locale));
        ContextUtils.updateContext(BusinessOptions.locale);
    }


    /**
     * 自动登录网易服务器
     * 必须在startChat()之前调用，调用前需先setDataProvider
     */
    @Override
    public void autoLogin(LoginData data) {
        // The login runs on the main thread. Called from a background thread, it is posted, and
        // this method returns before the login has started.
        sendToMainTask(() -> {
            try {
                // Validation comes first, so bad LoginData or a missing data provider leaves the
                // previously stored data and BusinessOptions values untouched.
                assertLoginArgument(data);
                assertDataProvider(ListenerWrapper.dataProvider);
                this.data = data;
                BusinessOptions.personRoleEnum = data.getUserType();
                BusinessOptions.userId = data.getUserId();
                BusinessOptions.displayName = data.getDisplayName();
                BusinessOptions.headerUrl = data.getHeaderIconUrl();
                // The locale comes from the data provider that assertDataProvider has just
                // confirmed is set.
                initLocal(ListenerWrapper.dataProvider.getLanguageLocal());
                // 登陆网易服务器
                getLoginWrapper().loginUser();
            } catch (Exception e) {
                e.printStackTrace();
                TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("init_sdk_error", e.getMessage()));
            }
        });
    }


    /**
     * Requires setDataProvider to have been called, with a provider that reports a non-empty
     * country code.
     */
    private void assertDataProvider(IDataProvider dataProvider) {
        if (dataProvider == null) {
            throw new IllegalArgumentException("please setDataProvider first");
        }
        if (TextUtils.isEmpty(dataProvider.getCountyCode())) {
            throw new IllegalArgumentException("dataProvider countryCode can not be null");
        }
    }

    /**
     * Builds SDKOptions from the factory with the configured app key, then calls NIMClient.init.
     * Cached credentials are passed only when both account and token are stored; if reading that
     * cache fails, the error is swallowed and init goes on with null login info.
     */
    private void initOnlyOnce(FTIMSDKConfig config) {
        // 配置 SDK 初始化参数，此项必填
        sdkOptions = IMSDKOptionFactory.getSDKOptions(context);
        sdkOptions.appKey = config.getAppKey();
        // 网易SDK 初始化
        LoginInfo loginInfo = null;
        try {
            UserInfoBean userInfoBean = UserInfoHelper.getLoginInfoBean();
            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getAccount()) && !TextUtils.isEmpty(userInfoBean.getToken())) {
                loginInfo = new LoginInfo(userInfoBean.getAccount(), userInfoBean.getToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        NIMClient.init(context, loginInfo, sdkOptions);
        // * 注意：以下操作必须在主进程中进行
        if (NIMUtil.isMainProcess(context)) {
            BusinessOptions businessOptions = new BusinessOptions();
            // The UI kit's cache directory is the factory's app cache directory with "/app"
            // appended.
            businessOptions.appCacheDir = IMSDKOptionFactory.getAppCacheDir(context) + "/app";
            // isLoadSessionInfo is a static field set through the class, while appCacheDir goes on
            // the instance passed to FTUIKit.init.
            BusinessOptions.isLoadSessionInfo = config.isLoadSessionInfo();
            // 初始化UIKit功能模块
            FTUIKit.init(context, businessOptions);
            // 注册自定义消息附件解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
            // 初始化登录
            getLoginWrapper().init();
        } else {
            Log.e(TAG, "initOnlyOnce error");
        }
    }


    private void assertInitArgument(FTIMSDKConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("config can not be null");
        }
        if (TextUtils.isEmpty(config.getAppKey())) {
            throw new IllegalArgumentException("config app key can not be null");
        }
    }

    /**
     * 校验登陆的参数
     */
    private void assertLoginArgument(LoginData data) {
        if (data == null) {
            throw new IllegalArgumentException("config can not be null");
        }
        if (TextUtils.isEmpty(data.getUserId())) {
            throw new IllegalArgumentException("user id can not be null");
        }
        if (TextUtils.isEmpty(data.getDisplayName())) {
            throw new IllegalArgumentException("displayName can not be null");
        }
    }

    /**
     * 校验会话ID
     */
    private void assertCurrentArgument(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            throw new IllegalArgumentException("sessionId can not be null");
        }
    }

    /**
     * 开始chat方法
     * 当前方法必须在autoLogin()方法调用之后使用
     *
     * @param sessionId 当前订单号
     * @param pageFrom  订单从哪里跳转过来到在线客服
     * @param onlineServiceListener 在线客服的一些回调
     */
    @Override
    public void startChat(String sessionId, String pageFrom, OnStartChatCallback onlineServiceListener) {
        // Checks that autoLogin and initialize have both stored valid values. An empty sessionId
        // is reported through onChatFail with FT_ORDER_ERROR instead of throwing, and any caught
        // exception reports the same code when a listener was given.
        sendToMainTask(() -> {
            try {
                assertLoginArgument(data);
                assertInitArgument(config);
                BusinessOptions.pageFrom = pageFrom;
                if (TextUtils.isEmpty(sessionId)) {
                    onlineServiceListener.onChatFail(StateCodeEnum.FT_ORDER_ERROR.getCode(), StateCodeEnum.FT_ORDER_ERROR.getMsg(ContextUtils.getContext()));
                    return;
                }
                getLoginWrapper().loginUserWithCallback(sessionId, onlineServiceListener);
            } catch (Exception e) {
                e.printStackTrace();
                TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("start_chat_error", e.getMessage()));
                if (onlineServiceListener != null) {
                    onlineServiceListener.onChatFail(StateCodeEnum.FT_ORDER_ERROR.getCode(), StateCodeEnum.FT_ORDER_ERROR.getMsg(ContextUtils.getContext()));
                }
            }
        });
    }

    /**
     *
     * @param receiverAccount 接收消息的用户的网易账号
     * @param sessionId 会话ID
     * @param pageFrom  订单从哪里跳转过来到在线客服
     * @param sessionType 会话类型
     * @param extras 自定义扩展参数
     */
    @Override
    public void startChat(String receiverAccount, String sessionId, String pageFrom, int sessionType, Bundle extras) {
        // Unlike the callback variant, an empty sessionId throws here and is only logged and
        // uploaded as "start_chat_error"; the caller receives no failure notice.
        sendToMainTask(() -> {
            try {
                assertLoginArgument(data);
                assertInitArgument(config);
                assertCurrentArgument(sessionId);
                BusinessOptions.pageFrom = pageFrom;
                getLoginWrapper().loginUserExact(receiverAccount,sessionId,sessionType,extras);
            } catch (Exception e) {
                e.printStackTrace();
                TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("start_chat_error", e.getMessage()));
            }
        });
    }

    /**
     *
     * @param activityResultLauncher 用于启动聊天页面并接收结果
     * @param receiverAccount 接收消息的用户的网易账号
     * @param sessionId 会话ID
     * @param pageFrom  订单从哪里跳转过来到在线客服
     * @param sessionType 会话类型
     */
    public void startChat(ActivityResultLauncher<Intent> activityResultLauncher,
                          String receiverAccount,
                          String sessionId,
                          String pageFrom,
                          int sessionType) {
        // Same checks as the Bundle variant; the launcher is passed on so that the chat page's
        // result comes back to the caller's registration.
        sendToMainTask(() -> {
            try {
                assertLoginArgument(data);
                assertInitArgument(config);
                assertCurrentArgument(sessionId);
                BusinessOptions.pageFrom = pageFrom;
                getLoginWrapper().loginUserExact(activityResultLauncher,receiverAccount,sessionId,sessionType);
            } catch (Exception e) {
                e.printStackTrace();
                TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("start_chat_error", e.getMessage()));
            }
        });
    }


    /**
     * 从最近会话进入聊天
     *
     * @param sessionId 当前订单号
     * @param pageFrom  订单从哪里跳转过来到在线客服
     * @param listener  在线客服的一些回调
     */
    @Override
    public void startChatFromRecent(String sessionId, String pageFrom, OnStartChatCallback listener) {
        // An empty sessionId reports FT_SESSION_ID_ERROR through the listener; any other failure
        // is only logged and uploaded, and the listener is not told.
        sendToMainTask(() -> {
            try {
                assertLoginArgument(data);
                assertInitArgument(config);
                if (TextUtils.isEmpty(sessionId)) {
                    listener.onChatFail(StateCodeEnum.FT_SESSION_ID_ERROR.getCode(), StateCodeEnum.FT_SESSION_ID_ERROR.getMsg(context));
                    return;
                }
                // Uses the field, not getLoginWrapper, so resetState is not called here and the
                // wrapper must already exist from autoLogin or an earlier chat call.
                loginWrapper.loginUserWithSessionId(sessionId, listener);
            } catch (Exception e) {
                e.printStackTrace();
                TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("start_chat_error", e.getMessage()));
            }
        });
    }


    /**
     * 埋点回调初始化
     */
    @Override
    public void setBuriedPointListener(IBuriedPointCallback iBuriedPointCallback) {
        ListenerWrapper.setBuriedPointCallback(iBuriedPointCallback);
    }

    /**
     * 操作事件回调
     */
    @Override
    public void setIActionEventProvider(IActionEventProvider iActionEventProvider) {
        ListenerWrapper.setIActionEventProvider(iActionEventProvider);
    }

    /**
     * 消息异常统计
     */
    @Override
    public void setTrackExceptionListener(TrackExceptionListener trackExceptionListener) {
        ListenerWrapper.setTrackExceptionListener(trackExceptionListener);
    }

    /**
     * 埋点上报监听
     */
    @Override
    public void setTrackerReportEventListener(TrackerReportEventListener trackerReportEventListener) {
        ListenerWrapper.setTrackerReportEventListener(trackerReportEventListener);
    }

    /**
     * 设置自定义第三方页面跳转操作
     */
    @Override
    public void setIMContactActionProvider(IMContactActionProvider imContactActionProvider) {
        ListenerWrapper.setIMContactActionProvider(imContactActionProvider);
    }

    /**
     * 外部接口状态回调接口
     */
    @Override
    public void setIMInitListener(IIMInitStateListener iimInitStateListener) {
        ListenerWrapper.setIMInitListener(iimInitStateListener);
    }

    /**
     * 获取最近订单消息列表
     *
     * @return IRecentSessionManager
     */
    @Override
    public IRecentSessionManager getIRecentSessionManager() {
        return RecentSessionFactory.create();
    }

    @Override
    public void setDataProvider(IDataProvider dataProvider) {
        // Must be called before autoLogin, which rejects a missing provider or one without a
        // country code.
        ListenerWrapper.setDataProvider(dataProvider);
    }

    @Override
    public void setLocal(Locale locale) {
        // Follows the same path as autoLogin's locale step, so passing null selects the ZH locale.
        initLocal(locale);
    }

    @Override
    public boolean setIMSDKHost(String host) {
        return Optional.ofNullable(host).filter(h -> !TextUtils.isEmpty(h))
                .filter(h -> h.contains("http://") || h.contains("https://"))
                .map(h -> Uri.parse(h.trim()))
                .map(uri -> {
                    NetClient.getInstance().changeBaseUrl(uri.toString());
                    return true;
                })
                .orElse(false);
    }

    @Override
    public boolean isLogin(String account) {
        // Goes through getLoginWrapper, so even a status query creates the wrapper if it is
        // missing and resets its state.
        return getLoginWrapper().isLogin(account);
    }

    @Override
    public void userInfo(String personAccid, IUserInfoListener userInfoListener) {
        UserInfoHelper.getUserInfoData(personAccid, userInfoListener);
    }

    @Override
    public void loginOut() {
        // Logs out of the NIM client and removes the stored login info, so a later initOnlyOnce
        // finds no cached credentials. The stored LoginData and the wrapper are left as they are.
        NIMClient.getService(AuthService.class).logout();
        UserInfoHelper.removeLoginInfo();
    }


    @Override
    public void onClear() {
        // Releases the wrapper and the listener and recent-session holders. The next login or chat
        // call builds a fresh wrapper, but listeners and the data provider must be set again.
        if (loginWrapper != null) {
            loginWrapper.onClear();
            loginWrapper = null;
        }
        ListenerWrapper.onClear();
        RecentSessionFactory.onClear();
    }

    private boolean mainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs the task inline when already on the main thread, so a call from the UI thread completes
     * synchronously; otherwise the task is posted and the caller returns at once.
     */
    private void sendToMainTask(Runnable runnable) {
        if (mainThread()) {
            runnable.run();
            return;
        }
        Optional.of(uiHandler).ifPresent(h -> h.post(runnable));
    }

    /**
     * synchronized so that concurrent callers share one wrapper. resetState runs on every fetch,
     * so each login, chat or isLogin call starts from a reset wrapper state.
     */
    private synchronized LoginWrapper getLoginWrapper() {
        if (loginWrapper == null) {
            loginWrapper = new LoginWrapper();
        }
        loginWrapper.resetState();
        return loginWrapper;
    }

    /**
     *
     * @param receiverAccount 接收消息的用户的网易账号
     * @param sessionId 会话ID
     * @param pageFrom  订单从哪里跳转过来到在线客服
     * @param sessionType 会话类型
     * @param urgeOrderAttachData 催单附加数据
     */
    @Override
    public void startChat(String receiverAccount, String sessionId, String pageFrom, int sessionType, UrgeOrderAttachData urgeOrderAttachData) {
        // Same checks as the other exact-receiver variants; the urge-order data goes to the
        // wrapper in place of the extras Bundle.
        sendToMainTask(() -> {
            try {
                assertLoginArgument(data);
                assertInitArgument(config);
                assertCurrentArgument(sessionId);
                BusinessOptions.pageFrom = pageFrom;
                getLoginWrapper().loginUserExact(receiverAccount,sessionId,sessionType,urgeOrderAttachData);
            } catch (Exception e) {
                e.printStackTrace();
                TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("start_chat_error", e.getMessage()));
            }
        });
    }
}
