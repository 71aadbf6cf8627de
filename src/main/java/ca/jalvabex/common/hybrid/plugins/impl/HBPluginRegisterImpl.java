/*
 * Tells the hybrid core which plugins this module provides: no preload plugins and no sync
 * plugins, and two async plugins, each listed by the action names it serves and the full class
 * name of the plugin that handles them.
 */
package ca.jalvabex.common.hybrid.plugins.impl;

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
        List<HBPluginEntry> list = new ArrayList<>();
        // The plugin class is named by a string, so it must be kept in step with that class's
        // package and name by hand; the compiler does not check it.
        list.add(HBPluginEntry.of(Arrays.asList("startActivityForResult"),"ca.jalvabex.common.hybrid.plugins.impl.StartActivityForResultPlugin"));
        list.add(HBPluginEntry.of(Arrays.asList("getRemoteConfig"),"ca.jalvabex.common.hybrid.plugins.impl.RemoteConfigPlugin"));
        return list;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
