/*
 * Computes the SHA-1 digest of a package's signing certificate. getSha1Signature fetches package
 * info through the shared PackageHelper with flag 64, PackageManager.GET_SIGNATURES. It then
 * hashes the certificate bytes with a digest obtained from getMessageDigest.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.pkg.PackageHelperProvider;

@KeepForSdk
@ShowFirstParty
public class PackageSignatureUtils {
    @Deprecated
    @Nullable
    @KeepForSdk
    public static byte[] getSha1Signature(@NonNull Context context, @NonNull String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = PackageHelperProvider.getPackageHelper(context).getPackageInfo3(packageName, 64);
        Signature[] signatures = packageInfo.signatures;
        // Returns null unless there is exactly one signature, so packages with none or with
        // several get no digest.
        if (signatures == null || signatures.length != 1) {
            return null;
        }
        MessageDigest messageDigest = getMessageDigest("SHA1");
        if (messageDigest != null) {
            return messageDigest.digest(packageInfo.signatures[0].toByteArray());
        }
        return null;
    }

    @Nullable
    public static MessageDigest getMessageDigest(@NonNull String algorithm) {
        // Asks for the algorithm up to two times and returns null if neither attempt yields an
        // instance.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                if (messageDigest != null) {
                    return messageDigest;
                }
            } catch (NoSuchAlgorithmException e) {
            }
        }
        return null;
    }
}
