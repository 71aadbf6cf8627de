/*
 * Registers a single async bridge entry, the launchAppEmail call, bound by string to its handler
 * class. The preload maps and the sync list come back empty.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.callEmail;

import ca.jalvabex.android.hybrid.core.entity.HBPluginEntry;
import ca.jalvabex.android.hybrid.core.plugins.AbstractHBPlugin;
import ca.jalvabex.android.hybrid.core.plugins.HBPluginRegister;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拨打邮箱
 */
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
        List<HBPluginEntry> list = new ArrayList<>();
        // The target class is named only in this string, so the compiler does not check that it
        // exists or that its package matches this one.
        list.add(HBPluginEntry.of(
                Arrays.asList("launchAppEmail"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.callEmail.LaunchAppEmailPlugin"
        ));
        return list;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
