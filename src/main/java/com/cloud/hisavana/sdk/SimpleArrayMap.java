package com.cloud.hisavana.sdk;

/**
 * A small map kept in one array, key at index*2 and value at index*2+1, searched linearly.
 * Suited to the few entries the SDK keeps in it.
 */
public class SimpleArrayMap<K, V> {
    protected Object[] array = new Object[8];
    protected int size;

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void ensureCapacity(int minimumCapacity) {
        if (array.length < minimumCapacity * 2) {
            Object[] grown = new Object[minimumCapacity * 2];
            System.arraycopy(array, 0, grown, 0, size * 2);
            array = grown;
        }
    }

    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            Object k = array[i * 2];
            if (k == null ? key == null : k.equals(key)) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            Object v = array[i * 2 + 1];
            if (v == null ? value == null : v.equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    @SuppressWarnings("unchecked")
    public K keyAt(int index) {
        return (K) array[index * 2];
    }

    @SuppressWarnings("unchecked")
    public V valueAt(int index) {
        return (V) array[index * 2 + 1];
    }

    public V get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? valueAt(index) : null;
    }

    public V setValueAt(int index, V value) {
        V old = valueAt(index);
        array[index * 2 + 1] = value;
        return old;
    }

    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        if ((size + 1) * 2 > array.length) {
            ensureCapacity(Math.max(4, size * 2));
        }
        array[size * 2] = key;
        array[size * 2 + 1] = value;
        size++;
        return null;
    }

    public V removeAt(int index) {
        V old = valueAt(index);
        System.arraycopy(array, (index + 1) * 2, array, index * 2, (size - index - 1) * 2);
        size--;
        array[size * 2] = null;
        array[size * 2 + 1] = null;
        return old;
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public void clear() {
        for (int i = 0; i < size * 2; i++) {
            array[i] = null;
        }
        size = 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i)).append('=').append(valueAt(i));
        }
        return sb.append('}').toString();
    }
}
