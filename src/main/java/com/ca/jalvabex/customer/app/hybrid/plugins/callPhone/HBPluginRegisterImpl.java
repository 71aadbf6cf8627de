/*
 * Registers one async bridge entry for the callPhoneDialog call. Every other collection this
 * register returns is empty, and each method makes a new collection per call.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.callPhone;

import ca.jalvabex.android.hybrid.core.entity.HBPluginEntry;
import ca.jalvabex.android.hybrid.core.plugins.AbstractHBPlugin;
import ca.jalvabex.android.hybrid.core.plugins.HBPluginRegister;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 跟电话拨打有关的HBPlugin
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
        // This handler's class name ends in Method rather than Plugin like the others, so a search
        // by suffix will miss it. The string must match the class exactly.
        list.add(HBPluginEntry.of(
                Arrays.asList("callPhoneDialog"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.callPhone.CallPhoneDialogMethod"
        ));
        return list;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
