/*
 * Provides Set and Collection views of keys, values and entries over a map whose rows a subclass
 * stores by index, with column 0 holding the key and column 1 the value. Subclasses supply the row
 * count, cell reads, lookups by key or value, insertion, removal at an index and clearing. Every
 * view and iterator calls back into those methods, so the views show the current contents rather
 * than a snapshot. The three views are built on first request and then cached. The static helpers
 * run bulk key operations and set equality through the plain Map and Set interfaces.
 */
package com.cloud.hisavana.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

abstract class MapCollectionsBase<K, V> {

    /**
     * Cached key view, created by the first getKeySet call and reused afterwards; the two fields
     * below work the same way for values and entries.
     */
    @Nullable
    MapCollectionsBase<K, V>.KeySet keySet;

    @Nullable
    MapCollectionsBase<K, V>.ValuesCollection values;

    @Nullable
    MapCollectionsBase<K, V>.EntrySet entrySet;

    /**
     * Empties the store; clear on every view calls it.
     */
    protected abstract void clearAll();

    /**
     * Reads one cell: column 0 is the key and column 1 the value of the row at index.
     */
    protected abstract Object getColumnValue(int index, int column);

    /**
     * Backing map used only by the key view's containsAll, removeAll and retainAll, which go
     * through the static helpers.
     */
    protected abstract Map<K, V> getMap();

    /**
     * Row of the given key; every caller treats a negative result as not found.
     */
    protected abstract int indexOfKey(Object obj);

    protected abstract int indexOfValue(Object obj);

    /**
     * Inserts or replaces a mapping; only EntrySet.addAll calls it.
     */
    protected abstract void putEntry(K k, V v);

    /**
     * Removes one row. The iterators and the bulk value loops step their index back after calling
     * it, so they depend on later rows moving down by one.
     */
    protected abstract void removeAt(int index);

    /**
     * Replaces the value at a row; EntryIterator.setValue returns its result to the caller.
     */
    protected abstract V setValueAt(int index, V value);

    /**
     * Current number of rows, read by every view for size, emptiness and loop bounds.
     */
    protected abstract int size2();

    MapCollectionsBase() {
    }

    /**
     * Copies one column into a new array sized to the current row count; an empty store gives a
     * zero-length array.
     */
    public Object[] toObjectArray(int column) {
        int sizeCollection = size2();
        Object[] result = new Object[sizeCollection];
        for (int i = 0; i < sizeCollection; i++) {
            result[i] = getColumnValue(i, column);
        }
        return result;
    }

    /**
     * Follows the Collection.toArray(T[]) contract, with offset used as the column. A too-small
     * array is replaced by a new one of the same component type. If the array is longer, the slot
     * just past the last element is set to null: with 2 rows and length 5, slots 0 and 1 are
     * filled, slot 2 becomes null and slots 3 and 4 are left as they were.
     */
    public <T> T[] toArrayWithOffset(T[] array, int offset) {
        int sizeCollection = size2();
        if (array.length < sizeCollection) {
            Class<?> klass = array.getClass().getComponentType();
            T[] newArray = (T[]) ((Object[]) Array.newInstance(klass, sizeCollection));
            array = newArray;
        }
        for (int i = 0; i < sizeCollection; i++) {
            array[i] = (T) getColumnValue(i, offset);
        }
        if (array.length > sizeCollection) {
            array[sizeCollection] = null;
        }
        return array;
    }

    public Set<Map.Entry<K, V>> getEntrySet() {
        if (this.entrySet == null) {
            this.entrySet = new EntrySet();
        }
        return this.entrySet;
    }

    public Set<K> getKeySet() {
        if (this.keySet == null) {
            this.keySet = new KeySet();
        }
        return this.keySet;
    }

    public Collection<V> getValues() {
        if (this.values == null) {
            this.values = new ValuesCollection();
        }
        return this.values;
    }

    /**
     * Walks one column by row index. rowCount is taken from the store at creation and only changes
     * when this iterator removes a row, and canRemove allows one remove per next.
     */
    final class ColumnIterator<T> implements Iterator<T> {
        final int column;
        int rowCount;
        boolean canRemove = false;
        int cursor;

        ColumnIterator(int offset) {
            this.column = offset;
            this.rowCount = MapCollectionsBase.this.size2();
        }

        public boolean hasNext() {
            return this.cursor < this.rowCount;
        }

        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            T next = (T) MapCollectionsBase.this.getColumnValue(this.cursor, this.column);
            this.cursor++;
            this.canRemove = true;
            return next;
        }

        /**
         * Steps the cursor back so the row that shifts into the freed slot is returned next. With
         * rows a, b, c: after next returns a, the cursor is 1; remove sets it to 0 and deletes row
         * 0, b moves to index 0, and rowCount drops to 2.
         */
        public void remove() {
            if (!this.canRemove) {
                throw new IllegalStateException();
            }
            this.cursor--;
            this.rowCount--;
            this.canRemove = false;
            MapCollectionsBase.this.removeAt(this.cursor);
        }
    }

    /**
     * Key view; adding throws because a key alone carries no value to store.
     */
    final class KeySet implements Set<K> {
        KeySet() {
        }

        public boolean add(K key) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(@NonNull Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            MapCollectionsBase.this.clearAll();
        }

        public boolean contains(@NonNull Object key) {
            int index = MapCollectionsBase.this.indexOfKey(key);
            return index >= 0;
        }

        public boolean containsAll(@NonNull Collection<?> collection) {
            return MapCollectionsBase.containsAllKeys(MapCollectionsBase.this.getMap(), collection);
        }

        public boolean equals(Object object) {
            return MapCollectionsBase.equalsSet(this, object);
        }

        /**
         * Sum of the key hashes, with null counting as 0, as the Set contract requires, so equal
         * sets hash alike.
         */
        public int hashCode() {
            int result = 0;
            for (int i = MapCollectionsBase.this.size2() - 1; i >= 0; i--) {
                Object obj = MapCollectionsBase.this.getColumnValue(i, 0);
                result += obj == null ? 0 : obj.hashCode();
            }
            return result;
        }

        public boolean isEmpty() {
            return MapCollectionsBase.this.size2() == 0;
        }

        @NonNull
        public Iterator<K> iterator() {
            // Column 0 yields keys.
            return new ColumnIterator(0);
        }

        /**
         * Finds the key's row and deletes it, returning false when indexOfKey reports it absent.
         */
        public boolean remove(@NonNull Object key) {
            int index = MapCollectionsBase.this.indexOfKey(key);
            if (index >= 0) {
                MapCollectionsBase.this.removeAt(index);
                return true;
            }
            return false;
        }

        public boolean removeAll(@NonNull Collection<?> collection) {
            return MapCollectionsBase.removeAllKeys(MapCollectionsBase.this.getMap(), collection);
        }

        public boolean retainAll(@NonNull Collection<?> collection) {
            return MapCollectionsBase.retainAllKeys(MapCollectionsBase.this.getMap(), collection);
        }

        public int size() {
            return MapCollectionsBase.this.size2();
        }

        @NonNull
        public Object[] toArray() {
            return MapCollectionsBase.this.toObjectArray(0);
        }

        @NonNull
        public <T> T[] toArray(@NonNull T[] array) {
            return (T[]) MapCollectionsBase.this.toArrayWithOffset(array, 0);
        }
    }

    /**
     * Values view: lookups and removals go through indexOfValue, and adding throws because a value
     * alone cannot form a mapping.
     */
    final class ValuesCollection implements Collection<V> {
        ValuesCollection() {
        }

        public boolean add(V v) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(@NonNull Collection<? extends V> collection) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            MapCollectionsBase.this.clearAll();
        }

        public boolean contains(@NonNull Object object) {
            return MapCollectionsBase.this.indexOfValue(object) >= 0;
        }

        public boolean containsAll(@NonNull Collection<?> collection) {
            Iterator<?> it = collection.iterator();
            while (it.hasNext()) {
                Object e = it.next();
                if (!contains(e)) {
                    return false;
                }
            }
            return true;
        }

        public boolean isEmpty() {
            return MapCollectionsBase.this.size2() == 0;
        }

        @NonNull
        public Iterator<V> iterator() {
            // Column 1 yields values.
            return new ColumnIterator(1);
        }

        public boolean remove(@NonNull Object object) {
            int index = MapCollectionsBase.this.indexOfValue(object);
            if (index >= 0) {
                MapCollectionsBase.this.removeAt(index);
                return true;
            }
            return false;
        }

        /**
         * Removes every row whose value is in the collection. After a removal, i and N both drop
         * by one so the row shifted into slot i is checked next. Example: with values x, y, z and
         * collection {x, y}, row 0 is removed, y moves to 0 and is removed too, and z is kept.
         */
        public boolean removeAll(@NonNull Collection<?> collection) {
            int N = MapCollectionsBase.this.size2();
            boolean changed = false;
            int i = 0;
            while (i < N) {
                Object obj = MapCollectionsBase.this.getColumnValue(i, 1);
                if (collection.contains(obj)) {
                    MapCollectionsBase.this.removeAt(i);
                    i--;
                    N--;
                    changed = true;
                }
                i++;
            }
            return changed;
        }

        /**
         * Mirror of removeAll: it deletes the rows whose value is not in the collection, with the
         * same index step-back after each removal.
         */
        public boolean retainAll(@NonNull Collection<?> collection) {
            int N = MapCollectionsBase.this.size2();
            boolean changed = false;
            int i = 0;
            while (i < N) {
                Object obj = MapCollectionsBase.this.getColumnValue(i, 1);
                if (!collection.contains(obj)) {
                    MapCollectionsBase.this.removeAt(i);
                    i--;
                    N--;
                    changed = true;
                }
                i++;
            }
            return changed;
        }

        public int size() {
            return MapCollectionsBase.this.size2();
        }

        @NonNull
        public Object[] toArray() {
            return MapCollectionsBase.this.toObjectArray(1);
        }

        @NonNull
        public <T> T[] toArray(@NonNull T[] array) {
            return (T[]) MapCollectionsBase.this.toArrayWithOffset(array, 1);
        }
    }

    /**
     * Entry view; single add, remove, the bulk removals and both toArray forms throw, so rows
     * leave through the entry view only via its iterator.
     */
    final class EntrySet implements Set<Map.Entry<K, V>> {
        EntrySet() {
        }

        public boolean add(@NonNull Map.Entry<K, V> entry) {
            throw new UnsupportedOperationException();
        }

        /**
         * Stores each entry through putEntry and reports a change only when the row count differs,
         * so replacing the value of an existing key returns false.
         */
        public boolean addAll(@NonNull Collection<? extends Map.Entry<K, V>> collection) {
            int oldSize = MapCollectionsBase.this.size2();
            for (Map.Entry<K, V> entry : collection) {
                MapCollectionsBase.this.putEntry(entry.getKey(), entry.getValue());
            }
            return oldSize != MapCollectionsBase.this.size2();
        }

        public void clear() {
            MapCollectionsBase.this.clearAll();
        }

        /**
         * Matches on the key first, then compares values with Objects.equals, so a null value
         * matches only a stored null.
         */
        public boolean contains(Object o) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> e = (Map.Entry) o;
            int index = MapCollectionsBase.this.indexOfKey(e.getKey());
            if (index < 0) {
                return false;
            }
            Object foundVal = MapCollectionsBase.this.getColumnValue(index, 1);
            return Objects.equals(foundVal, e.getValue());
        }

        public boolean containsAll(@NonNull Collection<?> collection) {
            Iterator<?> it = collection.iterator();
            while (it.hasNext()) {
                Object e = it.next();
                if (!contains(e)) {
                    return false;
                }
            }
            return true;
        }

        public boolean equals(Object object) {
            return MapCollectionsBase.equalsSet(this, object);
        }

        /**
         * Sums key hash XOR value hash over the rows, with null counting as 0, the Map.Entry hash
         * formula, so it agrees with other entry sets.
         */
        public int hashCode() {
            int result = 0;
            for (int i = MapCollectionsBase.this.size2() - 1; i >= 0; i--) {
                Object obj = MapCollectionsBase.this.getColumnValue(i, 0);
                Object value = MapCollectionsBase.this.getColumnValue(i, 1);
                result += (obj == null ? 0 : obj.hashCode()) ^ (value != null ? value.hashCode() : 0);
            }
            return result;
        }

        public boolean isEmpty() {
            return MapCollectionsBase.this.size2() == 0;
        }

        @NonNull
        public Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        public boolean remove(Object object) {
            throw new UnsupportedOperationException();
        }

        public boolean removeAll(@NonNull Collection<?> collection) {
            throw new UnsupportedOperationException();
        }

        public boolean retainAll(@NonNull Collection<?> collection) {
            throw new UnsupportedOperationException();
        }

        public int size() {
            return MapCollectionsBase.this.size2();
        }

        @NonNull
        public Object[] toArray() {
            throw new UnsupportedOperationException();
        }

        @NonNull
        public <T> T[] toArray(@NonNull T[] array) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Iterator that is also the entry it returns: next hands back this object, so a kept entry
     * always reads the row at the current index and shows a later row once iteration moves on.
     * valid is false before the first next and after a remove, and the entry methods throw in
     * those states.
     */
    final class EntryIterator implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
        int endIndex;
        int index = -1;
        boolean valid = false;

        EntryIterator() {
            // Index of the last row, or -1 for an empty store, which makes hasNext false from the
            // start.
            this.endIndex = MapCollectionsBase.this.size2() - 1;
        }

        public Map.Entry<K, V> next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            this.index++;
            this.valid = true;
            return this;
        }

        public boolean hasNext() {
            return this.index < this.endIndex;
        }

        /**
         * Deletes the current row, then moves index and endIndex back by one so the next call
         * lands on the row that shifted down.
         */
        public void remove() {
            if (!this.valid) {
                throw new IllegalStateException();
            }
            MapCollectionsBase.this.removeAt(this.index);
            this.index--;
            this.endIndex--;
            this.valid = false;
        }

        /**
         * Compares the given entry's key and value with the row the iterator currently points at.
         */
        public boolean equals(Object object) {
            if (!this.valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            if (!(object instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> e = (Map.Entry) object;
            return Objects.equals(e.getKey(), MapCollectionsBase.this.getColumnValue(this.index, 0)) && Objects.equals(e.getValue(), MapCollectionsBase.this.getColumnValue(this.index, 1));
        }

        @Override // java.util.Map.Entry
        public K getKey() {
            if (!this.valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            return (K) MapCollectionsBase.this.getColumnValue(this.index, 0);
        }

        @Override // java.util.Map.Entry
        public V getValue() {
            if (!this.valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            return (V) MapCollectionsBase.this.getColumnValue(this.index, 1);
        }

        @Override // java.util.Map.Entry
        public int hashCode() {
            if (!this.valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            Object obj = MapCollectionsBase.this.getColumnValue(this.index, 0);
            Object value = MapCollectionsBase.this.getColumnValue(this.index, 1);
            return (obj == null ? 0 : obj.hashCode()) ^ (value != null ? value.hashCode() : 0);
        }

        @Override // java.util.Map.Entry
        public V setValue(V object) {
            if (!this.valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            return (V) MapCollectionsBase.this.setValueAt(this.index, object);
        }

        @Override
        public String toString() {
            // Goes through getKey and getValue, so it throws the same IllegalStateException when
            // no row is current.
            return ((Object) getKey()) + "=" + ((Object) getValue());
        }
    }

    /**
     * Removes each element of the collection as a key and reports a change by comparing map sizes;
     * elements that are absent or repeated just leave the size as it is.
     */
    public static <K, V> boolean removeAllKeys(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            map.remove(o);
        }
        return oldSize != map.size();
    }

    /**
     * Removes map keys missing from the collection through the key-set iterator, so it relies on
     * that iterator supporting remove.
     */
    public static <K, V> boolean retainAllKeys(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        Iterator<K> it = map.keySet().iterator();
        while (it.hasNext()) {
            K key = it.next();
            if (!collection.contains(key)) {
                it.remove();
            }
        }
        return oldSize != map.size();
    }

    /**
     * True when every element is a key of the map; an empty collection gives true.
     */
    public static <K, V> boolean containsAllKeys(Map<K, V> map, Collection<?> collection) {
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            Object k = it.next();
            if (!map.containsKey(k)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Two sets are equal when they are the same object, or when the other object is a Set of the
     * same size whose elements this set contains. A NullPointerException or ClassCastException
     * thrown by containsAll, as by sets that reject null or foreign types, counts as not equal.
     */
    public static <T> boolean equalsSet(Set<T> set, @Nullable Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> s = (Set) object;
            try {
                int size = set.size();
                int otherSize = s.size();
                if (size == otherSize && set.containsAll(s)) {
                    return true;
                }
            } catch (NullPointerException npe) {
                return false;
            } catch (ClassCastException cce) {
                return false;
            }
        }
        return false;
    }
}
