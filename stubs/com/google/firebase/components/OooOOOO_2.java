// Stand-in for Firebase's ComponentRegistrarProcessor (firebase-components; Firebase is not used,
// GUIDE.md) under its shrunk name: OooO00o turns a registrar into the components to register.
package com.google.firebase.components;

import androidx.annotation.NonNull;

import java.util.List;

public interface OooOOOO_2 {
    @NonNull
    List<OooO0OO_2<?>> OooO00o(@NonNull ComponentRegistrar registrar);
}
