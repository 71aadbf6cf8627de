/*
 * Sends a "resume" or "pause" event through JCoreHelper.saEvent each time the whole app process
 * moves to the foreground or the background.
 */
package com.ca.jalvabex.customer.app.mainv2.presenter;

import ca.jalvabex.android.manager.ActivityStackManager;
import ca.jalvabex.common.base.BaseApplication;

import cn.jpush.android.helper.JCoreHelper;

public class RefreshTokenLifecycleObserverImpl implements ActivityStackManager.ProcessLifecycleListener {

    @Override
    public void onBecameForeground() {
        JCoreHelper.saEvent(BaseApplication.getApplication(),"resume",null);
    }

    @Override
    public void onBecameBackground() {
        JCoreHelper.saEvent(BaseApplication.getApplication(),"pause",null);
    }
}
