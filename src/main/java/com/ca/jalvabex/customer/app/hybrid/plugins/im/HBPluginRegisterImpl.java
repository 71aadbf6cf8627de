/*
 * Supplies the hybrid core with four asynchronous plugins for messaging: a change listener, two
 * page launchers and an unread-count query. Each is keyed by one action name and tied to a handler
 * class named as a string. No preload or synchronous plugins are declared, and the maps and lists
 * returned for those are new and empty on every call.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.im;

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
        // A new list is built on each call, so entries are never shared between callers; the order
        // of the adds is the order of the returned list.
        List<HBPluginEntry> plugins = new ArrayList<>();

        plugins.add(HBPluginEntry.of(
                Arrays.asList(new String[]{"imChangedListener"}),
                "com.ca.jalvabex.customer.app.hybrid.plugins.im.ImChangedPlugin"));

        plugins.add(HBPluginEntry.of(
                Arrays.asList(new String[]{"startIMListPage"}),
                "com.ca.jalvabex.customer.app.hybrid.plugins.im.StartIMListPagePlugin"));

        plugins.add(HBPluginEntry.of(
                Arrays.asList(new String[]{"startIMChatPage"}),
                "com.ca.jalvabex.customer.app.hybrid.plugins.im.StartIMChatPagePlugin"));

        // The handler class name differs from the action name here, so a search for one will not
        // find the other.
        plugins.add(HBPluginEntry.of(
                Arrays.asList(new String[]{"GetImUnreadCount"}),
                "com.ca.jalvabex.customer.app.hybrid.plugins.im.QueryIMUnreadNumPlugin"));

        return plugins;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
