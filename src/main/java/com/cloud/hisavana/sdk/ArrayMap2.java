/*
 * Adapts the array-backed SimpleArrayMap to the full Map interface. It lazily builds one
 * MapCollectionsBase whose callbacks read and write this map's own backing array, so entrySet,
 * keySet and values are live views over the same storage rather than separate copies.
 */
package com.cloud.hisavana.sdk;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap2<K,V> extends SimpleArrayMap<K, V> implements Map<K, V> {

    @Nullable
    MapCollectionsBase<K,V> mapCollections;

    /**
     * Creates the helper on first use and then reuses it, so every view returned later shares one
     * helper bound to this map.
     */
    private MapCollectionsBase<K,V> getCollections(){
        if(mapCollections == null){
            mapCollections = new MapCollectionsBase<K,V>(){
                @Override
                protected int indexOfKey(Object key) {
                    return ArrayMap2.this.indexOfKey(key);
                }

                @Override
                protected Object getColumnValue(int index, int colume) {
                    // Each entry i takes slots 2i and 2i+1 of the array, and the column picks
                    // between them; for example, index 3 with column 1 reads slot 7.
                    return array[(index<<1)+colume];
                }

                @Override
                protected V setValueAt(int index, V value) {
                    return ArrayMap2.this.setValueAt(index, value);
                }

                @Override
                protected void clearAll() {
                    clear();
                }

                @Override
                protected void putEntry(K key, V value) {
                    put(key, value);
                }

                @Override
                protected void removeAt(int index) {
                    ArrayMap2.this.removeAt(index);
                }

                @Override
                protected int indexOfValue(Object value) {
                    return ArrayMap2.this.indexOfValue(value);
                }

                @Override
                protected Map<K, V> getMap() {
                    return ArrayMap2.this;
                }

                @Override
                protected int size2() {
                    return size;
                }
            };
        }
        return mapCollections;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return getCollections().getEntrySet();
    }

    @Override
    public Set<K> keySet() {
        return getCollections().getKeySet();

    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        // Reserves room for the combined size once so the loop does not grow the array step by
        // step; keys already present just overwrite and leave spare capacity.
        ensureCapacity(size+m.size());
        for (Entry<? extends K, ? extends V> entry : m.entrySet()) {
            put(entry.getKey(),entry.getValue());
        }
    }

    @Override
    public Collection<V> values() {
        return getCollections().getValues();
    }
}
