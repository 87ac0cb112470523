// Stand-in for Firebase's ComponentRegistrar (firebase-components; Firebase is not used, GUIDE.md):
// a library's list of components.
package com.google.firebase.components;

import androidx.annotation.NonNull;

import java.util.List;

public interface ComponentRegistrar {
    @NonNull
    List<OooO0OO_2<?>> getComponents();
}
