/*
 * Declares the plugins this package gives to the hybrid core: three asynchronous entries, each
 * pairing one action name with the fully qualified name of the class that handles it. The preload
 * and synchronous hooks add nothing. Every method builds a new collection on each call, so a
 * caller may change what it gets without affecting later calls.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.flutter;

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
        // Plugin classes are named only by string, so renaming or moving one still compiles; each
        // string here must be updated by hand to match.
        List<HBPluginEntry> plugins = new ArrayList<>();

        plugins.add(HBPluginEntry.of(
                Arrays.asList(new String[]{"flutterTabbarUpdate"}),
                "com.ca.jalvabex.customer.app.hybrid.plugins.flutter.FlutterTabBarUpdatePlugins"));

        plugins.add(HBPluginEntry.of(
                Arrays.asList(new String[]{"flutterTabbarBadgesChange"}),
                "com.ca.jalvabex.customer.app.hybrid.plugins.flutter.FlutterTabBarBadgesChangePlugins"));

        plugins.add(HBPluginEntry.of(
                Arrays.asList(new String[]{"flutterPageLazyGetData"}),
                "com.ca.jalvabex.customer.app.hybrid.plugins.flutter.FlutterPageLazyGetInitDataPlugin"));

        return plugins;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
