/*
 * Registers two async bridge entries for device information calls, each a one-name list tied to a
 * class named by string. The preload maps and the sync list are returned empty.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.appinfo;

import ca.jalvabex.android.hybrid.core.entity.HBPluginEntry;
import ca.jalvabex.android.hybrid.core.plugins.AbstractHBPlugin;
import ca.jalvabex.android.hybrid.core.plugins.HBPluginRegister;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 跟App信息有关的HBPlugin
 */
public class HBPluginRegisterImpl implements HBPluginRegister {
    @Override
    public Map<String, AbstractHBPlugin> attachPreLoadAsyncPlugins() {
        // An empty map adds no preload plugins. That map would hold plugin instances keyed by
        // string rather than class-name strings.
        return new HashMap<>();
    }

    @Override
    public Map<String, AbstractHBPlugin> attachPreLoadSyncPlugins() {
        return new HashMap<>();
    }

    @Override
    public List<HBPluginEntry> attachAsyncPlugins() {
        List<HBPluginEntry> list = new ArrayList<>();
        // The call name getDeviceId differs from its class name GetUniqueDeviceIdPlugin, so a
        // search by call name will not find the class file.
        list.add(HBPluginEntry.of(
                Arrays.asList("getDeviceId"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.appinfo.GetUniqueDeviceIdPlugin"
        ));
        list.add(HBPluginEntry.of(
                Arrays.asList("getDeviceType"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.appinfo.GetDeviceTypePlugin"
        ));
        return list;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
