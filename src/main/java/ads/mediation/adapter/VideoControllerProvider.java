/*
 * Single-method interface through which an implementer returns its o0O00 video controller.
 */
package ads.mediation.adapter;

import com.google.android.gms.ads.internal.client.o0O00;

public interface VideoControllerProvider {
    o0O00 getVideoController();
}
