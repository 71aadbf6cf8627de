/*
 * Adds a login gate to a network use case. When a login is required and the user is not logged in,
 * execute starts the login flow instead of sending the request. Otherwise the observer is wrapped,
 * so a login error from the server also starts login and logs the local session out. Login
 * outcomes reach the optional OnLoginStateChangeListener through a weakly held callback. The
 * original request is never re-sent, so any retry is up to that listener.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.login.obsever.FTLoginResultObserver;
import ca.jalvabex.android.login.obsever.LoginSubscription;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.common.net.observer.HookBizResultObserver;
import ca.jalvabex.common.utils.UserInfoHolder;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import java.lang.ref.WeakReference;

public abstract class CheckLoginUseCase<R, D, E extends ExtraData> extends LoadingNetUseCase<R, D, E> {

    /**
     * One callback instance per use case, reused by both login entry points: the pre-check in
     * execute and the server login-error hook.
     */
    private final LoginCallbackImpl mLoginCallbackImpl = new LoginCallbackImpl(this);

    private OnLoginStateChangeListener listener;

    public CheckLoginUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void execute(R request, BizResultObserver<D, E> observer) {
        if (isNeedCheckLogin() && !isLogin()) {
            // The request and observer are dropped here, so the observer receives no callback at
            // all; only the login listener hears the outcome.
            FTLoginUnifyManager.getInstance().startLogin(getContext(), mLoginCallbackImpl);
        } else {
            super.execute(request, new CheckLoginObserverWrapper(observer));
        }
    }

    protected OnLoginStateChangeListener getLoginStatueChangeListener() {
        return listener;
    }

    public void setOnLoginStateChangeListener(OnLoginStateChangeListener listener) {
        this.listener = listener;
    }

    protected boolean isLogin() {
        // Reads the shared user-info holder at call time, so a login finished elsewhere is seen on
        // the next execute.
        return UserInfoHolder.getmInstance().isLogin();
    }

    protected boolean isNeedCheckLogin() {
        // Subclasses can return false to skip the pre-check; the login-error hook on the wrapped
        // observer still applies to them.
        return true;
    }

    private static class LoginCallbackImpl implements FTLoginResultObserver {
        /**
         * Weak, so a pending login callback does not keep the use case reachable; after it is
         * collected, success and cancel are ignored.
         */
        private WeakReference<CheckLoginUseCase> wr;

        public LoginCallbackImpl(CheckLoginUseCase checkLoginUseCase) {
            wr = new WeakReference<>(checkLoginUseCase);
        }

        @Override
        public void loginSuccess() {
            // Both the use case and its listener are checked, because a listener is optional and
            // may never have been set.
            if (null != wr && wr.get() != null && wr.get().getLoginStatueChangeListener() != null) {
                wr.get().getLoginStatueChangeListener().onLoginSuccess();
            }
        }

        @Override
        public void loginCancel() {
            if (null != wr && wr.get() != null && wr.get().getLoginStatueChangeListener() != null) {
                wr.get().getLoginStatueChangeListener().onLoginCancel();
            }
        }
    }


    public interface OnLoginStateChangeListener {

        void onLoginSuccess();

        void onLoginCancel();
    }

    private class CheckLoginObserverWrapper extends HookBizResultObserver<D, E>  {

        public CheckLoginObserverWrapper(BizResultObserver<D, E> bizResultObserver) {
            super(bizResultObserver);
        }

        @Override
        protected void onLoginError(int code, String errorMsg, BaseResponse2<D, E> result) {
            // Login starts first and the local session is logged out second, both using the use
            // case's context.
            FTLoginUnifyManager.getInstance().startLogin(getContext(), mLoginCallbackImpl);
            LoginSubscription.getInstance().loginOut();
        }
    }
}
