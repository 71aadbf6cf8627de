/*
 * Registers four asynchronous notification plugins and leaves the pre-load and synchronous hooks
 * empty. Each call of attachAsyncPlugins builds a new list in the order written, with one action
 * name per entry.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.notification;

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
        // Each entry pairs a list of action names with a class name held as a plain string. A typo
        // or a moved class therefore only shows up when that string is used, not at compile time.
        final List<HBPluginEntry> pluginList = new ArrayList<>();
        pluginList.add(HBPluginEntry.of(Arrays.asList("openSystemNotificationPage"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.notification.OpenSystemNotificationSettingPagePlugin"
        ));
        pluginList.add(HBPluginEntry.of(Arrays.asList("closeSystemNotificationView"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.notification.CloseNotificationViewPlugin"
        ));
        pluginList.add(HBPluginEntry.of(Arrays.asList("showSystemNotificationViewFlag"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.notification.ShowNotificationViewPlugin"
        ));
        // The key and the class name are worded differently here, so search for the string rather
        // than the class name when tracing which plugin answers this action.
        pluginList.add(HBPluginEntry.of(Arrays.asList("localLifeShowNotificationPopDialog"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.notification.ShowLocalLifeNotificationTipsPlugin"
        ));
        return pluginList;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
