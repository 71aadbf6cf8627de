/*
 * Registers two async bridge entries, for the saveImages and saveFile calls, each bound by a
 * string to its own handler class. The preload maps and the sync list are left empty, built anew
 * on each call.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.download;

import ca.jalvabex.android.hybrid.core.entity.HBPluginEntry;
import ca.jalvabex.android.hybrid.core.plugins.AbstractHBPlugin;
import ca.jalvabex.android.hybrid.core.plugins.HBPluginRegister;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * H5 Save Image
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
        // The call name is the plural saveImages while its class is ImageDownloadPlugin, so
        // neither name can be derived from the other.
        list.add(HBPluginEntry.of(
                Arrays.asList("saveImages"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.download.ImageDownloadPlugin"
        ));
        list.add(HBPluginEntry.of(
                Arrays.asList("saveFile"),
                "com.ca.jalvabex.customer.app.hybrid.plugins.download.SaveFilePlugin"
        ));
        return list;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
