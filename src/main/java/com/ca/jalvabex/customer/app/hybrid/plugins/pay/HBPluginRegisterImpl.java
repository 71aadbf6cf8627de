/*
 * Registers all eight payment plugins as asynchronous entries and returns empty collections from
 * the pre-load and synchronous hooks. Each call of attachAsyncPlugins builds a new list with one
 * action name per entry, in the order written.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.pay;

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
        // Every class below is given as a fully qualified string in this package. The compiler
        // does not check these strings, so a rename must be mirrored here by hand.
        final List<HBPluginEntry> pluginList = new ArrayList<>();
        pluginList.add(HBPluginEntry.of(Arrays.asList("doPay"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.pay.DoPayPlugin"
        ));
        // The action getClientMetadata is served by GetPayCenterClientMetadataPlugin, so the
        // action key is shorter than the class name suggests.
        pluginList.add(HBPluginEntry.of(Arrays.asList("getClientMetadata"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.pay.GetPayCenterClientMetadataPlugin"
        ));
        pluginList.add(HBPluginEntry.of(Arrays.asList("callPayCenter"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.pay.CallPayCenterPlugin"
        ));
        pluginList.add(HBPluginEntry.of(Arrays.asList("getDefaultPayMethod"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.pay.GetDefaultPayMethodPlugin"
        ));
        pluginList.add(HBPluginEntry.of(Arrays.asList("orderStartPostPay"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.pay.OrderStartPostPayPlugin"
        ));
        pluginList.add(HBPluginEntry.of(Arrays.asList("launchPayMethodList"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.pay.LaunchPayMethodListPlugin"
        ));
        pluginList.add(HBPluginEntry.of(Arrays.asList("startPrePay"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.pay.StartPrePayPlugin"
        ));
        // The key selectPayMethod is handled by SelectPayWayPlugin. The names differ, so search
        // for the string rather than the class when tracing this action.
        pluginList.add(HBPluginEntry.of(Arrays.asList("selectPayMethod"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.pay.SelectPayWayPlugin"
        ));
        return pluginList;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
