/*
 * Routes zzv log calls into the config store's logging: zza picks one of the loggers reached
 * through zzj() from the level and two flags, then forwards the message together with its
 * arguments.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;

import java.util.List;

final class oO00Oo00 implements zzv {

    private final oOo00OO0 OooO00o;

    oO00Oo00(final oOo00OO0 configStore) {
        OooO00o = configStore;
    }

    @Override
    public final void zza(zzs level, String message, List<String> args, boolean primary, boolean alternate) {
        o logger = null;

        // For ERROR and WARN, primary takes precedence over alternate, and with neither flag a
        // third logger is used. Any other level falls to the default logger. A null level throws
        // NullPointerException, since a switch on a null enum does.
        switch (level) {
            case DEBUG:
                logger = OooO00o.zzj().OooOoOO();
                break;

            case ERROR:
                if (!primary) {
                    if (!alternate) {
                        logger = OooO00o.zzj().OooOoo();
                    } else {
                        logger = OooO00o.zzj().OooOoo0();
                    }
                } else {
                    logger = OooO00o.zzj().OooOooO();
                }
                break;

            case WARN:
                if (!primary) {
                    if (!alternate) {
                        logger = OooO00o.zzj().Oooo00o();
                    } else {
                        logger = OooO00o.zzj().Oooo00O();
                    }
                } else {
                    logger = OooO00o.zzj().Oooo0();
                }
                break;

            case VERBOSE:
                logger = OooO00o.zzj().Oooo000();
                break;

            default:
                logger = OooO00o.zzj().OooOooo();
                break;

        }

        // Only argument counts 1 to 3 are forwarded. Any other count, zero or four and more, logs
        // the message alone and drops every argument; for example, a list of four strings reaches
        // OooO00o with just the message.
        int i = args.size();

        switch (i) {
            case 1:
                logger.OooO0O0(message, args.get(0));
                return;

            case 2:
                logger.OooO0OO(message, args.get(0), args.get(1));
                return;

            case 3:
                logger.OooO0Oo(message, args.get(0), args.get(1), args.get(2));
                return;
        }

        logger.OooO00o(message);
    }
}
