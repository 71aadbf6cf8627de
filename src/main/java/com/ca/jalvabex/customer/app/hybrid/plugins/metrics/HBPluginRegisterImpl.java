/*
 * Registers two asynchronous metrics plugins, one for breadcrumbs and one for metrics, each
 * binding one action name to a handler class given by its fully qualified name. No preload or
 * synchronous plugins are declared, and every method returns a new collection on each call.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.metrics;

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
        // The two entries are independent: each has its own action name and class, and their order
        // here is the order of the returned list.
        List<HBPluginEntry> plugins = new ArrayList<>();

        plugins.add(HBPluginEntry.of(
                Arrays.asList(new String[]{"uploadSentryBreadcrumbToApp"}),
                "com.ca.jalvabex.customer.app.hybrid.plugins.metrics.SentryBreadcrumbReportPlugin"));

        plugins.add(HBPluginEntry.of(
                Arrays.asList(new String[]{"sentryMetrics"}),
                "com.ca.jalvabex.customer.app.hybrid.plugins.metrics.SentryMetricsReportPlugin"));

        return plugins;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
