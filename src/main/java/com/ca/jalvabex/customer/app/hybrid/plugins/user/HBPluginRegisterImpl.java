/*
 * Registers the user and login plugins as five asynchronous entries, and the pre-load and
 * synchronous hooks return empty collections. Each call builds a new list in the order written.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.user;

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
        // The pre-load map is built empty and returned as is. A plugin to pre-load would be put
        // into it before the return, keyed by action name, as the share register does.
        Map<String, AbstractHBPlugin> preLoadPlugins  = new HashMap<>();
        return preLoadPlugins;
    }

    @Override
    public Map<String, AbstractHBPlugin> attachPreLoadSyncPlugins() {
        return new HashMap<>();
    }

    @Override
    public List<HBPluginEntry> attachAsyncPlugins() {
        final List<HBPluginEntry> pluginList = new ArrayList<>();
        pluginList.add(HBPluginEntry.of(Arrays.asList("getLoginStatus"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.user.LoginStatusPlugin"
        ));
        pluginList.add(HBPluginEntry.of(Arrays.asList("getLoginType"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.user.LoginTypePlugin"
        ));
        pluginList.add(HBPluginEntry.of(Arrays.asList("getLoginToken"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.user.LoginTokenPlugin"
        ));
        pluginList.add(HBPluginEntry.of(Arrays.asList("updateUserInfo"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.user.UpdateUserInfoPlugin"
        ));
        // This entry lists two action names, getLoginUserInfo and getUserServiceInfo, and ties
        // both to LoginUserInfoPlugin. Adding or dropping one changes only the name list, not the
        // class.
        pluginList.add(HBPluginEntry.of(Arrays.asList("getLoginUserInfo", "getUserServiceInfo"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.user.LoginUserInfoPlugin"
        ));
        return pluginList;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
