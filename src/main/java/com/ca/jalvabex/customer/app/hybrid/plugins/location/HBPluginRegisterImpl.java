/*
 * Registers two asynchronous location plugins, one for the current address and one for the current
 * position, each binding a single action name to a handler class given by its fully qualified
 * name. The preload maps and the synchronous list are empty and newly built on each call.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.location;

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
        // Handler classes are referenced only as strings, so a typo or a moved class still
        // compiles; keep these names in step with the classes.
        List<HBPluginEntry> plugins = new ArrayList<>();

        plugins.add(HBPluginEntry.of(
                Arrays.asList(new String[]{"getCurrentAddress"}),
                "com.ca.jalvabex.customer.app.hybrid.plugins.location.GetCurrentAddressPlugin"));

        plugins.add(HBPluginEntry.of(
                Arrays.asList(new String[]{"getCurrentLocation"}),
                "com.ca.jalvabex.customer.app.hybrid.plugins.location.GetCurrentLocationPlugin"));

        return plugins;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
