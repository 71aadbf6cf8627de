// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: init logs the saved account in locally (status LOGINED) and reports init complete on
// the main thread; getService hands out the in-memory services of com.netease.nimlib.local.
package com.netease.nimlib.sdk;

import android.content.Context;
import com.netease.nimlib.local.LocalAuth;
import com.netease.nimlib.local.LocalLifecycle;
import com.netease.nimlib.local.LocalMsgStore;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

public class NIMClient {
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null) {
            LocalAuth.get().login(info);
        }
        LocalLifecycle.get().initComplete();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == MsgService.class || clazz == MsgServiceObserve.class) {
            return (T) LocalMsgStore.get();
        }
        if (clazz == AuthService.class || clazz == AuthServiceObserver.class) {
            return (T) LocalAuth.get();
        }
        if (clazz == SdkLifecycleObserver.class) {
            return (T) LocalLifecycle.get();
        }
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }

    public static StatusCode getStatus() {
        return LocalAuth.get().getStatus();
    }
}
