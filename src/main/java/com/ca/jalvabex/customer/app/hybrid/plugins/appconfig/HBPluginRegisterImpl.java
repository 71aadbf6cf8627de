/*
 * Registers the async bridge entries for app configuration calls, each pairing a call-name list
 * with a target class given as a string. The preload maps and the sync list stay empty, and every
 * method returns a newly built collection, so callers share no state.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.appconfig;

import ca.jalvabex.android.hybrid.core.entity.HBPluginEntry;
import ca.jalvabex.android.hybrid.core.plugins.AbstractHBPlugin;
import ca.jalvabex.android.hybrid.core.plugins.HBPluginRegister;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 跟App配置有关的Plugin
 */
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
        // Each name list here holds one name. Arrays.asList gives a fixed-size list, so any extra
        // name must be written into the literal, not added afterwards.
        list.add(HBPluginEntry.of(
                Arrays.asList("getAppLanguage"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.appconfig.AppLanguagePlugin"
        ));
        list.add(HBPluginEntry.of(
                Arrays.asList("getAppHotConfig"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.appconfig.AppHotConfigPlugin"
        ));
        list.add(HBPluginEntry.of(
                Arrays.asList("getConfig"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.appconfig.AppConfigPlugin"
        ));
        // changeAddress is a different name from openChangeRegionalAddress in the business
        // register, so the two entries do not clash.
        list.add(HBPluginEntry.of(
                Arrays.asList("changeAddress"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.appconfig.ChangeAddressPlugin"
        ));
        return list;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
