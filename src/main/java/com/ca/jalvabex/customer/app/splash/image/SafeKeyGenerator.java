/*
 * Turns a Glide Key into a hex SHA-256 string and memoises up to 1000 results in an LRU cache, so
 * repeated keys skip hashing.
 */
package com.ca.jalvabex.customer.app.splash.image;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SafeKeyGenerator {
    private final LruCache<Key, String> loadIdToSafeHash = new LruCache<>(1000);

    public String getSafeKey(Key key) {
        String safeKey;
        // Only cache access is locked and hashing runs outside the lock, so concurrent callers
        // don't wait on each other; two callers may then compute and store the same key with the
        // same value.
        synchronized (loadIdToSafeHash) {
            safeKey = loadIdToSafeHash.get(key);
        }
        if (safeKey == null) {
            MessageDigest messageDigest = null;
            try {
                messageDigest = MessageDigest.getInstance("SHA-256");
                key.updateDiskCacheKey(messageDigest);
                safeKey = Util.sha256BytesToHex(messageDigest.digest());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            synchronized (loadIdToSafeHash) {
                loadIdToSafeHash.put(key, safeKey);
            }

        }

        return safeKey;
    }


}
