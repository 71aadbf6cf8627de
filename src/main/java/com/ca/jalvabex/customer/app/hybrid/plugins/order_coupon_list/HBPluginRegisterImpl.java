/*
 * Registers a single asynchronous plugin for coupon selection when ordering. The two pre-load maps
 * and the synchronous list come back empty, and each call returns a new collection.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.order_coupon_list;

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
        final List<HBPluginEntry> pluginList = new ArrayList<>();
        // Only this one action name maps to OrderSelectCouponListPlugin. Adding another action
        // means a new HBPluginEntry here with its own fully qualified class string.
        pluginList.add(HBPluginEntry.of(Arrays.asList("orderSelectCouponList"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.order_coupon_list.OrderSelectCouponListPlugin"
        ));
        return pluginList;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
