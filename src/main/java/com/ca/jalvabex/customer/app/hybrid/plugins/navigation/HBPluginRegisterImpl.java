/*
 * Registers this package's hybrid plugins through the HBPluginRegister hooks. It adds one
 * asynchronous entry, and the pre-load and synchronous hooks return empty collections. Every
 * method builds a new collection on each call, so nothing is shared between calls.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.navigation;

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
        // The target class is named only by this string, which the compiler cannot check, so
        // moving or renaming LaunchMapListPlugin means editing it here too.
        pluginList.add(HBPluginEntry.of(Arrays.asList("launchMapList"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.navigation.LaunchMapListPlugin"
        ));
        return pluginList;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
