/*
 * Supplies the hybrid plugin host with one register of bridge entries, where each entry pairs one
 * or more call names with the fully qualified name of the class that serves them. Only the async
 * list is filled. The two preload maps and the sync list come back empty, and each method builds a
 * new collection on every call.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.analytics;

import ca.jalvabex.android.hybrid.core.entity.HBPluginEntry;
import ca.jalvabex.android.hybrid.core.plugins.AbstractHBPlugin;
import ca.jalvabex.android.hybrid.core.plugins.HBPluginRegister;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计分析相关
 */
public class HBPluginRegisterImpl implements HBPluginRegister {
    @Override
    public Map<String, AbstractHBPlugin> attachPreLoadAsyncPlugins() {
        // A fresh empty map is returned on each call, so a caller that adds to it changes nothing
        // kept here.
        return new HashMap<>();
    }

    @Override
    public Map<String, AbstractHBPlugin> attachPreLoadSyncPlugins() {
        return new HashMap<>();
    }

    @Override
    public List<HBPluginEntry> attachAsyncPlugins() {
        // The first entry binds two names to one class. Classes are named only by strings, so
        // renaming a class still compiles, and the string must be updated by hand.
        List<HBPluginEntry> list = new ArrayList<>();
        list.add(HBPluginEntry.of(
                Arrays.asList("trackerEvent", "trackerEventBatch"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.analytics.TrackerEventPlugins"
        ));
        list.add(HBPluginEntry.of(
                Arrays.asList("reportFireBaseAnalytics"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.analytics.FirebaseAnalyticsPlugin"
        ));
        list.add(HBPluginEntry.of(
                Arrays.asList("reportAdjustAnalytics"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.analytics.AdjustAnalyticsPlugin"
        ));
        list.add(HBPluginEntry.of(
                Arrays.asList("reportGIOAnalytics"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.analytics.GIOAnalyticsPlugin"
        ));
        return list;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
