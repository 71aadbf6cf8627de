/*
 * Supplies the hybrid plugin table to the plugin framework through the HBPluginRegister callbacks.
 * Only attachAsyncPlugins returns entries: 31 of them. Each entry maps one or two string keys to
 * the fully qualified name of the plugin class that serves them. The two pre-load maps and the
 * sync list are returned empty. Every method builds a new collection on each call, so no state is
 * shared between calls or with callers.
 */
package jalvabex.hybrid.android.common_plugins;

import ca.jalvabex.android.hybrid.core.entity.HBPluginEntry;
import ca.jalvabex.android.hybrid.core.plugins.AbstractHBPlugin;
import ca.jalvabex.android.hybrid.core.plugins.HBPluginRegister;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; all four results depend only on the literals written in each method.
 */
public class HBPluginRegisterImpl implements HBPluginRegister {


    /**
     * A new empty HashMap per call means no pre-load async plugins are registered, and a caller
     * that fills the returned map does not affect later calls.
     */
    @Override
    public Map<String, AbstractHBPlugin> attachPreLoadAsyncPlugins() {
        return new HashMap<>();
    }

    /**
     * Also empty, so nothing is registered for synchronous pre-load.
     */
    @Override
    public Map<String, AbstractHBPlugin> attachPreLoadSyncPlugins() {
        return new HashMap<>();
    }

    /**
     * Builds the async table in the order entries are added; of the 31 entries, four carry two
     * keys, giving 35 keys in all, each appearing once.
     */
    @Override
    public List<HBPluginEntry> attachAsyncPlugins() {
        List<HBPluginEntry> entryList = new ArrayList<>();
        // Plugin classes are named only as strings, so the compiler does not check them; moving or
        // renaming a plugin class requires editing the matching string here. Arrays.asList gives a
        // fixed-size key list.
        entryList.add(HBPluginEntry.of(Arrays.asList("changeStatusBar"), "ca.jalvabex.android.hybrid.common.plugins.impl.statusbar.ChangeStatusBarPlugins"));
        entryList.add(HBPluginEntry.of(Arrays.asList("finishActivityWithResult"), "ca.jalvabex.android.hybrid.common.plugins.impl.activityController.FinishActivityWithDataPlugin"));
        entryList.add(HBPluginEntry.of(Arrays.asList("getIntentData"), "ca.jalvabex.android.hybrid.common.plugins.impl.activityController.GetIntentDataPlugin"));
        entryList.add(HBPluginEntry.of(Arrays.asList("finishActivity"), "ca.jalvabex.android.hybrid.common.plugins.impl.activityController.SingleFinishActivityPlugin"));
        entryList.add(HBPluginEntry.of(Arrays.asList("registerAppLifecycle"), "ca.jalvabex.android.hybrid.common.plugins.impl.lifecycle.AppLifecyclePlugins"));
        entryList.add(HBPluginEntry.of(Arrays.asList("registerActivityLifecycle"), "ca.jalvabex.android.hybrid.common.plugins.impl.lifecycle.ActivityLifecyclePlugins"));
        // Register and unregister keys share one entry so both calls reach the same plugin class;
        // the same pairing is used for event, back-press and activity-result keys below.
        entryList.add(HBPluginEntry.of(Arrays.asList("registerNativeObserver", "unregisterNativeObserver"), "ca.jalvabex.android.hybrid.common.plugins.impl.observer.NativeObserverPlugins"));
        entryList.add(HBPluginEntry.of(Arrays.asList("notifyNative"), "ca.jalvabex.android.hybrid.common.plugins.impl.observer.NotifyNativePlugins"));
        entryList.add(HBPluginEntry.of(Arrays.asList("getLocalZone"), "ca.jalvabex.android.hybrid.common.plugins.impl.phoneInfo.GetLocalZonePlugin"));
        entryList.add(HBPluginEntry.of(Arrays.asList("getStatusBarHeight"), "ca.jalvabex.android.hybrid.common.plugins.impl.phoneInfo.GetStatusBarHeightPlugin"));
        entryList.add(HBPluginEntry.of(Arrays.asList("getDisplayMetrics"), "ca.jalvabex.android.hybrid.common.plugins.impl.phoneInfo.GetPhoneDisplayInfoPlugin"));
        entryList.add(HBPluginEntry.of(Arrays.asList("registerEventListener", "unregisterEventListener"), "ca.jalvabex.android.hybrid.common.plugins.impl.subscription.EventObserverMethod"));
        entryList.add(HBPluginEntry.of(Arrays.asList("registerBackPressedListener", "unregisterBackPressedListener"), "ca.jalvabex.android.hybrid.common.plugins.impl.subscription.BackPressedPlugins"));
        entryList.add(HBPluginEntry.of(Arrays.asList("notifyEvent"), "ca.jalvabex.android.hybrid.common.plugins.impl.subscription.EventObserverNotifyMethod"));
        // Both onActivityResult and notifyOnActivityResult resolve to the same class name.
        entryList.add(HBPluginEntry.of(Arrays.asList("onActivityResult", "notifyOnActivityResult"), "ca.jalvabex.android.hybrid.common.plugins.impl.subscription.ActivityResultPlugins"));
        entryList.add(HBPluginEntry.of(Arrays.asList("launchGoogleMap"), "ca.jalvabex.android.hybrid.common.plugins.impl.map.LaunchGoogleMapPlugins"));
        entryList.add(HBPluginEntry.of(Arrays.asList("launchGoogleNavigation"), "ca.jalvabex.android.hybrid.common.plugins.impl.map.LaunchGoogleNavigationPlugins"));
        entryList.add(HBPluginEntry.of(Arrays.asList("callPhone"), "ca.jalvabex.android.hybrid.common.plugins.impl.phone.CallPhonePlugins"));
        entryList.add(HBPluginEntry.of(Arrays.asList("copy"), "ca.jalvabex.android.hybrid.common.plugins.impl.copy.CopyPlugins"));
        entryList.add(HBPluginEntry.of(Arrays.asList("goAppPermissionSetting"), "ca.jalvabex.android.hybrid.common.plugins.impl.setting.GoAppPermissionSettingPlugins"));
        entryList.add(HBPluginEntry.of(Arrays.asList("goAppSetting"), "ca.jalvabex.android.hybrid.common.plugins.impl.setting.GoAppSettingPlugins"));
        entryList.add(HBPluginEntry.of(Arrays.asList("getAppNotificationStatus"), "ca.jalvabex.android.hybrid.common.plugins.impl.setting.AppNotificationStatusPlugin"));
        entryList.add(HBPluginEntry.of(Arrays.asList("startAppNotificationSetting"), "ca.jalvabex.android.hybrid.common.plugins.impl.setting.GoAppNotificationSettingPlugin"));
        entryList.add(HBPluginEntry.of(Arrays.asList("hybridWebReload"), "ca.jalvabex.android.hybrid.common.plugins.impl.hybridController.HybridWebReloadPlugins"));
        // The key hybridGoBack names HybridCanGoBackPlugin, while finishActivityWithHybridGoBack
        // on the next line names HybridGoBackPlugin; key and class names do not match here, so
        // find entries by key string.
        entryList.add(HBPluginEntry.of(Arrays.asList("hybridGoBack"), "ca.jalvabex.android.hybrid.common.plugins.impl.hybridController.HybridCanGoBackPlugin"));
        entryList.add(HBPluginEntry.of(Arrays.asList("finishActivityWithHybridGoBack"), "ca.jalvabex.android.hybrid.common.plugins.impl.hybridController.HybridGoBackPlugin"));
        entryList.add(HBPluginEntry.of(Arrays.asList("openBrowser"), "ca.jalvabex.android.hybrid.common.plugins.impl.open.OpenBrowserPlugins"));
        entryList.add(HBPluginEntry.of(Arrays.asList("getVersionCode"), "ca.jalvabex.android.hybrid.common.plugins.impl.appinfo.VersionCodePlugin"));
        entryList.add(HBPluginEntry.of(Arrays.asList("getVersionName"), "ca.jalvabex.android.hybrid.common.plugins.impl.appinfo.VersionNamePlugin"));
        entryList.add(HBPluginEntry.of(Arrays.asList("getApplicationId"), "ca.jalvabex.android.hybrid.common.plugins.impl.appinfo.ApplicationIdPlugin"));
        entryList.add(HBPluginEntry.of(Arrays.asList("getAppInfo"), "ca.jalvabex.android.hybrid.common.plugins.impl.appinfo.AppInfoPlugin"));
        // The list is a new ArrayList, so callers may append to or reorder it without changing
        // what later calls return.
        return entryList;
    }

    /**
     * Returns a new empty list, so no synchronous plugins come from this register.
     */
    @Override
    public List<HBPluginEntry> attachSyncPlugins() {
        return new ArrayList<>();
    }
}
