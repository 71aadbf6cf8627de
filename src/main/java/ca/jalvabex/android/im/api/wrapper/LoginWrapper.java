/*
 * Signs the current business user into IM and opens one-to-one chat sessions once signed in. Each
 * sign-in first registers the user with the business backend to get IM credentials, then logs into
 * the NIM client with them and stores the result through UserInfoHelper; the chat entry points
 * then look up order details and open a session with the other party. Failed attempts are retried
 * by posting a LoginRunnable to the main thread, and all retries draw from one loginCount budget
 * that resetState refills. The registerSuccess and loginSuccess flags are written by the register
 * and login callbacks and by the online-status observer, and are read to skip work when the user
 * is already signed in. init registers the SDK observers; onClear tears everything down and
 * unregisters them.
 */
package ca.jalvabex.android.im.api.wrapper;

import static ca.jalvabex.android.im.api.wrapper.LoginWrapper.TaskRunnableType.AUTO_LOGIN;
import static ca.jalvabex.android.im.api.wrapper.LoginWrapper.TaskRunnableType.LOGIN_CALLBACK;
import static ca.jalvabex.android.im.api.wrapper.LoginWrapper.TaskRunnableType.LOGIN_EXACT;
import static ca.jalvabex.android.im.business.enu.StateCodeEnum.FT_IM_LOGIN_ERROR;
import static ca.jalvabex.android.im.business.enu.StateCodeEnum.FT_IM_NOT_LOGIN;
import static ca.jalvabex.android.im.business.enu.StateCodeEnum.FT_LOGIN_DATA_ERROR;
import static ca.jalvabex.android.im.business.enu.StateCodeEnum.FT_ORDER_INFO_ERROR;
import static ca.jalvabex.android.im.business.enu.StateCodeEnum.FT_SERVER_ERROR;
import static ca.jalvabex.android.im.business.enu.StateCodeEnum.FT_UER_INFO_EMPTY;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import ca.jalvabex.android.im.api.FTIMSDKManager;
import ca.jalvabex.android.im.api.FTUIKit;
import ca.jalvabex.android.im.api.LoginCallback;
import ca.jalvabex.android.im.api.OnStartChatCallback;
import ca.jalvabex.android.im.api.RegisterCallback;
import ca.jalvabex.android.im.api.model.IMBusinessType;
import ca.jalvabex.android.im.api.model.PersonRoleEnum;
import ca.jalvabex.android.im.api.model.TrackExceptionBean;
import ca.jalvabex.android.im.api.model.UrgeOrderAttachData;
import ca.jalvabex.android.im.business.api.InstantMessageApi;
import ca.jalvabex.android.im.business.api.request.OrderInfoRequest;
import ca.jalvabex.android.im.business.api.request.UserLoginRequest;
import ca.jalvabex.android.im.business.config.BusinessOptions;
import ca.jalvabex.android.im.business.model.LoginResultModel;
import ca.jalvabex.android.im.business.model.OrderInfoModel;
import ca.jalvabex.android.im.business.session.bean.UserInfoBean;
import ca.jalvabex.android.im.business.uinfo.UserInfoHelper;
import ca.jalvabex.android.im.business.utils.GsonUtils;
import ca.jalvabex.android.im.business.utils.TrackExceptionUploadUtils;
import ca.jalvabex.android.im.common.net.NetClient;
import ca.jalvabex.android.im.common.net.beans.BaseResponse;
import ca.jalvabex.android.im.common.net.observer.BaseObserver;
import ca.jalvabex.android.im.common.net.utils.ContextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class LoginWrapper {

    /*      重试登录的任务类型       */
    public enum TaskRunnableType {
        /**
         * Retries loginUser, which ignores the order and session ids carried by the runnable.
         */
        AUTO_LOGIN,
        /**
         * Retries the order-chat flow of loginUserWithCallback without refilling the retry budget.
         */
        LOGIN_CALLBACK,
        /**
         * Retries loginUserBackground, the sign-in behind loginUserExact, also without refilling
         * the budget.
         */
        LOGIN_EXACT
    }

    private static final String TAG = "LoginWrapper";

    /**
     * 注册状态
     */
    protected AtomicBoolean registerSuccess = new AtomicBoolean(false);

    /**
     * 登录状态
     */
    protected AtomicBoolean loginSuccess = new AtomicBoolean(false);

    /**
     * Retries allowed per reset. The check uses getAndIncrement, so the first two failures see 0
     * and 1 and post a retry, and the third sees 2 and only uploads a tracking event.
     */
    private final int LOGIN_MAX_COUNT = 2;

    /**
     * 登录次数
     */
    protected AtomicInteger loginCount = new AtomicInteger();

    /**
     * 是否已经点击过进入聊天,如果位true,允许后续做重复登录
     */
    protected AtomicBoolean startChat = new AtomicBoolean(false);

    /**
     * Collects the subscription of each backend request through addDispose, so resetState and
     * onClear can cancel in-flight register and order queries with clear().
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Handler on the main looper; posted retries run on the main thread as a later message, not
     * inside the failing callback.
     */
    private final Handler uiHandler = new android.os.Handler(Looper.getMainLooper());

    /**
     * The one pending retry. Posting a new retry first removes this one, so at most one retry is
     * queued.
     */
    private LoginRunnable loginRunnable;

    /**
     * Carries the arguments of a failed sign-in so the matching entry point can run again. The
     * callback constructor is used for LOGIN_CALLBACK retries, and the session-id constructor for
     * the other two types.
     */
    public class LoginRunnable implements Runnable {

        String orderSn;

        OnStartChatCallback onStartChatCallback;

        String sessionId;

        TaskRunnableType taskRunnableType;

        public LoginRunnable(String orderSn, OnStartChatCallback onStartChatCallback, TaskRunnableType taskRunnableType) {
            this.orderSn = orderSn;
            this.onStartChatCallback = onStartChatCallback;
            this.taskRunnableType = taskRunnableType;
        }

        public LoginRunnable(String orderSn, String sessionId, TaskRunnableType taskRunnableType) {
            this.orderSn = orderSn;
            this.sessionId = sessionId;
            this.taskRunnableType = taskRunnableType;
        }

        @Override
        public void run() {
            if (LoginWrapper.TaskRunnableType.AUTO_LOGIN.equals(taskRunnableType)) {
                loginUser();
            } else if (LoginWrapper.TaskRunnableType.LOGIN_CALLBACK.equals(taskRunnableType)) {
                // Passing false keeps loginCount as it is; if a retry reset the state, the budget
                // would refill each time and retries would never stop.
                loginUserWithCallback(orderSn, onStartChatCallback, false);
            } else {
                // Any other type, which in practice is LOGIN_EXACT, goes to the background
                // sign-in.
                loginUserBackground(orderSn, sessionId, false);
            }
        }
    }

    /**
     * Registers both SDK observers. onClear unregisters the same two with register set to false.
     */
    public void init() {
        observerLoginState(true);
        observerInitState(true);
    }

    /**
     * 观察SDK初始化回调
     *
     * @param register
     */
    private void observerInitState(boolean register) {
        // 注册同步监听
        NIMClient.getService(SdkLifecycleObserver.class).observeMainProcessInitCompleteResult(ready -> {
            // Forwards the main-process init result only when a listener is set; a null result
            // counts as not ready.
            Optional.ofNullable(ListenerWrapper.imInitStateListener).ifPresent(state -> {
                if (ready != null && ready) {
                    state.onLoginState(true);
                } else {
                    state.onLoginState(false);
                }
            });
        }, register);
    }

    /**
     * 登录IM
     */
    public void loginUser() {

        // startChat is true only after resetState has run and until onClear, so automatic sign-in
        // does nothing before a chat flow or exact sign-in has started.
        if (!startChat.get()) {
            return;
        }

        // If startLogin finds the stored user matching and NIM already LOGINED, it returns without
        // calling either method below.
        startLogin(new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                FTIMSDKManager.getInstance().notifyLoginSuccess();
            }

            @Override
            public void onLoginError(int code, String error) {
                // The retry is only posted, so notifyLoginFailed runs first and the retry runs in
                // a later main-thread message.
                repeatLogin(null, null, AUTO_LOGIN);
                FTIMSDKManager.getInstance().notifyLoginFailed(code, error);
            }
        });
    }

    /**
     * 登录IM后查询订单并打开聊天
     */
    public void loginUserWithCallback(final String orderSn, final OnStartChatCallback onStartChatCallback) {
        loginUserWithCallback(orderSn, onStartChatCallback, true);
    }

    /**
     * The public overload passes true; LoginRunnable retries pass false.
     */
    private void loginUserWithCallback(final String orderSn, final OnStartChatCallback onStartChatCallback, boolean resetState) {

        // Resetting first cancels any earlier flow and gives this chat request a fresh retry
        // budget; a retry keeps the current budget.
        if (resetState) {
            resetState();
        }
        // Every path below either calls endLoading itself or reaches getOrderInfo, which ends
        // loading on both success and failure.
        startLoading(onStartChatCallback);

        startLoginWithCallback(orderSn, onStartChatCallback, new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                // The order lookup supplies the other party's IM id, opens the session and ends
                // the loading state.
                getOrderInfo(orderSn, onStartChatCallback);
            }

            @Override
            public void onLoginError(int code, String error) {
                endLoading(onStartChatCallback);
                if (onStartChatCallback != null) {
                    onStartChatCallback.onChatFail(FT_IM_LOGIN_ERROR.getCode(), error);
                }
                // The retry is built without the chat callback, so a retried attempt reports
                // nothing more to this caller, who has just received onChatFail.
                repeatLoginWithCallback(orderSn, null, error);
            }
        });
    }

    /**
     * 通过sessionId进入聊天
     *
     * @param atSessionId
     * @param onChatCallback
     */
    public void loginUserWithSessionId(String atSessionId, OnStartChatCallback onChatCallback) {
        // Cancels any running flow and refills the budget. This path does not sign in, so it
        // relies on an account already set by an earlier sign-in.
        resetState();
        getOrderInfoByIMId(atSessionId, onChatCallback);
    }

    /**
     * 符合条件登录IM
     *
     * @param atOrderSn
     * @param atSessionId
     */
    public void loginUserExact(final String atOrderSn, final String atSessionId, final int busType, final UrgeOrderAttachData urgeAttach) {
        // The chat screen opens first with the given session id. Sign-in then runs in the
        // background with a fresh retry budget, and its success is only logged.
        startChatSession(atOrderSn, atSessionId, busType, urgeAttach);
        loginUserBackground(atOrderSn, atSessionId, true);
    }

    /**
     * Same order as the overload above, with the caller's bundle passed through as given.
     */
    public void loginUserExact(final String atOrderSn, final String atSessionId, final int busType, final Bundle bundle) {
        startChatSession(atOrderSn, atSessionId, busType, bundle);
        loginUserBackground(atOrderSn, atSessionId, true);
    }

    /**
     * Same order again, but the session opens through the caller's result launcher.
     */
    public void loginUserExact(final ActivityResultLauncher<Intent> launcher,final String atOrderSn, final String atSessionId, final int busType) {
        startChatSession(launcher,atOrderSn, atSessionId, busType);
        loginUserBackground(atOrderSn, atSessionId, true);
    }

    /**
     * 符合条件登录
     *
     * @param atOrderSn
     * @param atSessionId
     * @param resetState
     */
    private void loginUserBackground(final String atOrderSn, final String atSessionId, boolean resetState) {

        // Set to true by loginUserExact and to false by LOGIN_EXACT retries, so a retry does not
        // refill the budget.
        if (resetState) {
            resetState();
        }

        startLogin(new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                Log.i(TAG, "loginUserExact success");
            }

            @Override
            public void onLoginError(int code, String error) {
                // Each failure, retried ones included, schedules another retry while the budget
                // lasts and uploads a tracking event.
                repeatLogin(atOrderSn, atSessionId, LOGIN_EXACT);
                TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("login_im_Error", error));
            }

        });

    }

    /**
     * Null-safe wrappers, so a flow can run without a callback, as the retries do.
     */
    private void startLoading(OnStartChatCallback onStartChatCallback) {
        if (onStartChatCallback != null) {
            onStartChatCallback.onStartLoading();
        }
    }

    private void endLoading(OnStartChatCallback onStartChatCallback) {
        if (onStartChatCallback != null) {
            onStartChatCallback.onEndLoading();
        }
    }

    /**
     * 获取业务详情
     *
     * @param orderSn
     * @param finalOnStartChatCallback
     */
    private void getOrderInfo(String orderSn, final OnStartChatCallback finalOnStartChatCallback) {
        // Looks up by order number alone; the account and session id are sent empty.
        Map<String, Object> request = OrderInfoRequest.getOrderInfoRequest(orderSn, "", "");
        // Registering the subscription lets resetState and onClear cancel this query through
        // compositeDisposable.clear().
        NetClient.getInstance().getService(InstantMessageApi.class).queryOrderInfo(request).doOnSubscribe(this::addDispose)
                .subscribe(new BaseObserver<ca.jalvabex.android.im.common.net.beans.BaseResponse<OrderInfoModel>>() {
                    @Override
                    public void onSuccess(ca.jalvabex.android.im.common.net.beans.BaseResponse<OrderInfoModel> orderInfoModelBaseResponse) {
                        endLoading(finalOnStartChatCallback);
                        OrderInfoModel orderInfoModel = orderInfoModelBaseResponse.data;
                        // startChatSession catches its own exceptions, so onChatSuccess below is
                        // still reported when the session could not be opened.
                        startChatSession(orderInfoModel, orderSn);

                        if (finalOnStartChatCallback != null) {
                            finalOnStartChatCallback.onChatSuccess();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        endLoading(finalOnStartChatCallback);
                        if (finalOnStartChatCallback != null) {
                            finalOnStartChatCallback.onChatFail(FT_ORDER_INFO_ERROR.getCode(), FT_ORDER_INFO_ERROR.getMsg(FTUIKit.getContext()));
                        }
                        // A failed lookup retries the whole sign-in and lookup, without the
                        // callback, while the budget lasts.
                        repeatLoginWithCallback(orderSn, null, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 按当前角色取对方的im id，打开订单会话
     *
     * @param orderInfoModel
     */
    private void startChatSession(OrderInfoModel orderInfoModel, String orderSn) {
        try {
            String sessionId;
            // A customer chats with the deliverer; any other role chats with the recipient.
            if (PersonRoleEnum.CUSTOMER.equals(BusinessOptions.personRoleEnum)) {
                sessionId = orderInfoModel.getDeliverer().getImId();
            } else {
                sessionId = orderInfoModel.getRecipient().getImId();
            }
            FTUIKit.startP2PSessionForChat(ContextUtils.getAppContext(), sessionId, orderSn, BusinessOptions.pageFrom, IMBusinessType.TAKE_OUT.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 符合条件登录IM
     *
     * @param atSessionId
     */
    private void startChatSession(String orderSn, String atSessionId, int busType, UrgeOrderAttachData urgeAttach) {
        try {
            Bundle bundle = new Bundle();
            // Urge-order data is put under a fixed key only when given; otherwise an empty bundle
            // is passed on.
            if (urgeAttach != null) {
                bundle.putSerializable("extra_urge_order_attach_data", urgeAttach);
            }
            FTUIKit.startP2PSessionForChat(FTUIKit.getContext(), atSessionId, orderSn, BusinessOptions.pageFrom, busType, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startChatSession(String orderSn, String atSessionId, int busType, Bundle bundle) {
        try {
            FTUIKit.startP2PSessionForChat(FTUIKit.getContext(), atSessionId, orderSn, BusinessOptions.pageFrom, busType, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startChatSession(ActivityResultLauncher<Intent> launcher,String orderSn, String atSessionId, int busType) {
        try {

            FTUIKit.startP2PSessionForChat(launcher, FTUIKit.getContext(), atSessionId, orderSn, BusinessOptions.pageFrom, busType);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 打开聊天：通过im的sessionId去请求订单的详情
     *
     * @param sessionId
     * @param onStartChatCallback
     */
    private void getOrderInfoByIMId(String sessionId, OnStartChatCallback onStartChatCallback) {

        // This class sets the account after registration or on the sign-in fast path. Without one,
        // the flow fails at once with not-logged-in, and loading never starts.
        final String account = FTUIKit.getAccount();
        if (TextUtils.isEmpty(account)) {
            if (onStartChatCallback != null) {
                onStartChatCallback.onChatFail(FT_IM_NOT_LOGIN.getCode(), FT_IM_NOT_LOGIN.getMsg(FTUIKit.getContext()));
            }
            return;
        }

        startLoading(onStartChatCallback);

        // Looks up by account and session id with an empty order number; the session is then
        // opened with the order id taken from the response.
        Map<String, Object> request = OrderInfoRequest.getOrderInfoRequest("", account, sessionId);
        NetClient.getInstance().getService(InstantMessageApi.class).queryOrderInfo(request)
                .doOnSubscribe(this::addDispose)
                .subscribe(new BaseObserver<ca.jalvabex.android.im.common.net.beans.BaseResponse<OrderInfoModel>>() {
                    @Override
                    public void onSuccess(ca.jalvabex.android.im.common.net.beans.BaseResponse<OrderInfoModel> orderInfoModelBaseResponse) {
                        endLoading(onStartChatCallback);
                        startChatSession(orderInfoModelBaseResponse.data, orderInfoModelBaseResponse.data.getOrderId());
                        if (onStartChatCallback != null) {
                            onStartChatCallback.onChatSuccess();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Unlike the order-number lookup, a failure here is not retried.
                        endLoading(onStartChatCallback);
                        if (onStartChatCallback != null) {
                            onStartChatCallback.onChatFail(FT_ORDER_INFO_ERROR.getCode(), FT_ORDER_INFO_ERROR.getMsg(FTUIKit.getContext()));
                        }
                    }
                });
    }

    /**
     * The latest registration result. registerAndLogin reads it when registration is already
     * marked done.
     */
    private AtomicReference<LoginResultModel> modelInfo = new AtomicReference<>();
    /**
     * The pending NIM login, kept so that resetState and onClear can abort it.
     */
    private AbortableFuture<LoginInfo> loginFuture;

    /**
     * 获取注册信息&&设置登录信息
     *
     * @param callback
     */
    private void startLogin(LoginCallback callback) {

        UserInfoBean userInfoBean = null;
        try {
            userInfoBean = UserInfoHelper.getLoginInfoBean();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the configured user is already signed in and NIM reports LOGINED, this returns
        // without invoking the callback, so neither success nor failure is reported.
        if (userInfoBean != null) {
            if (userInfoBean.getFtUser().equals(BusinessOptions.userId) && NIMClient.getStatus() == StatusCode.LOGINED) {
                return;
            }
        }

        // Otherwise clear both flags and the stored login, so registerAndLogin registers again and
        // fetches fresh credentials.
        registerSuccess.set(false);
        loginSuccess.set(false);
        UserInfoHelper.removeLoginInfo();
        registerAndLogin(callback);
    }

    private void startLoginWithCallback(String orderSn, OnStartChatCallback onStartChatCallback, LoginCallback callback) {

        UserInfoBean userInfoBean = null;
        try {
            userInfoBean = UserInfoHelper.getLoginInfoBean();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fast path needs the stored user to match and both flags to be set; unlike
        // startLogin, it checks the flags and not the SDK status. It restores the account and goes
        // straight to the order lookup, so the callback is never used.
        if (userInfoBean != null && userInfoBean.getFtUser().equals(BusinessOptions.userId) && loginSuccess.get() && registerSuccess.get()) {
            FTUIKit.setAccount(userInfoBean.getAccount());
            getOrderInfo(orderSn, onStartChatCallback);
        } else {
            // Same reset as in startLogin: drop the flags and the stored login before registering
            // again.
            registerSuccess.set(false);
            loginSuccess.set(false);
            UserInfoHelper.removeLoginInfo();
            registerAndLogin(callback);
        }
    }

    /**
     * 注册、登录
     *
     * @param callback
     */
    private void registerAndLogin(LoginCallback callback) {
        // While not registered, fetch credentials first, cache them, set the account and log in
        // with them, passing the caller's callback straight to login.
        if (!registerSuccess.get()) {
            registerUser(new RegisterCallback() {
                @Override
                public void onLoginSuccess(LoginResultModel loginResultModel) {
                    modelInfo.set(loginResultModel);
                    FTUIKit.setAccount(loginResultModel.getImUserName());
                    login(loginResultModel.getImUserName(), loginResultModel.getImPassWord(), callback);
                }

                @Override
                public void onLoginError(int code, String error) {
                    if (callback != null) {
                        callback.onLoginError(code, error);
                    }
                }

            });
            return;
        }

        // Already registered: reuse the cached credentials. A missing cache is reported as a login
        // data error instead of registering again.
        LoginResultModel loginResultModel = modelInfo.get();
        if (loginResultModel == null) {
            Log.e(TAG, "registerAndLogin:login:loginResultModel == null,是否注册：" + registerSuccess.get() + ", 是否登录：" + loginSuccess.get());
            if (callback != null) {
                callback.onLoginError(FT_LOGIN_DATA_ERROR.getCode(), FT_LOGIN_DATA_ERROR.getMsg(FTUIKit.getContext()));
            }
            return;
        }

        String loginName = loginResultModel.getImUserName();
        String loginToken = loginResultModel.getImPassWord();
        // Only forwards both outcomes to the caller's callback, adding a null check.
        login(loginName, loginToken, new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                if (callback != null) {
                    callback.onLoginSuccess();
                }
            }

            @Override
            public void onLoginError(int code, String error) {
                if (callback != null) {
                    callback.onLoginError(code, error);
                }
            }
        });
    }

    /**
     * 注册
     *
     * @param callback
     */
    private void registerUser(RegisterCallback callback) {
        // The registration payload comes from the global BusinessOptions: user id, role id,
        // display name and header url.
        UserLoginRequest request = new UserLoginRequest(BusinessOptions.userId, BusinessOptions.personRoleEnum.getRoleId(), BusinessOptions.displayName, BusinessOptions.headerUrl);
        NetClient.getInstance().getService(InstantMessageApi.class).userLogin(request).doOnSubscribe(this::addDispose)
                .subscribe(new BaseObserver<ca.jalvabex.android.im.common.net.beans.BaseResponse<LoginResultModel>>() {
                    @Override
                    public void onSuccess(ca.jalvabex.android.im.common.net.beans.BaseResponse<LoginResultModel> baseResponse) {
                        String userName = baseResponse.data.getImUserName();
                        String userPwd = baseResponse.data.getImPassWord();
                        // Registration counts as successful only when both the IM user name and
                        // the password are non-empty; otherwise FT_UER_INFO_EMPTY is reported and
                        // the flag stays false.
                        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPwd)) {
                            registerSuccess.set(true);
                            if (callback != null) {
                                callback.onLoginSuccess(baseResponse.data);
                            }
                        } else {
                            registerSuccess.set(false);
                            if (callback != null) {
                                callback.onLoginError(FT_UER_INFO_EMPTY.getCode(), FT_UER_INFO_EMPTY.getMsg(FTUIKit.getContext()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        registerSuccess.set(false);
                        if (callback != null) {
                            // The error text is the exception's localized message, not the message
                            // of a fixed code.
                            callback.onLoginError(FT_SERVER_ERROR.getCode(), e.getLocalizedMessage());
                        }
                    }
                });
    }

    /**
     * 登录
     *
     * @param account
     * @param token
     * @param loginCallback
     */
    private void login(final String account, final String token, LoginCallback loginCallback) {
        // The future is stored so that a later resetState or onClear can abort this login.
        loginFuture = FTUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                loginSuccess.set(true);

                // The stored record ties the IM account and token to the business user id.
                // startLogin, startLoginWithCallback and isLogin compare its user id with the
                // current one.
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setFtUser(BusinessOptions.userId);
                userInfoBean.setAccount(param.getAccount());
                userInfoBean.setToken(param.getToken());
                UserInfoHelper.updateUserExt(param.getAccount(), ListenerWrapper.dataProvider.getLanguageType(), ListenerWrapper.dataProvider.getUserClientType());
                UserInfoHelper.saveLoginInfo(GsonUtils.toJsonWithNullField(userInfoBean));

                if (loginCallback != null) {
                    loginCallback.onLoginSuccess();
                }

            }

            @Override
            public void onFailed(int code) {
                // Both failure kinds report the same login data error. The SDK code is not passed
                // on, and the exception is only logged.
                loginSuccess.set(false);
                if (loginCallback != null) {
                    loginCallback.onLoginError(FT_LOGIN_DATA_ERROR.getCode(), FT_LOGIN_DATA_ERROR.getMsg(FTUIKit.getContext()));
                }
            }

            @Override
            public void onException(Throwable exception) {
                Log.e(TAG, String.valueOf(exception.getMessage()));
                loginSuccess.set(false);
                if (loginCallback != null) {
                    loginCallback.onLoginError(FT_LOGIN_DATA_ERROR.getCode(), FT_LOGIN_DATA_ERROR.getMsg(FTUIKit.getContext()));
                }
            }
        });
    }

    /**
     * Hooked in via doOnSubscribe, so each request is tracked as soon as it is subscribed and
     * cancelled by the next clear().
     */
    private void addDispose(Disposable disposable) {
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    private void repeatLogin(final String atOrderSn, final String atSessionId, TaskRunnableType type) {
        // getAndIncrement returns the old count. After a reset, failures see 0 and 1 and post
        // retries; the third sees 2 and only uploads a tracking event, with the count still
        // rising.
        if (loginCount.getAndIncrement() < LOGIN_MAX_COUNT) {
            // Removing the pending retry first means a burst of failures leaves just one retry
            // queued.
            if (this.loginRunnable != null) {
                uiHandler.removeCallbacks(loginRunnable);
            }
            loginRunnable = new LoginRunnable(atOrderSn, atSessionId, type);
            uiHandler.post(loginRunnable);
        } else {
            // type.name() tags the tracking event with the kind of retry that ran out.
            TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("login_im_Error", "repeatLogin() : " + type.name()));
        }
    }

    private void repeatLoginWithCallback(final String atOrderSn, OnStartChatCallback onStartChatCallback, String error) {
        if (loginCount.getAndIncrement() < LOGIN_MAX_COUNT) {
            if (this.loginRunnable != null) {
                uiHandler.removeCallbacks(loginRunnable);
            }
            loginRunnable = new LoginRunnable(atOrderSn, onStartChatCallback, LOGIN_CALLBACK);
            uiHandler.post(loginRunnable);
        } else {
            // With the budget spent, the given callback, if any, ends loading and gets the
            // failure. resetState then refills the budget and sets startChat, so the next attempt
            // starts fresh.
            endLoading(onStartChatCallback);
            if (onStartChatCallback != null) {
                onStartChatCallback.onChatFail(FT_IM_LOGIN_ERROR.getCode(), error);
            }
            resetState();
            TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("login_im_Error", error));
        }
    }

    /**
     * Cancels in-flight requests, the pending retry and the pending NIM login, refills the retry
     * budget and enables loginUser. It keeps the register and login flags and the stored login, so
     * a following call can still take a fast path.
     */
    public void resetState() {
        compositeDisposable.clear();
        loginCount.set(0);
        startChat.set(true);

        if (loginRunnable != null) {
            uiHandler.removeCallbacks(loginRunnable);
        }

        if (loginFuture != null) {
            loginFuture.abort();
            loginFuture = null;
        }
    }

    /**
     * Unlike resetState, this also disables loginUser, clears both flags and unregisters the
     * observers that init registered. It does not remove the stored login in UserInfoHelper.
     */
    public void onClear() {

        if (loginRunnable != null) {
            uiHandler.removeCallbacks(loginRunnable);
            loginRunnable = null;
        }

        if (loginFuture != null) {
            loginFuture.abort();
            loginFuture = null;
        }

        compositeDisposable.clear();
        loginCount.set(0);
        startChat.set(false);
        loginSuccess.set(false);
        registerSuccess.set(false);
        observerLoginState(false);
        observerInitState(false);
    }

    /**
     * 监听SDK登录状态
     *
     * @param register
     */
    private void observerLoginState(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(code -> {
            Log.i(TAG, "observeOnlineStatus:" + code);
            // For states in which the SDK will not log in again by itself, drop the stored login
            // and both flags, so the next chat flow registers again.
            if (code.wontAutoLogin()) {
                UserInfoHelper.removeLoginInfo();
                Log.i(TAG, "observeOnlineStatus:SDK的用户被挤掉了，清除sp的用户信息");
                loginSuccess.set(false);
                registerSuccess.set(false);
                TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("init_sdk_error",
                        Integer.toString(code.getValue())));
            } else if (StatusCode.LOGINED.equals(code)) {
                // LOGINED sets both flags, which lets startLoginWithCallback take its fast path
                // and lets isLogin return true.
                loginSuccess.set(true);
                registerSuccess.set(true);
                Log.i(TAG, "observeOnlineStatus:登录成功");
            }
        }, register);
    }

    /**
     * True only when both flags are set, the stored record belongs to ftUserId and NIM reports
     * LOGINED; a missing record gives false.
     */
    public boolean isLogin(String ftUserId) {
        UserInfoBean userInfoBean = UserInfoHelper.getLoginInfoBean();
        boolean sameUser = false;
        if (userInfoBean != null && userInfoBean.getFtUser().equals(ftUserId)) {
            sameUser = true;
        }

        return registerSuccess.get() && loginSuccess.get() && sameUser && NIMClient.getStatus() == StatusCode.LOGINED;
    }
}
