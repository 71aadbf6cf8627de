/*
 * Registers two asynchronous plugins for HTTP data with the hybrid core, each entry binding a
 * single action name to a handler class given by its fully qualified name. The two preload maps
 * and the synchronous list come back empty, and each call builds fresh collections.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.http;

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

        // Arrays.asList over a one-element array gives a fixed-size list, so adding a name to an
        // entry means editing this array, not the returned list.
        plugins.add(HBPluginEntry.of(
                Arrays.asList(new String[]{"getHttpCommonParams"}),
                "com.ca.jalvabex.customer.app.hybrid.plugins.http.GetHttpCommonParamPlugin"));

        plugins.add(HBPluginEntry.of(
                Arrays.asList(new String[]{"getHttpHeader"}),
                "com.ca.jalvabex.customer.app.hybrid.plugins.http.GetHttpHeaderPlugin"));

        return plugins;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
