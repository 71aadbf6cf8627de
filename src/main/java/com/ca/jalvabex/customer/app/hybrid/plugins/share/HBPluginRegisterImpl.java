/*
 * Registers the scan and share plugins. The QR scan plugin is a pre-load asynchronous instance,
 * and the two share actions are asynchronous entries named by class string. The synchronous hooks
 * return empty collections.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.share;

import ca.jalvabex.android.hybrid.core.entity.HBPluginEntry;
import ca.jalvabex.android.hybrid.core.plugins.AbstractHBPlugin;
import ca.jalvabex.android.hybrid.core.plugins.HBPluginRegister;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫码、分享相关
 */
public class HBPluginRegisterImpl implements HBPluginRegister {
    @Override
    public Map<String, AbstractHBPlugin> attachPreLoadAsyncPlugins() {
        // Unlike the entries below, pre-load plugins are built right here, so each call creates a
        // new QRCodeScanPlugins object keyed by its action name.
        Map<String, AbstractHBPlugin> preLoadPlugins  = new HashMap<>();

        //扫码插件
        preLoadPlugins.put("qrCodeScan", new QRCodeScanPlugins());

        return preLoadPlugins;
    }

    @Override
    public Map<String, AbstractHBPlugin> attachPreLoadSyncPlugins() {
        return new HashMap<>();
    }

    @Override
    public List<HBPluginEntry> attachAsyncPlugins() {
        final List<HBPluginEntry> pluginList = new ArrayList<>();
        // These action keys start with a capital letter, unlike qrCodeScan above, and must be kept
        // exactly as written.
        pluginList.add(HBPluginEntry.of(Arrays.asList("DirectShare"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.share.DirectSharePlugin"
        ));
        pluginList.add(HBPluginEntry.of(Arrays.asList("CallShare"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.share.CallSharePlugin"
        ));
        return pluginList;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
