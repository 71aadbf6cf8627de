/*
 * Loads one value lazily from SharedPreferences under a fixed key, creates and stores it on first
 * use, and keeps it in memory afterwards. Because get is synchronized, concurrent first calls
 * create it only once.
 */
package ca.jalvabex.android.payment.util.persistentidentity;

import android.content.SharedPreferences;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 存在 SharedPreferences 里的一个身份值：第一次读取时由 serializer 生成并保存
 */
public abstract class PersistentIdentity<T> {
    /**
     * The preferences arrive through a Future, and prefs() blocks until it completes.
     */
    private final Future<SharedPreferences> storedPrefs;
    private final String name;
    private final PersistentSerializer<T> serializer;
    private T item;

    interface PersistentSerializer<T> {
        T load(String value);

        String save(T item);

        T create();
    }

    PersistentIdentity(Future<SharedPreferences> storedPrefs, String name, PersistentSerializer<T> serializer) {
        this.storedPrefs = storedPrefs;
        this.name = name;
        this.serializer = serializer;
    }

    /**
     * Once item is non-null, the stored string is not read again; a load that returns null leaves
     * the cache empty, so the next call reads again.
     */
    public synchronized T get() {
        if (item == null) {
            String data = prefs().getString(name, null);
            if (data == null) {
                item = serializer.create();
                // apply writes in the background, so the new item is returned while the write may
                // still be pending.
                prefs().edit().putString(name, serializer.save(item)).apply();
            } else {
                item = serializer.load(data);
            }
        }
        return item;
    }

    private SharedPreferences prefs() {
        try {
            return storedPrefs.get();
        } catch (InterruptedException | ExecutionException e) {
            // An interrupted or failed load of the preferences becomes an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
