package ca.jalvabex.android.hybrid.core.plugins;

import ca.jalvabex.android.hybrid.core.entity.HBPluginEntry;

import java.util.List;
import java.util.Map;

/**
 * HB 插件注册
 */
public interface HBPluginRegister {

    /**
     * 需要预加载的同步插件
     */
    Map<String, AbstractHBPlugin> attachPreLoadSyncPlugins();

    /**
     * 需要预加载的异步插件
     */
    Map<String, AbstractHBPlugin> attachPreLoadAsyncPlugins();

    /**
     * 同步插件
     */
    List<HBPluginEntry> attachSyncPlugins();

    /**
     * 异步插件
     */
    List<HBPluginEntry> attachAsyncPlugins();

}
