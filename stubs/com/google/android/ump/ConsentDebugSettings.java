// Stand-in for Google's User Messaging Platform ConsentDebugSettings; only the type is used.
package com.google.android.ump;

public final class ConsentDebugSettings {
}
