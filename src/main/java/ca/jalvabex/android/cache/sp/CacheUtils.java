/*
 * Keeps the application context and a registry mapping each SharedPreferences file name to one
 * shared SpCacheImpl. initContext, reached through CacheContext.init, must run first, or
 * appContext is still null when getCache builds a store. MMKV is initialised only in 64-bit
 * processes.
 */
package ca.jalvabex.android.cache.sp;

import android.content.Context;
import android.os.Process;

import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Note: 缓存工具类
 */
public final class CacheUtils {

    public static Context appContext;

    private CacheUtils() {
    }

    static void initContext(Context context) {
        // Falls back to the passed context when it has no application context.
        if (context.getApplicationContext() != null) {
            appContext = context.getApplicationContext();
        } else {
            appContext = context;
        }
        //仅在64位进程中初始化MMKV
        if (Process.is64Bit()) {
            MMKV.initialize(appContext);
        }
    }

    private static final Map<String, ICache> map = new ConcurrentHashMap<>();

    /**
     * 按文件名获取缓存实例，同名文件共用同一实例
     */
    @Deprecated
    public static ICache getCache(String spFileName) {
        // Double-checked creation: the first check skips the lock on hits, and the second, under
        // the lock, stops two threads both creating a store for the same name.
        if (map.get(spFileName) == null) {
            synchronized (CacheUtils.class) {
                if (map.get(spFileName) == null) {
                    map.put(spFileName, new SpCacheImpl(appContext, spFileName));
                }
            }
        }
        return map.get(spFileName);
    }
}
