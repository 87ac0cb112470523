/*
 * Options type implementing both nested options interfaces, declaring no members itself.
 */
package client.api;

public final class ClientApi implements com.google.android.gms.common.api.OooO00o_2.OooO0o_2.OooO0OO_2,
        com.google.android.gms.common.api.OooO00o_2.OooO0o_2 {

}
