/*
 * Registers this module's plugins with the hybrid core. It supplies no preloaded plugins and no
 * synchronous ones. It supplies two asynchronous entries, each mapping a protocol key to a plugin
 * class name. Each getter builds a new collection on every call.
 */
package ca.jalvabex.android.hybrid.plugin.permission_storage;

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

        // Configure normal asynchronous plugins
        List<HBPluginEntry> asyncPluginList = new ArrayList<>();

        // Each entry pairs a list of keys with a fully qualified class name held as a string. If
        // the plugin class is renamed or moved, this string must be updated to match.
        HBPluginEntry applyStorePermEntry = HBPluginEntry.of(
                Arrays.asList("requestForStoragePermission"),
                "ca.jalvabex.android.hybrid.plugin.permission_storage.ApplyStoragePermissionPlugin");
        asyncPluginList.add(applyStorePermEntry);

        // The same pattern maps the storage permission check key to its plugin class.
        HBPluginEntry checkStorePermEntry = HBPluginEntry.of(
                Arrays.asList("checkStoragePermission"),
                "ca.jalvabex.android.hybrid.plugin.permission_storage.CheckStoragePermissionPlugin");
        asyncPluginList.add(checkStorePermEntry);

        return asyncPluginList;
    }

    @Override
    public List<HBPluginEntry> attachSyncPlugins() {

        return new ArrayList<>();
    }

}
