/*
 * Maps path strings to component classes and, when a protocol arrives, creates the class
 * registered for bridgeProtocol.path and lets it show itself. One shared map is reached through
 * getInstance, so a component must be registered under that exact path before its protocol is
 * delivered; otherwise nothing happens.
 */
package com.ca.jalvabex.customer.business.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.ca.jalvabex.customer.business.bridge.protocol.BridgeProtocol;

import java.util.HashMap;

/**
 * 交互组件管理类
 */
public class FTBridgeManager {
    private HashMap<String, Class<? extends BridgeComponent>> mComponentFactory = new HashMap<>();

    /**
     * 注册组件
     */
    public FTBridgeManager registerBridgeComponent(String path, Class<? extends BridgeComponent> clazz) {
        if (!TextUtils.isEmpty(path) && clazz != null) {
            // Registering a path again replaces the earlier class; empty paths and null classes
            // are ignored silently.
            mComponentFactory.put(path, clazz);
        }
        return this;
    }

    /**
     * 反注册组件
     */
    public void unregisterBridgeComponent(String path) {
        if (TextUtils.isEmpty(path)) return;
        mComponentFactory.remove(path);
    }

    /**
     * 通知目标组件去弹出层
     */
    public void notifyComponent(Context activity, BridgeProtocol bridgeProtocol) {
        if (bridgeProtocol == null) return;
        if (activity == null) return;
        String path = bridgeProtocol.path;
        if (!TextUtils.isEmpty(path)) {
            notifyComponent(activity, path, bridgeProtocol);
        }
    }

    /**
     * 查找组件并展示
     */
    private void notifyComponent(Context context, String path, BridgeProtocol bridgeProtocol) {
        Class<? extends BridgeComponent> componentClass = mComponentFactory.get(path);
        if (componentClass == null) return;
        try {
            // A fresh instance is made on every notification through the no-argument constructor;
            // any failure here or inside show is only printed.
            BridgeComponent bridgeComponent = componentClass.newInstance();
            bridgeComponent.show(context, bridgeProtocol);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static FTBridgeManager getInstance() {
        return SingleTon.INSTANCE;
    }

    private static class SingleTon {
        private static final FTBridgeManager INSTANCE = new FTBridgeManager();
    }
}
