/*
 * Holds a context, ad request specs, an extras Bundle and an optional AdSize, all set once in the
 * constructor.
 */
package app.state;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ads.AdSize;

import ads.mediation.adapter.AdRequestSpec;

public class SessionState {

  public SessionState(
      @NonNull Context context,
      @NonNull List<AdRequestSpec> adRequests,
      @NonNull Bundle extras,
      @Nullable AdSize adSize
  ) {
    this.context = context;
    // The list and Bundle are stored as given, so later changes by the caller show through.
    this.adRequests = adRequests;
    this.extras = extras;
    this.adSize = adSize;
  }

  private final Context context;
  private final List adRequests;
  private final Bundle extras;
  @Nullable
  private final AdSize adSize;
}
