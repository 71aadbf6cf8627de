/*
 * Registers four asynchronous plugins for the home screen: scroll state, tab bar scroll state, a
 * touch-event plugin and a tab-click listener, each binding action names to a handler class named
 * as a string. Preload and synchronous hooks return new empty collections on every call.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.main;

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

        // 首页滚动状态变化
        plugins.add(HBPluginEntry.of(
                Arrays.asList(new String[]{"homeScrollState"}),
                "com.ca.jalvabex.customer.app.hybrid.plugins.main.HomeScrollStatePlugin"));

        // 首页TabBar滚动状态监听
        plugins.add(HBPluginEntry.of(
                Arrays.asList("scrollTabBarState"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.main.MainTabStateChangePlugin"));

        // The varargs form of Arrays.asList used here builds the same fixed-size list as the
        // explicit array form used in the first entry.
        plugins.add(HBPluginEntry.of(
                Arrays.asList("dispatchTouchEvent"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.main.HomeViewPagerFakeDragPlugin"));

        // 首页Tab点击监听
        plugins.add(HBPluginEntry.of(
                Arrays.asList("dianpingHomeTabClickListener", "localLifeHomeTabClickListener"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.main.FlutterHomeHomeTabClickPlugin"));

        // The tab-click entry just above ties two action names to the same handler class, unlike
        // every other entry here, which has one name.
        return plugins;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
