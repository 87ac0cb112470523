/*
 * Orders Scope objects by the natural ordering of the values their OooOooO methods return, and is
 * used through the single shared INSTANCE.
 */
package signin2;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
  public static final ScopeComparator INSTANCE = new ScopeComparator();

  private ScopeComparator() {
  }

  @Override
  public final int compare(Object first, Object second) {
    // Because the comparator is raw, any argument that is not a Scope throws ClassCastException
    // here.
    Scope firstScope = (Scope) first;
    Scope secondScope = (Scope) second;
    Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
    return firstScope.OooOooO().compareTo(secondScope.OooOooO());
  }
}
