/*
 * Builds small read-only lists, sets and maps, choosing the backing by size. Zero or one element
 * gives an empty or singleton constant. Larger inputs get an ArrayMap or ArraySet up to a size
 * threshold, and a HashMap or HashSet above it. The two private factories hold the size rules, and
 * every builder here calls them with the flag false. Results are wrapped unmodifiable, set
 * builders collapse duplicates, and map builders keep the last value for a repeated key.
 */
package app.util2;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.errorprone.annotations.InlineMe;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@KeepForSdk
public final class CollectionUtils {
    @Deprecated
    @InlineMe(imports = {"java.util.Collections"}, replacement = "Collections.singletonList(item)")
    @NonNull
    @KeepForSdk
    public static <T> List<T> listOfOne(@NonNull T item) {
        return Collections.singletonList(item);
    }

    @Deprecated
    @NonNull
    @KeepForSdk
    public static <T> List<T> listOf(@NonNull T... items) {
        int length = items.length;
        if (length == 0) {
            return Collections.emptyList();
        }
        if (length != 1) {
            // Arrays.asList is backed by the caller's array, so later writes to that array show
            // through the returned list.
            return Collections.unmodifiableList(Arrays.asList(items));
        }
        return Collections.singletonList(items[0]);
    }

    @NonNull
    @KeepForSdk
    public static <K, V> Map<K, V> mapFromArrays(@NonNull K[] keys, @NonNull V[] values) {
        int length = keys.length;
        int valuesLength = values.length;
        // Mismatched lengths throw; keys of length 2 with values of length 3 give "Key and values
        // array lengths not equal: 2 != 3".
        if (length != valuesLength) {
            throw new IllegalArgumentException("Key and values array lengths not equal: " + length + " != " + valuesLength);
        } else if (length == 0) {
            return Collections.emptyMap();
        } else {
            if (length != 1) {
                // Repeated keys overwrite, so keys {k, k} with values {1, 2} produce a one-entry
                // map holding 2.
                Map newMapWithCapacity = newMapWithCapacity(length, false);
                for (int i = 0; i < keys.length; i++) {
                    newMapWithCapacity.put(keys[i], values[i]);
                }
                return Collections.unmodifiableMap(newMapWithCapacity);
            }
            return Collections.singletonMap(keys[0], values[0]);
        }
    }

    /**
     * Up to 256 entries uses the compact ArrayMap. Larger sizes get a HashMap with load factor
     * 1.0, so the requested count fits before a resize; 300 entries, for example, give a HashMap.
     */
    private static Map newMapWithCapacity(int capacity, boolean defaultLoadFactor) {
        if (capacity <= 256) {
            return new androidx.collection.ArrayMap(capacity);
        }
        return new HashMap(capacity, 1.0f);
    }

    private static Set newSetWithCapacity(int capacity, boolean defaultLoadFactor) {
        HashSet hashSet;
        // The ArraySet cutoff is 256 when the flag is false and 128 when true, and above it the
        // load factor is 1.0 or 0.75 to match. For 200 elements, false gives an ArraySet and true
        // gives HashSet(200, 0.75f).
        if (capacity <= (true != defaultLoadFactor ? 256 : 128)) {
            return new androidx.collection.ArraySet(capacity);
        }
        if (true != defaultLoadFactor) {
            hashSet = new HashSet(capacity, 1.0f);
        } else {
            hashSet = new HashSet(capacity, 0.75f);
        }
        return hashSet;
    }

    @Deprecated
    @NonNull
    @KeepForSdk
    public static <T> Set<T> setOf(@NonNull T... items) {
        int length = items.length;
        if (length == 0) {
            return Collections.emptySet();
        }
        if (length != 1) {
            // Sizes 2 to 4 are filled element by element but give the same result as the general
            // path. Duplicates collapse, so setOf("a", "a") has one element.
            if (length != 2) {
                if (length != 3) {
                    if (length != 4) {
                        Set newSetWithCapacity = newSetWithCapacity(length, false);
                        Collections.addAll(newSetWithCapacity, items);
                        return Collections.unmodifiableSet(newSetWithCapacity);
                    }
                    T first = items[0];
                    T second = items[1];
                    T third = items[2];
                    T fourth = items[3];
                    Set newSetWithCapacity2 = newSetWithCapacity(4, false);
                    newSetWithCapacity2.add(first);
                    newSetWithCapacity2.add(second);
                    newSetWithCapacity2.add(third);
                    newSetWithCapacity2.add(fourth);
                    return Collections.unmodifiableSet(newSetWithCapacity2);
                }
                return setOfThree(items[0], items[1], items[2]);
            }
            T first = items[0];
            T second = items[1];
            Set newSetWithCapacity3 = newSetWithCapacity(2, false);
            newSetWithCapacity3.add(first);
            newSetWithCapacity3.add(second);
            return Collections.unmodifiableSet(newSetWithCapacity3);
        }
        // A single element returns an immutable singleton set without building an ArraySet.
        return Collections.singleton(items[0]);
    }

    @Deprecated
    @NonNull
    @KeepForSdk
    public static <T> Set<T> setOfThree(@NonNull T first, @NonNull T second, @NonNull T third) {
        // Always backed by an ArraySet of capacity 3; if two arguments are equal, the set holds
        // fewer than three elements.
        Set newSetWithCapacity = newSetWithCapacity(3, false);
        newSetWithCapacity.add(first);
        newSetWithCapacity.add(second);
        newSetWithCapacity.add(third);
        return Collections.unmodifiableSet(newSetWithCapacity);
    }

    @NonNull
    @KeepForSdk
    public static <K, V> Map<K, V> mapOf(@NonNull K key1, @NonNull V value1, @NonNull K key2, @NonNull V value2, @NonNull K key3, @NonNull V value3) {
        // Repeated keys keep the value of the later pair, giving fewer than three entries.
        Map newMapWithCapacity = newMapWithCapacity(3, false);
        newMapWithCapacity.put(key1, value1);
        newMapWithCapacity.put(key2, value2);
        newMapWithCapacity.put(key3, value3);
        return Collections.unmodifiableMap(newMapWithCapacity);
    }
}
