/*
 * Remembers when the token was last saved, in memory and in the TOKEN_CACHE file, and answers
 * whether that age exceeds a lifetime given in seconds. setTokenTime writes both copies; reads
 * prefer memory and fall back to the file.
 */
package ca.jalvabex.android.login.utils;

import ca.jalvabex.android.cache.sp.CacheUtils;
import ca.jalvabex.android.cache.sp.ICache;

public class TokenTimeCacheUtils {

    private final String FILE_NAME = "TOKEN_CACHE";
    private final String TOKEN_TIME = "TOKEN_TIME";
    private long tokenCacheTime;

    private TokenTimeCacheUtils() {}

    public static TokenTimeCacheUtils getInstance() {
        return SingleTon.INSTANCE;
    }

    public boolean isNeedRefreshToken(float expiresIn) {
        long spaceTime = System.currentTimeMillis() - getTokenCacheTime();
        // expiresIn is in seconds: with 3600 a refresh is due once more than 3,600,000 ms have
        // passed. With no saved time the age is the full epoch time, which exceeds any ordinary
        // lifetime.
        return spaceTime > expiresIn * 1000;
    }

    public long getTokenCacheTime() {
        // A value read from the file is not stored back in the field, so every call reads the file
        // until setTokenTime runs.
        if (tokenCacheTime != 0) { //内存缓存不为空，直接取缓存
            return tokenCacheTime;
        } else { //缓存文件取值
            ICache cacheUtils = CacheUtils.getCache(FILE_NAME);
            return cacheUtils.getLong(TOKEN_TIME, 0L);
        }
    }

    public void setTokenTime() {
        tokenCacheTime = System.currentTimeMillis(); //内存缓存
        ICache cacheUtils = CacheUtils.getCache(FILE_NAME); //文件缓存
        cacheUtils.put(TOKEN_TIME, tokenCacheTime);
    }

    private static class SingleTon {
        private final static TokenTimeCacheUtils INSTANCE = new TokenTimeCacheUtils();
    }
}
