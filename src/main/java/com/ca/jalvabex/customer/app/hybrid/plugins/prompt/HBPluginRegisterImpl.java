/*
 * Registers four asynchronous entries for loading, dialog and toast prompts, with empty pre-load
 * and synchronous collections. Each call returns a new list.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.prompt;

import ca.jalvabex.android.hybrid.core.entity.HBPluginEntry;
import ca.jalvabex.android.hybrid.core.plugins.AbstractHBPlugin;
import ca.jalvabex.android.hybrid.core.plugins.HBPluginRegister;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HBPluginRegisterImpl implements HBPluginRegister {
    @Override
    public Map<String, AbstractHBPlugin> attachPreLoadAsyncPlugins() {
        return new HashMap<>();
    }

    @Override
    public Map<String, AbstractHBPlugin> attachPreLoadSyncPlugins() {
        return new HashMap<>();
    }

    @Override
    public List<HBPluginEntry> attachAsyncPlugins() {
        final List<HBPluginEntry> pluginList = new ArrayList<>();
        // One entry can list several action names. Here showLoading and dismissLoading share a
        // single entry and therefore one plugin class, LoadingDialogPlugin.
        pluginList.add(HBPluginEntry.of(Arrays.asList("showLoading", "dismissLoading"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.prompt.LoadingDialogPlugin"
        ));
        // The class strings for the two dialog entries end in Plugins, while the toast entry ends
        // in Plugin. Each string must match its class name exactly, because nothing checks it at
        // compile time.
        pluginList.add(HBPluginEntry.of(Arrays.asList("showRedPacketDialog"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.prompt.ShowRedPacketDialogPlugins"
        ));
        pluginList.add(HBPluginEntry.of(Arrays.asList("showDialog"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.prompt.ShowDialogPlugins"
        ));
        pluginList.add(HBPluginEntry.of(Arrays.asList("showToast"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.prompt.ShowToastPlugin"
        ));
        return pluginList;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
