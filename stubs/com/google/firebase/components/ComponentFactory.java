// Stand-in for Firebase's ComponentFactory (firebase-components; Firebase is not used, GUIDE.md):
// creates a component's value; OooO00o is create.
package com.google.firebase.components;

import androidx.annotation.NonNull;

public interface ComponentFactory<T> {
    T OooO00o(@NonNull ComponentContainer container);
}
