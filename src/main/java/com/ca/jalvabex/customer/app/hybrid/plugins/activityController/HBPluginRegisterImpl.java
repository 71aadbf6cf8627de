/*
 * Maps plugin names to fully qualified class names for the hybrid web container. Three
 * asynchronous plugins are registered. Both preload maps and the synchronous list come back empty,
 * and each call builds a new collection.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.activityController;

import ca.jalvabex.android.hybrid.core.entity.HBPluginEntry;
import ca.jalvabex.android.hybrid.core.plugins.AbstractHBPlugin;
import ca.jalvabex.android.hybrid.core.plugins.HBPluginRegister;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册混合开发插件
 */
public class HBPluginRegisterImpl implements HBPluginRegister {

    @Override
    public Map<String, AbstractHBPlugin> attachPreLoadAsyncPlugins() {
        // A new empty map on each call, so callers may add to it without affecting later calls.
        return new HashMap<>();
    }

    @Override
    public Map<String, AbstractHBPlugin> attachPreLoadSyncPlugins() {
        return new HashMap<>();
    }

    /**
     * 注册混合开发插件
     * 插件采用异步插件的方式
     * 插件名称 插件完整类名
     */
    @Override
    public List<HBPluginEntry> attachAsyncPlugins() {
        List<HBPluginEntry> list = new ArrayList<>();
        // Plugins are named by class-name strings rather than class references, so the compiler
        // does not check that these classes exist or follow renames. Arrays.asList gives a
        // fixed-size list holding one name per plugin.
        list.add(HBPluginEntry.of(Arrays.asList("router"), "com.ca.jalvabex.customer.app.hybrid.plugins.activityController.RouterPlugin"));
        list.add(HBPluginEntry.of(Arrays.asList("pageLoadComplete"), "com.ca.jalvabex.customer.app.hybrid.plugins.activityController.PageLoadCompletePlugin"));
        list.add(HBPluginEntry.of(Arrays.asList("clearUserInfo"), "com.ca.jalvabex.customer.app.hybrid.plugins.activityController.ClearUserInfoPlugin"));

        return list;
    }

    /**
     * 注册混合开发插件
     * 插件采用同步插件的方式
     * 插件名称 插件完整类名
     */
    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        // Returns a new empty list, so no synchronous plugins are registered.
        List<HBPluginEntry> list = new ArrayList<>();
        return list;
    }
}
