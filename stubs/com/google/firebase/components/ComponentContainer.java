// Stand-in for Firebase's ComponentContainer (firebase-components; Firebase is not used, GUIDE.md):
// what a component factory resolves its dependencies from.
package com.google.firebase.components;

public interface ComponentContainer {
}
