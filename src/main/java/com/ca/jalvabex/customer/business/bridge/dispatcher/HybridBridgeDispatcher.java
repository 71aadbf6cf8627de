/*
 * Delivers a bridge protocol to FTBridgeManager on the main thread unless the activity is
 * finishing; the target component is chosen from data.path, not from the path argument.
 */
package com.ca.jalvabex.customer.business.bridge.dispatcher;

import android.app.Activity;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ca.jalvabex.customer.business.bridge.BridgeDispatcher;
import com.ca.jalvabex.customer.business.bridge.FTBridgeManager;
import com.ca.jalvabex.customer.business.bridge.protocol.BridgeProtocol;

/**
 * HybridBridgeComponent 调度中心
 */
public class HybridBridgeDispatcher implements BridgeDispatcher<BridgeProtocol> {
    @Override
    public void dispatch(Activity activity, @NonNull String path, @NonNull BridgeProtocol data) {
        if (activity.isFinishing()) return;
        runOnUiThread(activity, data);
    }

    protected void runOnUiThread(Activity activity, BridgeProtocol data) {
        // On the main thread the component shows synchronously within dispatch; from any other
        // thread it is posted, and dispatch returns before it shows.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            FTBridgeManager.getInstance().notifyComponent(activity, data);
        } else {
            activity.runOnUiThread(() -> {
                FTBridgeManager.getInstance().notifyComponent(activity, data);
            });
        }
    }
}
