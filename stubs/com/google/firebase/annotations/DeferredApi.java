// Stand-in for Firebase's DeferredApi marker (firebase-annotations; Firebase is not used, GUIDE.md):
// marks an API whose value may arrive later than the call.
package com.google.firebase.annotations;

import java.lang.annotation.Documented;

@Documented
public @interface DeferredApi {
}
