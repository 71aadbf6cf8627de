/*
 * Single entry point for starting and ending the login flow. startLogin guards against a flow
 * already running, a null or finishing context, or an existing login; otherwise it marks the flow
 * as running, keeps the caller's parameters and observer, and opens the login screen. The login
 * screens later call notifyLoginSuccess or notifyLoginCancel, which report the result and then
 * call finishLogin to clear the running flag and close every login activity. Only one flow can run
 * at a time because isLoginInitialized and loginCallback are shared state on this singleton.
 */
package ca.jalvabex.android.login;

import android.app.Activity;
import android.content.Context;

import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.login.obsever.FTLoginResultObserver;
import ca.jalvabex.android.login.obsever.LoginSubscription;
import ca.jalvabex.android.login.track.FTLoginAdjustEventUtil;
import ca.jalvabex.android.login.track.FTLoginFirebaseUtil;
import ca.jalvabex.android.login.track.FTLoginSentryEventUtils;
import ca.jalvabex.android.login.utils.FTLoginActivityManager;
import ca.jalvabex.android.login.view.FTLoginActivity;
import ca.jalvabex.android.metrics.SentryMetrics;
import ca.jalvabex.android.thirdlogin.ThirdLoginLib;
import ca.jalvabex.android.thirdlogin.config.ILogger;
import ca.jalvabex.common.entity.UserCenterInfo;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.datastore.user.LastUserLoginCache;
import com.ca.jalvabex.datastore.user.LoginTokenManager;
import com.ca.jalvabex.domain.message.MessageNotifyHelper;

import jalvabex.common.android.prompt.toast.FTToast;

import java.util.Map;

/**
 * 统一外部调用登录
 */
public class FTLoginUnifyManager {

    //最近一次调用的外部登录的参数
    private Map<String, String> paramMap;

    //最近一次调用的外部回调
    private LoginCallback loginCallback;

    // 是否登录中
    private volatile boolean isLoginInitialized;

    /**
     * Private constructor so the only instance is the one held by SingleTon.
     */
    private FTLoginUnifyManager() {
    }

    public static FTLoginUnifyManager getInstance() {
        return SingleTon.INSTANCE;
    }

    /**
     * Lazily created instance; class loading guarantees it is built once.
     */
    private static class SingleTon {
        private static final FTLoginUnifyManager INSTANCE = new FTLoginUnifyManager();
    }

    /**
     * 初始化
     */
    public void init() {
        // 预加载token
        LoginTokenManager.INSTANCE.preloadToken();
        // Routes third-party login metric events to SentryMetrics unchanged.
        ThirdLoginLib.getInstance().setFeatureProvider((category, action, label, data) -> {
                    SentryMetrics.catchEvent(category, action, label, data);
                }
        );
        // Sends third-party login log output to FtLogger under one fixed tag, keeping the level of
        // each call.
        ThirdLoginLib.getInstance().setLogger(new ILogger() {
            @Override
            public void info(String logs) {
                FtLogger.i("FT_THIRD_LOGIN", logs);
            }

            @Override
            public void debug(String logs) {
                FtLogger.d("FT_THIRD_LOGIN", logs);
            }

            @Override
            public void error(String logs) {
                FtLogger.e("FT_THIRD_LOGIN", logs);
            }

            @Override
            public void error(String logs, Throwable e) {
                FtLogger.e("FT_THIRD_LOGIN", logs, e);
            }
        });
    }

    public void startLogin(Context context) {
        // Starts with no parameters and no observer.
        startLogin(context, null, null);
    }

    public void startLogin(Context context, Map<String, String> map) {
        startLogin(context, map, null);
    }

    public void startLogin(Context context, FTLoginResultObserver observer) {
        startLogin(context, null, observer);
    }

    /**
     * 统一跳转入登录界面的入口
     *
     * @param context  上下文为空时直接结束登录
     * @param map      map 封装了外部参数 key:value
     * @param observer 登录回调
     */
    public void startLogin(Context context, Map<String, String> map, FTLoginResultObserver observer) {
        // A flow is already running, so the call is ignored and the new observer is never
        // notified.
        if (isLoginInitialized) {
            return;
        }

        //处理上下文为null or 已登录的情况
        if (context == null || UserInfoHolder.getmInstance().isLogin()) {
            // 回调登录结束
            finishLogin();
            // finishLogin clears state and closes login screens; the observer passed here is
            // dropped without a success or cancel call.
            return;
        }

        // 增加finish状态检测
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            // A finishing Activity cannot start the login screen, so the flow ends at once.
            finishLogin();
            return;
        }

        // Set before launching the screen so a second startLogin during the flow hits the guard
        // above.
        isLoginInitialized = true;

        //保存参数
        paramMap = map;

        //保存回调
        loginCallback = new LoginCallback(observer);

        //跳转登录界面
        FTLoginActivity.startActivity(context);
    }


    /**
     * 结束登录流程事件
     * 可能是登录成功， 也可能是登录取消
     */
    public void finishLogin() {
        resetLoginProcess();
        // Closes every tracked login activity, whether the flow ended in success or cancel.
        FTLoginActivityManager.getInstance().finishAllActivities();
    }

    /**
     * 登录成功事件分发
     *
     * @param data
     */
    public void notifyLoginSuccess(UserCenterInfo data, Context context) {
        // Missing data or context is ignored; no callback fires and the flow stays marked as
        // running.
        if (data == null || context == null) {
            return;
        }
        FTToast.INSTANCE.showToast(context, context.getString(R.string.ft_login_common_login_success));
        // The user data is stored before the login-method checks below, which read it back from
        // UserInfoHolder.
        UserInfoHolder.getmInstance().setUserCenterBean(data);
        // 本地存储近期登录的手机号信息
        LastUserLoginCache.INSTANCE.setLastUserLoginInfo(
                data.getUserInfoVo() != null ? data.getUserInfoVo().getMobile() : null,
                data.getUserInfoVo() != null ? data.getUserInfoVo().getMobileCountryName() : null,
                data.getUserInfoVo() != null ? data.getUserInfoVo().getMobileCountryCode() : null);

        // isNew marks a first-time account, which sends the sign-up event.
        if (data.isNew()) {
            //  adjust 看板
            FTLoginAdjustEventUtil.sendSignUpSuccessEvent();
        }

        MessageNotifyHelper.INSTANCE.getSystemMessageList(null,null);

        //登录方式
        if (UserInfoHolder.getmInstance().isLoginByWx()) {
            FTLoginFirebaseUtil.sendFirebaseEvent(FTLoginFirebaseUtil.clickLogin("0"));
        } else if (UserInfoHolder.getmInstance().isLoginByNewMobile()) {
            FTLoginFirebaseUtil.sendFirebaseEvent(FTLoginFirebaseUtil.clickLogin("2"));
        } else if (UserInfoHolder.getmInstance().isLoginByAli()) {
            FTLoginFirebaseUtil.sendFirebaseEvent(FTLoginFirebaseUtil.clickLogin("3"));
        }

        //注册
        if (data.isNew() && UserInfoHolder.getmInstance().isLoginByNewMobile()) {
            FTLoginFirebaseUtil.sendFirebaseEvent(FTLoginFirebaseUtil.clickSignUp());
        }

        //通知外部回调
        if (loginCallback != null) {
            // Null after a reset, so a late success after cancel or finish reaches no observer.
            loginCallback.loginSuccess();
        }

        FTLoginSentryEventUtils.addBreadCrumbs("login_process_success");
        //通知业务层登录监听
        LoginSubscription.getInstance().loginIn(paramMap);

        // Runs last so the callbacks above still see the saved callback before it is cleared.
        finishLogin();
    }

    /**
     * 登录取消事件分发
     */
    public void notifyLoginCancel() {
        // Records the cancel before notifying the observer and closing the login screens.
        FTLoginSentryEventUtils.addBreadCrumbs("login_process_cancel");
        if (loginCallback != null) {
            loginCallback.loginCancel();
        }
        finishLogin();
    }


    /**
     * 重置登录过程
     */
    public void resetLoginProcess() {
        // Volatile so a flag cleared on one thread is seen by startLogin on another; clearing it
        // lets the next startLogin proceed.
        isLoginInitialized = false;
        loginCallback = null;
    }

    /**
     * 回调包装类
     **/
    private static class LoginCallback implements FTLoginResultObserver {

        /**
         * May be null when startLogin was called without an observer.
         */
        private final FTLoginResultObserver loginResultObserver;

        public LoginCallback(FTLoginResultObserver loginCallback) {
            this.loginResultObserver = loginCallback;
        }

        @Override
        public void loginSuccess() {
            // Skips silently when no observer was supplied.
            if (loginResultObserver != null) {
                loginResultObserver.loginSuccess();
            }
        }

        @Override
        public void loginCancel() {
            if (loginResultObserver != null) {
                loginResultObserver.loginCancel();
            }
        }
    }

}
