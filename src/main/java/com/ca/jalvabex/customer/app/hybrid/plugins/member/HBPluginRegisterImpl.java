/*
 * Registers a single asynchronous plugin that binds the action name for opening the member
 * purchase dialog to its handler class, given as a fully qualified class name string. The preload
 * maps and the synchronous list are left empty, each built anew per call.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.member;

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
        List<HBPluginEntry> plugins = new ArrayList<>();

        // A renamed or moved handler class still compiles here, since it is named only by this
        // string.
        plugins.add(HBPluginEntry.of(
                Arrays.asList(new String[]{"launchBuyMemberDialog"}),
                "com.ca.jalvabex.customer.app.hybrid.plugins.member.LaunchBuyMemberDialogPlugin"));

        return plugins;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
