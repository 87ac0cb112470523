/*
 * The server-side stub for the video controller interface. zzdD maps transaction codes 1 to 13
 * onto the abstract o0O00 methods. Where a method takes an argument, it reads a boolean or a
 * callback binder from the request. Results are written after the no-exception marker as a
 * boolean, int, float or binder. zzb works in the other direction, turning a received binder into
 * an o0O00: either the object in this process or an o0O000Oo proxy. Unknown codes return false.
 */
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaxc;
import com.google.android.gms.internal.ads.zzaxd;

public abstract class o0O000o0
extends zzaxc
implements o0O00 {

    @Override
    protected final boolean zzdD(int code, Parcel data, Parcel reply, final int flags) throws RemoteException {
        // Codes 1, 2 and 13 call no-argument methods and write only the no-exception header. Codes
        // 3 and 8 read one argument. The other codes return a value.
        switch (code) {
            case 1: {
                this.zzl();
                reply.writeNoException();
                break;
            }
            case 2: {
                this.zzk();
                reply.writeNoException();
                break;
            }
            case 3: {
                // The boolean is read and zzaxd.zzc is applied to data before zzj runs, so all
                // argument reading finishes before the method is called.
                final boolean flag = zzaxd.zzg(data);
                zzaxd.zzc(data);
                this.zzj(flag);
                reply.writeNoException();
                break;
            }
            case 4: {
                // A true result is sent as 1 and a false one as 0. Cases 10 and 12 follow the same
                // pattern.
                final int mute = this.zzq() ? 1 : 0;
                reply.writeNoException();
                // Booleans are written as ints.
                final int ignored = zzaxd.zza;
                reply.writeInt(mute);
                break;
            }
            case 5: {
                final int playbackState = this.zzh();
                reply.writeNoException();
                // The int result is written raw, with no conversion.
                reply.writeInt(playbackState);
                break;
            }
            case 6: {
                final float aspectRatio = this.zzg();
                reply.writeNoException();
                // Cases 6, 7 and 9 each write a single float. The reader must know from the code
                // which getter produced it.
                reply.writeFloat(aspectRatio);
                break;
            }
            case 7: {
                final float currentTime = this.zzf();
                reply.writeNoException();
                reply.writeFloat(currentTime);
                break;
            }
            case 8: {
                // The callback arrives as a raw binder and may be null, in which case zzm receives
                // null.
                final IBinder strongBinder = data.readStrongBinder();
                o0O00O videoLifecycleCallbacks;
                if (strongBinder == null) {
                    videoLifecycleCallbacks = null;
                }
                else {
                    final IInterface callbacks = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    // A callback in this process is used directly. A binder from another process
                    // is wrapped in a new o0OoO00O.
                    if (callbacks instanceof o0O00O) {
                        videoLifecycleCallbacks = (o0O00O)callbacks;
                    }
                    else {
                        videoLifecycleCallbacks = new o0OoO00O(strongBinder);
                    }
                }
                zzaxd.zzc(data);
                // zzm runs only after the parcel has been fully read, matching the order in case
                // 3.
                this.zzm(videoLifecycleCallbacks);
                reply.writeNoException();
                break;
            }
            case 9: {
                final float duration = this.zze();
                reply.writeNoException();
                reply.writeFloat(duration);
                break;
            }
            case 10: {
                final int hasVideoContent = this.zzp() ? 1 : 0;
                reply.writeNoException();
                final int ignored = zzaxd.zza;
                reply.writeInt(hasVideoContent);
                break;
            }
            case 11: {
                final o0O00O videoLifecycleCallbacks = this.zzi();
                reply.writeNoException();
                // zzaxd.zzf is the same helper that o0O0000O uses to write an interface argument.
                // Here it writes the callbacks that zzi returns.
                zzaxd.zzf(reply, videoLifecycleCallbacks);
                break;
            }
            case 12: {
                final int customControlsEnabled = this.zzo() ? 1 : 0;
                reply.writeNoException();
                final int ignored = zzaxd.zza;
                reply.writeInt(customControlsEnabled);
                break;
            }
            case 13: {
                this.zzn();
                reply.writeNoException();
                break;
            }
            default: {
                // Returning false for an unknown code reports the transaction as unhandled.
                return false;
            }
        }
        return true;
    }

    public o0O000o0() {
        // Passes the same descriptor string that zzb queries.
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    public static o0O00 zzb(IBinder binder) {
        // A null binder maps to null.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        // A binder from the same process returns the implementation itself, so no proxy is needed.
        if (queryLocalInterface instanceof o0O00) {
            return (o0O00) queryLocalInterface;
        }
        return new o0O000Oo(binder);
    }
}
