// Stand-in for Firebase's Component (firebase-components; Firebase is not used, GUIDE.md) under its
// shrunk name: OooO is getName, OooO0oo getFactory, OooOo00 withFactory, OooOO0o of(instance, type).
package com.google.firebase.components;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Set;

public final class OooO0OO_2<T> {
    @Nullable
    private final String name;
    private final Set<Class<? super T>> providedInterfaces;
    private final ComponentFactory<T> factory;

    public OooO0OO_2(@Nullable String name, @NonNull Set<Class<? super T>> providedInterfaces,
            @NonNull ComponentFactory<T> factory) {
        this.name = name;
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.factory = factory;
    }

    /** A component that provides {@code anInterface} with the ready {@code instance}. */
    @NonNull
    public static <T> OooO0OO_2<T> OooOO0o(@NonNull T instance, @NonNull Class<T> anInterface) {
        return new OooO0OO_2<>(null, Collections.<Class<? super T>>singleton(anInterface), container -> instance);
    }

    /** The name used for tracing, or null. */
    @Nullable
    public String OooO() {
        return name;
    }

    @NonNull
    public Set<Class<? super T>> getProvidedInterfaces() {
        return providedInterfaces;
    }

    @NonNull
    public ComponentFactory<T> OooO0oo() {
        return factory;
    }

    /** The same component with another factory. */
    @NonNull
    public OooO0OO_2<T> OooOo00(@NonNull ComponentFactory<T> factory) {
        return new OooO0OO_2<>(name, providedInterfaces, factory);
    }
}
