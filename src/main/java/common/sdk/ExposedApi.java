/*
 * Empty marker interface that carries only the SDK keep and first-party annotations.
 */
package common.sdk;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
@ShowFirstParty
public interface ExposedApi {}
