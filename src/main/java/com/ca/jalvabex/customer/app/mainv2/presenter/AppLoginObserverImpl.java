/*
 * Reacts to login and logout by bringing the push, IM, cache and payment services in line with the
 * session. Each handler calls the parent handler first. On login the push alias is bound to the
 * current user and IM is signed in. On logout the login flow is reset, the alias removed, caches
 * cleared and IM, push notifications and payment session ended.
 */
package com.ca.jalvabex.customer.app.mainv2.presenter;

import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.push.PushManager;
import ca.jalvabex.common.base.BaseApplication;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.customer.app.im.helper.IMSdkHelper;
import com.ca.jalvabex.customer.app.main.presenter.AppLoginObserverCompat;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.manager.CacheManager;
import com.ca.jalvabex.snpalii.ObdefenPayManager;

import java.util.Map;

/**
 * APP登录状态更改的监听事件
 */
public class AppLoginObserverImpl extends AppLoginObserverCompat {

    @Override
    public void onLoginIn(Map<String, String> loginInfo) {
        super.onLoginIn(loginInfo);
        //登录绑定Id
        PushManager.Companion.getInstance().setAlias(UserInfoHolder.getmInstance().getUserId(),1);

        IMSdkHelper.getInstance().loginIM(null);
    }

    @Override
    public void onLoginOut() {
        super.onLoginOut();
        FTLoginUnifyManager.getInstance().resetLoginProcess();
        //登出删除别名
        PushManager.Companion.getInstance().delAlias(1);


        // Both the persistent cache and the app-lifetime cache are cleared so no data from the
        // previous user stays behind.
        CacheManager.clear(FTApplication.getApp());
        CacheManager.clearAppLifeCache();
        IMSdkHelper.getInstance().IMLogout();
        PushManager.Companion.getInstance().dismissAllJPushNotification();
        ObdefenPayManager.INSTANCE.logout(BaseApplication.getApplication());

    }
}
