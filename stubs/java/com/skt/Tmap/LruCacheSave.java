// Stand-in for the TMap SDK (com.skt.Tmap), which the registry does not serve.
package com.skt.Tmap;

import java.util.LinkedHashMap;

/** Least-recently-used cache of at most maxSize entries. */
public class LruCacheSave<K, V> {
    private final int maxSize;
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>(16, 0.75f, true);

    public LruCacheSave(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized V getCache(K key) {
        return map.get(key);
    }

    public synchronized void putCache(K key, V value) {
        map.put(key, value);
        while (map.size() > maxSize) {
            map.remove(map.keySet().iterator().next());
        }
    }

    public synchronized V remove(K key) {
        return map.remove(key);
    }

    public synchronized int getSize() {
        return map.size();
    }

    public synchronized void allEvict() {
        map.clear();
    }

    public LinkedHashMap<K, V> linkedHashMap() {
        return map;
    }
}
