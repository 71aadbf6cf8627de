/*
 * Holds one lazily built HttpProxyCacheServer for the process. The singleton is reached through
 * getVideoCacheManager, and getProxy builds the proxy on its first call and returns that same
 * instance afterwards.
 */
package com.jalvabex.ca.video;

import android.content.Context;
import android.text.TextUtils;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

public class VideoCacheManager {
    private static volatile VideoCacheManager videoCacheManager;
    private HttpProxyCacheServer httpProxyCacheServer;

    private VideoCacheManager() {
    }

    public static VideoCacheManager getVideoCacheManager() {
        if (videoCacheManager == null) {
            synchronized (VideoCacheManager.class) {
                if (videoCacheManager == null) {
                    videoCacheManager = new VideoCacheManager();
                }
            }
        }
        return videoCacheManager;
    }

    public HttpProxyCacheServer getProxy(Context context) {
        if (httpProxyCacheServer == null) {
            // The application context is used so the long-lived proxy holds no reference to an
            // Activity or other short-lived context.
            httpProxyCacheServer = newProxy(context.getApplicationContext());
        }
        return httpProxyCacheServer;
    }

    private HttpProxyCacheServer newProxy(Context context) {
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(context.getApplicationContext());
        String cacheFilePath = VideoCacheFileUtils.INSTANCE.getVideoCachePath(context);
        // An empty path leaves the builder's default cache directory in place.
        if (!TextUtils.isEmpty(cacheFilePath)) {
            builder.cacheDirectory(new File(cacheFilePath));
        }
        // 512 * 1024 * 1024 is 536,870,912 bytes, which still fits in an int.
        return builder
                .maxCacheFilesCount(30)
                .maxCacheSize(512 * 1024 * 1024)
                .build();
    }
}
