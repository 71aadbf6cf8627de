/*
 * Holds the process-wide route table that maps path strings to route metadata, and resolves a path
 * to its Activity class. load must run before lookups: it creates a generated root class by
 * reflection and lets it fill the table, and it logs and reports any failure instead of throwing.
 * Resolved classes are kept in a second map that serves as a cache. Both maps are plain HashMaps
 * with no locking.
 */
package ca.jalvabex.android.router.core;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;

import ca.jalvabex.android.router.template.IRouterGroup;
import ca.jalvabex.android.router.utils.RouterException;
import ca.jalvabex.android.router.utils.SentryUtils;
import ca.jalvabex.android.router_annotation.model.RouterMeta;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class RouterPathCenter {

    private static final String TAG = "RouterPathCenter";

    private final Map<String, RouterMeta> routePath = new HashMap<>();

    private final Map<String, Class<? extends Activity>> routeCache = new HashMap<>();

    private static final String SDK_NAME = "FRouter";
    private static final String SEPARATOR = "_";
    private static final String SUFFIX_ROOT = "routers";
    private static final String ROUTE_ROOT_PAKCAGE = "ca.jalvabex.android.router.routers";

    /**
     * The nested holder class creates the instance on the first getInstance call, and class
     * initialization guarantees it is built only once.
     */
    private static class SingleTon {
        private final static RouterPathCenter INSTANCE = new RouterPathCenter();
    }

    public static RouterPathCenter getInstance() {
        return SingleTon.INSTANCE;
    }

    /**
     * Any reflection failure, such as the generated class being absent, is caught here. A failed
     * load leaves the table empty or partly filled, and lookups then return null.
     */
    public void load(Application application) {
        try {
            loadInfo(application);
        } catch (Exception e) {
            Log.e(TAG, "路由表查找失败!", e);
            SentryUtils.sendSentryWithError(RouterException.ROUTER_MAP_NOT_FOUND.getReason(), e.getMessage());
        }
    }

    private void loadInfo(Application application) throws PackageManager.NameNotFoundException, InterruptedException,
            ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        // The generated root route class registers all paths into routePath
        String rootClass = ROUTE_ROOT_PAKCAGE + "." + SDK_NAME + "_" + SUFFIX_ROOT;
        // Resolves to ca.jalvabex.android.router.routers.FRouter_routers, which must exist at
        // runtime and have a public no-arg constructor.
        Class<?> clazz = Class.forName(rootClass);
        // The generated class must implement IRouterGroup. A class of the wrong type throws
        // ClassCastException, which load catches.
        IRouterGroup group = (IRouterGroup) clazz.getConstructor().newInstance();
        group.loadInto(routePath);
    }

    /**
     * Returns null when the path is unknown or when its metadata has no destination. A null path
     * simply finds nothing in either map.
     */
    public Class<? extends Activity> findClassByPath(String path) throws ClassNotFoundException {
        Class<? extends Activity> cache = routeCache.get(path);
        if (cache != null) {
            return cache;
        }
        RouterMeta meta = routePath.get(path);
        if (meta == null) {
            return null;
        }
        if (meta.getDestination() == null) {
            return null;
        }
        Class<? extends Activity> destination = meta.getDestination();
        // The cache key is the first path declared in the metadata, not the argument. When the two
        // match, the next call for this path is answered from the cache.
        routeCache.put(meta.getPath()[0], destination);
        return destination;
    }
}
