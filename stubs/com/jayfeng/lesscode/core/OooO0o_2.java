// Stand-in for lesscode's ToastLess under the shrunk name the code calls: OooO00o(text) shows a short toast.
package com.jayfeng.lesscode.core;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class OooO0o_2 {

    public static void OooO00o(String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(LessCode.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> OooO00o(text));
        }
    }
}
