// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: login succeeds locally with the account given (status LOGINED, told to the status observers); logout ends it
// (LOGOUT). No server is asked and no one is ever kicked out.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class LocalAuth implements AuthService, AuthServiceObserver {
    private static final LocalAuth INSTANCE = new LocalAuth();

    private final Observers<StatusCode> observers = new Observers<>();
    private volatile StatusCode status = StatusCode.UNLOGIN;
    private volatile String account;

    public static LocalAuth get() {
        return INSTANCE;
    }

    public StatusCode getStatus() {
        return status;
    }

    /** The logged-in account, or null. */
    public String getAccount() {
        return account;
    }

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        account = info.getAccount();
        setStatus(StatusCode.LOGINED);
        return new MainThreadFuture<>(info);
    }

    @Override
    public void logout() {
        account = null;
        setStatus(StatusCode.LOGOUT);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observers.register(observer, register);
    }

    private void setStatus(StatusCode status) {
        this.status = status;
        observers.notify(status);
    }
}
