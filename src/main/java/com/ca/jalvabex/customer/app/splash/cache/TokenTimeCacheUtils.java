/*
 * Singleton holding the time a token was last recorded. setTokenTime stores the current millis
 * both in memory and in the TOKEN_CACHE store. getTokenCacheTime prefers the memory value, falls
 * back to the stored one, and yields 0 if no time was ever set.
 */
package com.ca.jalvabex.customer.app.splash.cache;

import ca.jalvabex.android.cache.sp.CacheUtils;

@Deprecated
public class TokenTimeCacheUtils {

    private long tokenCacheTime;

    private final String FILE_NAME = "TOKEN_CACHE";
    private final String TOKEN_TIME = "TOKEN_TIME";

    /**
     * Holder class: INSTANCE is created when getInstance first touches it, and JVM class
     * initialization makes that thread-safe.
     */
    private static class SingleTon {
        private static final TokenTimeCacheUtils INSTANCE = new TokenTimeCacheUtils();
    }

    private TokenTimeCacheUtils() {

    }

    public static TokenTimeCacheUtils getInstance() {
        return TokenTimeCacheUtils.SingleTon.INSTANCE;
    }

    public long getTokenCacheTime() {
        // Zero means no time has been set in memory yet, for example after a process restart, so
        // the persisted value is read instead.
        if (tokenCacheTime != 0) {
            return tokenCacheTime;
        } else {
            return CacheUtils.getCache(FILE_NAME).getLong(TOKEN_TIME, 0);
        }
    }

    public void setTokenTime() {
        tokenCacheTime = System.currentTimeMillis();
        CacheUtils.getCache(FILE_NAME).put(TOKEN_TIME, tokenCacheTime);
    }

}
