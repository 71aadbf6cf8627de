/*
 * Public entry point that hands a context to CacheUtils; call it once before any
 * CacheUtils.getCache, for example from the Application.
 */
package ca.jalvabex.android.cache.sp;

import android.content.Context;

/**
 * Note: 初始化上下文类。
 */
public final class CacheContext {

    private CacheContext() {
    }

    /**
     * 初始化上下文 在application中进行programmatically初始化。
     *
     * @param context 给一个application、activity、service的context。
     */
    public static void init(Context context) {
        CacheUtils.initContext(context);
    }
}
