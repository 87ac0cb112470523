package ads.internal.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzr;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Client-side helpers of the ads SDK: the main-thread handlers, pixel sizes, the device hash that
 * test-device lists use, and the labels drawn into an ad view that cannot show an ad.
 */
public final class MessageRouter {

    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Handler uiHandler = handler;

    public static int toPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** Upper-case MD5 of the device's ANDROID_ID ("emulator" when there is none). */
    public static String getDeviceHash(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "emulator";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(androidId.getBytes());
            return String.format("%032X", new BigInteger(1, md5.digest()));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** Class name of the first frame that belongs to the app's package, or null. */
    @Nullable
    public static String findCallerInStackTrace(StackTraceElement[] stackTrace, String packageName) {
        if (stackTrace == null || packageName == null) {
            return null;
        }
        for (StackTraceElement element : stackTrace) {
            String className = element.getClassName();
            if (className != null && className.startsWith(packageName)) {
                return className;
            }
        }
        return null;
    }

    public final void showError(ViewGroup container, zzr adSize, String message, String detail) {
        addLabel(container, adSize, message, Color.RED);
    }

    public final void showLabel(ViewGroup container, zzr adSize, String label) {
        addLabel(container, adSize, label, Color.BLACK);
    }

    private static void addLabel(ViewGroup container, zzr adSize, String text, int color) {
        if (container.getChildCount() != 0) {
            return;
        }
        Context context = container.getContext();
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setBackgroundColor(Color.WHITE);
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(color);
        int border = toPixels(context, 3);
        frame.addView(textView, new FrameLayout.LayoutParams(adSize.widthPixels - border, adSize.heightPixels - border, Gravity.CENTER));
        container.addView(frame, adSize.widthPixels, adSize.heightPixels);
    }
}
