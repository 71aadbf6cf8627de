/*
 * Builds the plugin table for one window. It loads every HBPluginRegister through ServiceLoader.
 * Ready-made preload plugins are stored by API name. Lazy plugins are stored as entries keyed by
 * their list of method names, and async ones are instantiated on first lookup. pluginSet holds the
 * instances that receive lifecycle events, which the inner dispatcher forwards from the window's
 * LifecycleOwner, and activity-result, permission, intent and state callbacks. initPluginManager
 * must run before lookups or dispatches, or both tables stay empty.
 */
package ca.jalvabex.android.hybrid.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.hybrid.core.entity.HBPluginEntry;
import ca.jalvabex.android.hybrid.core.plugins.AbstractHBPlugin;
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl;
import ca.jalvabex.android.hybrid.core.plugins.HBPluginRegister;
import ca.jalvabex.android.hybrid.core.plugins.OnActivityResultListener;
import ca.jalvabex.android.hybrid.core.plugins.OnNewIntentListener;
import ca.jalvabex.android.hybrid.core.plugins.OnRequestPermissionResultListener;
import ca.jalvabex.android.hybrid.core.plugins.OnSavedInstanceStateListener;
import ca.jalvabex.android.hybrid.core.window.WindowDelegate;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;

/**
 * Desc: plugins manager.
 */
public class HBPluginManager {


    /**
     * Maps an API name to a plugin instance. A lazily created plugin appears once under each of
     * its method names.
     */
    private HashMap<String, AbstractHBPlugin> plugins = new HashMap<>();
    /**
     * Holds the distinct instances, so a plugin stored under several names in plugins is
     * dispatched to only once.
     */
    private Set<AbstractHBPlugin> pluginSet = new HashSet<>();
    /**
     * Lazy entries keyed by their method-name list. A lookup scans the lists one by one.
     */
    private HashMap<List<String> , HBPluginEntry> pluginEntryHashMap = new HashMap<>();

    private PluginLifecycleDispatcher dispatcher = new PluginLifecycleDispatcher();

    public HBPluginManager() { }

    public HashMap<String, AbstractHBPlugin> getPlugins() {
        return plugins;
    }

    /**
     * init all plugins.
     * @param windowDelegate the window delegate object.
     */
    public final void initPluginManager(@NonNull WindowDelegate<?> windowDelegate) {

        // Only registrars declared as service providers on the classpath are found here.
        for (HBPluginRegister pluginRegister : ServiceLoader.load(HBPluginRegister.class)) {
            if (pluginRegister == null) {
                continue;
            }

            // Preload plugins are collected as instances; the other plugins are only registered
            // as entries and get instantiated on first lookup.
            attachPlugins(pluginRegister);
        }

        // Preloading runs after every registrar is attached, so when names are duplicated the last
        // one put is the one bound.
        preloadPlugins(windowDelegate);
        // The dispatcher is registered after pluginSet is filled. An androidx Lifecycle replays
        // events up to its current state to a new observer, so a late bind still delivers onCreate
        // and the events after it.
        dispatcher.bindLifecycle(windowDelegate.getLifecycleOwner());
    }

    private void preloadPlugins(WindowDelegate<?> windowDelegate) {
        Set<Map.Entry<String, AbstractHBPlugin>> entries = plugins.entrySet();
        for (Map.Entry<String, AbstractHBPlugin> pluginEntry : entries) {
            AbstractHBPlugin plugin = pluginEntry.getValue();
            if (plugin != null) {
                plugin.bindWindowDelegate(windowDelegate);
                plugin.bindPluginManager(this);
                pluginSet.add(plugin);
            }
        }
    }

    private void attachPlugins(HBPluginRegister pluginRegister) {
        Map<String, AbstractHBPlugin> preLoadAsyncPlugins = pluginRegister.attachPreLoadAsyncPlugins();
        Map<String, AbstractHBPlugin> preLoadSyncPlugins = pluginRegister.attachPreLoadSyncPlugins();
        List<HBPluginEntry> asyncPluginEntries = pluginRegister.attachAsyncPlugins();
        List<HBPluginEntry> syncPluginEntries = pluginRegister.attachSyncPlugins();

        // putAll overwrites on the same key. Sync preload plugins replace async ones of the same
        // name, and later registrars replace earlier ones.
        plugins.putAll(preLoadAsyncPlugins);
        plugins.putAll(preLoadSyncPlugins);

        for (HBPluginEntry entry : asyncPluginEntries) {
            // An entry whose method list equals an existing key replaces that entry.
            pluginEntryHashMap.put(entry.getMethods(), entry);
        }
        for (HBPluginEntry entry : syncPluginEntries) {
            pluginEntryHashMap.put(entry.getMethods(), entry);
        }
    }

    /**
     * lifecycle dispatcher.
     */
    private void dispatchPluginOnCreate(LifecycleOwner owner) {
        for (AbstractHBPlugin plugin : pluginSet) {
            plugin.onCreate(owner);
        }
    }

    private void dispatchPluginOnStart(LifecycleOwner owner) {
        for (AbstractHBPlugin plugin : pluginSet) {
            plugin.onStart(owner);
        }
    }

    private void dispatchPluginOnPause(LifecycleOwner owner) {
        for (AbstractHBPlugin plugin : pluginSet) {
            plugin.onPause(owner);
        }
    }

    private void dispatchPluginOnResume(LifecycleOwner owner) {
        for (AbstractHBPlugin plugin : pluginSet) {
            plugin.onResume(owner);
        }
    }

    private void dispatchPluginOnStop(LifecycleOwner owner) {
        for (AbstractHBPlugin plugin : pluginSet) {
            plugin.onStop(owner);
        }
    }

    private void dispatchPluginOnDestroy(LifecycleOwner owner) {
        for (AbstractHBPlugin plugin : pluginSet) {
            plugin.onDestroy(owner);
        }
    }

    /**
     * query the plugin entry whose methods contain the given id.
     *
     * @return plugin entry
     */
    public HBPluginEntry findPluginEntryById(String api) {

        // The first entry whose list contains api is returned, in HashMap iteration order. If api
        // appears in two lists, which entry wins is unspecified.
        Set<Map.Entry<List<String> , HBPluginEntry>> entries = pluginEntryHashMap.entrySet();
        for (Map.Entry<List<String> , HBPluginEntry> entry : entries) {
            List<String> methods = entry.getKey();
            if (methods.contains(api)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public HBAsyncPluginImpl findAsyncPluginById(String api) throws IllegalAccessException, InstantiationException {

        // A cached async instance is returned directly. A name mapped to a non-async instance
        // falls through to the entry lookup.
        AbstractHBPlugin plugin = plugins.get(api);
        if (plugin instanceof HBAsyncPluginImpl) {
            return (HBAsyncPluginImpl) plugin;
        }
        HBPluginEntry pluginEntry = findPluginEntryById(api);
        if (pluginEntry == null) {
            return null;
        }
        Class<?> pluginClass = pluginEntry.getPluginClass();

        // Entries whose class is not an HBAsyncPluginImpl, such as the sync entries, yield null.
        // newInstance needs an accessible no-arg constructor, or it throws the declared
        // exceptions.
        if (pluginClass != null && HBAsyncPluginImpl.class.isAssignableFrom(pluginClass)) {
            AbstractHBPlugin instance = (AbstractHBPlugin) pluginClass.newInstance();
            List<String> methods = pluginEntry.getMethods();
            // The instance is cached under every method of its entry, so a later call for any
            // sibling method reuses it instead of creating another.
            for (String method : methods) {
                plugins.put(method, instance);
            }
            // The plugin gets dispatched events only from now on. Lifecycle events that already
            // happened are not re-sent to it.
            pluginSet.add(instance);
            return (HBAsyncPluginImpl) instance;
        }
        return null;
    }


    public void dispatchPluginOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Only plugins that implement the matching listener interface are called.
        for (AbstractHBPlugin plugin : pluginSet) {
            if (plugin instanceof OnActivityResultListener) {
                ((OnActivityResultListener) plugin).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void dispatchPluginOnPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        for (AbstractHBPlugin plugin : pluginSet) {
            if (plugin instanceof OnRequestPermissionResultListener) {
                ((OnRequestPermissionResultListener) plugin).onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    public void dispatchPluginOnNewIntent(Intent newIntent) {
        for (AbstractHBPlugin plugin : pluginSet) {
            if (plugin instanceof OnNewIntentListener) {
                ((OnNewIntentListener) plugin).onNewIntent(newIntent);
            }
        }
    }

    public void dispatchPluginOnSavedInstanceState(Bundle outState) {
        for (AbstractHBPlugin plugin : pluginSet) {
            if (plugin instanceof OnSavedInstanceStateListener) {
                ((OnSavedInstanceStateListener) plugin).onSavedInstanceState(outState);
            }
        }
    }

    public void dispatchPluginOnRestoreInstanceState(Bundle savedInstanceState) {
        for (AbstractHBPlugin plugin : pluginSet) {
            if (plugin instanceof OnSavedInstanceStateListener) {
                ((OnSavedInstanceStateListener) plugin).onRestoreInstanceState(savedInstanceState);
            }
        }
    }

    /**
     * Forwards the lifecycle events of the window's {@link LifecycleOwner} to all loaded plugins.
     */
    private class PluginLifecycleDispatcher implements DefaultLifecycleObserver {

        public void bindLifecycle(LifecycleOwner owner) {
            // With a null owner nothing is observed, and the plugins get no lifecycle events.
            if (owner != null) {
                owner.getLifecycle().addObserver(this);
            }
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            dispatchPluginOnCreate(owner);
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            dispatchPluginOnStart(owner);
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            dispatchPluginOnResume(owner);
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            dispatchPluginOnPause(owner);
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            dispatchPluginOnStop(owner);
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            dispatchPluginOnDestroy(owner);
        }
    }
}
