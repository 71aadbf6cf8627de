/*
 * Describes which plugin class handles a list of method names, given either directly as a class or
 * as a class name that is resolved by reflection on first use.
 */
package ca.jalvabex.android.hybrid.core.entity;

import android.text.TextUtils;

import ca.jalvabex.android.hybrid.core.plugins.AbstractHBPlugin;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class HBPluginEntry implements Serializable {

    private List<String> methods;
    private String pluginName;
    private Class<? extends AbstractHBPlugin> mPluginClass;

    private HBPluginEntry(List<String> methods, String pluginName,
                          Class<? extends AbstractHBPlugin> pluginClass) {
        this.methods = methods;
        this.pluginName = pluginName;
        this.mPluginClass = pluginClass;
    }


    public List<String> getMethods() {
        return methods;
    }

    /**
     * Returns the given class, or loads the named one and caches it. An empty name, or a failed
     * lookup such as an unknown class name, yields null and caches nothing, so a later call tries
     * again.
     */
    @SuppressWarnings("unchecked")
    public Class<? extends AbstractHBPlugin> getPluginClass() {
        if (mPluginClass != null) {
            return mPluginClass;
        }
        if (TextUtils.isEmpty(pluginName)) {
            return null;
        }

        try {
            //noinspection rawtypes
            mPluginClass = (Class) Class.forName(pluginName);
            return mPluginClass;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Wraps the single method in an immutable one-element list.
     */
    @Deprecated
    public static HBPluginEntry of(String method, String clName) {
        return of(Collections.singletonList(method), clName);
    }

    @Deprecated
    public static HBPluginEntry of(String method,
                                   Class<? extends AbstractHBPlugin> clazz) {
        return of(Collections.singletonList(method), clazz);
    }

    public static HBPluginEntry of(List<String> methods, String clName) {
        return of(methods, clName, null);
    }

    public static HBPluginEntry of(List<String> methods,
                                   Class<? extends AbstractHBPlugin> clazz) {
        return of(methods, null, clazz);
    }

    /**
     * Each public factory sets only one of name and class; a stored class takes priority in
     * getPluginClass.
     */
    private static HBPluginEntry of(List<String> methods, String clName,
                                    Class<? extends AbstractHBPlugin> clazz) {
        return new HBPluginEntry(methods, clName, clazz);
    }
}
