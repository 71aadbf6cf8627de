// Stand-in for AndroidVideoCache (com.danikula:videocache), which no registry here serves: a disk cache for
// videos. getProxyUrl() gives the cached file when the video is already stored; otherwise it gives the original
// address and downloads the video into the cache in the background, for the next time. The cache keeps at most
// the given number of files and bytes, dropping the least recently used first.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private final File directory;
    private final int maxFiles;
    private final long maxSize;
    private final ExecutorService downloads = Executors.newSingleThreadExecutor();
    private final Set<String> pending = Collections.synchronizedSet(new HashSet<>());

    private HttpProxyCacheServer(Builder builder) {
        directory = builder.directory;
        maxFiles = builder.maxFiles;
        maxSize = builder.maxSize;
    }

    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File cached = cacheFile(url);
        if (cached.isFile()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        if (pending.add(url)) {
            // Whoever loads the address returned below fetches the video separately from this
            // download, so the first viewing transfers it twice. The library instead returns the
            // address of its local proxy, which streams to the player while it fills the cache.
            downloads.execute(() -> {
                try {
                    download(url, cached);
                } catch (IOException ignored) {
                    // not cached this time; the next call tries again
                } finally {
                    pending.remove(url);
                }
            });
        }
        return url;
    }

    private File cacheFile(String url) {
        String name = md5(url);
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot >= 0 && path.length() - dot <= 5) {
            name += path.substring(dot);
        }
        return new File(directory, name);
    }

    private void download(String url, File target) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("no cache directory " + directory);
        }
        File part = new File(target.getPath() + ".download");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("can't store " + target);
        }
        trim();
    }

    private void trim() {
        File[] files = directory.listFiles(f -> f.isFile() && !f.getName().endsWith(".download"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified())); // newest first
        long total = 0;
        for (int i = 0; i < files.length; i++) {
            total += files[i].length();
            if (i >= maxFiles || total > maxSize) {
                files[i].delete();
            }
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes())) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    public static final class Builder {
        private File directory;
        private int maxFiles = Integer.MAX_VALUE;
        private long maxSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            directory = new File(base, "video-cache");
        }

        public Builder cacheDirectory(File directory) {
            this.directory = directory;
            return this;
        }

        /**
         * Here both limits apply together, and every file counts toward both. In the library,
         * maxCacheFilesCount and maxCacheSize each replace the disk-usage rule, so only the last
         * one called holds.
         */
        public Builder maxCacheFilesCount(int count) {
            this.maxFiles = count;
            return this;
        }

        public Builder maxCacheSize(long bytes) {
            this.maxSize = bytes;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
