/*
 * Package-private base for processors. It keeps the plugin manager and the window and container
 * delegates given at construction, exposes them to subclasses, and resolves asynchronous plugins
 * by key through the manager.
 */
package ca.jalvabex.android.hybrid.core.processor;

import ca.jalvabex.android.hybrid.core.HBPluginManager;
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl;
import ca.jalvabex.android.hybrid.core.window.ContainerDelegate;
import ca.jalvabex.android.hybrid.core.window.WindowDelegate;

/**
 * HB执行器
 */
class PluginExecProcessor {

    protected WindowDelegate<?> delegate;
    protected ContainerDelegate<?> containerDelegate;
    protected HBPluginManager manager;

    public PluginExecProcessor(HBPluginManager manager, WindowDelegate<?> delegate,
                               ContainerDelegate<?> containerDelegate) {
        this.manager = manager;
        this.delegate = delegate;
        this.containerDelegate = containerDelegate;
    }

    public final WindowDelegate<?> getWindowDelegate() {
        return delegate;
    }

    public HBPluginManager getPluginManager() {
        return manager;
    }

    public final ContainerDelegate<?> getContainerDelegate() {
        return containerDelegate;
    }

    /**
     * Passes the key straight to the manager and lets its reflective exceptions propagate to the
     * caller. A null manager fails here with a NullPointerException.
     */
    public final HBAsyncPluginImpl findAsyncPluginByKey(String key) throws IllegalAccessException, InstantiationException {

        return manager.findAsyncPluginById(key);
    }
}
