/*
 * Registers one asynchronous plugin, binding the login action name to its handler class by fully
 * qualified name, and declares no preload or synchronous plugins; each method returns a new
 * collection on every call.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.login;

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
        // Even with a single entry a mutable list is returned, so the caller may append to it
        // without affecting later calls.
        List<HBPluginEntry> plugins = new ArrayList<>();

        plugins.add(HBPluginEntry.of(
                Arrays.asList(new String[]{"doLoginApp"}),
                "com.ca.jalvabex.customer.app.hybrid.plugins.login.LoginAppPlugin"));

        return plugins;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
