/*
 * A TreeMap whose put throws a RuntimeException instead of replacing the value when the key
 * already exists.
 */
package ca.jalvabex.android.router.utils;

import java.util.TreeMap;

public class UniqueKeyTreeMap<K, V> extends TreeMap<K, V> {
    @Override
    public V put(K key, V value) {
        if (containsKey(key)) {
            throw new RuntimeException("优先级为" + key + "的拦截器已经存在，不允许再次添加同级别的拦截器！");
        }
        return super.put(key, value);
    }
}
