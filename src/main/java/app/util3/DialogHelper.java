/*
 * Shows two dialogs from a given context. showBottomSheet offers image, video and file choices in
 * a bottom sheet and reports the pick through a Callback as 0, 1 or 2. showVipAdDialog shows a
 * full-width ad dialog: its main button runs a given action, and its close button only dismisses
 * the dialog. Each button dismisses its dialog before doing anything else.
 */
package app.util3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.valvatec.album.R;

public class DialogHelper {
    // 底部弹窗方法（同页面内显示）
    public static void showBottomSheet(Context context, Callback<Integer> callback) {
        // 创建自定义布局
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_bottom_sheet, null);

        // 创建 BottomSheetDialog
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(context);
        dialog.setContentView(dialogView);


        // design_bottom_sheet is the Material container that wraps the content. Making it
        // transparent lets the inflated layout's own background show; the null check covers a
        // container that isn't found.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }

        // The listeners are attached after show, which is fine because they look up views in
        // dialogView, which exists from the moment it is inflated.
        dialog.show();

        // 设置点击事件
        dialogView.findViewById(R.id.btn_image).setOnClickListener(v ->
                onImageChosen(dialog, callback, v));

        dialogView.findViewById(R.id.btn_video).setOnClickListener(v ->
                onVideoChosen(dialog, callback, v));

        dialogView.findViewById(R.id.btn_file).setOnClickListener(v ->
                onFileChosen(dialog, callback, v));
    }

    private static void onImageChosen(com.google.android.material.bottomsheet.BottomSheetDialog dialog, Callback<Integer> callback, View v) {
        dialog.dismiss();
        // Codes passed to the callback are 0 for image, 1 for video and 2 for file, and callers
        // must match these numbers.
        callback.accept(0);
    }

    private static void onVideoChosen(com.google.android.material.bottomsheet.BottomSheetDialog dialog, Callback<Integer> callback, View v) {
        dialog.dismiss();
        callback.accept(1);
    }

    private static void onFileChosen(com.google.android.material.bottomsheet.BottomSheetDialog dialog, Callback<Integer> callback, View v) {
        dialog.dismiss();
        callback.accept(2);
    }

    // 广告弹窗方法（同页面内显示）
    public static void showVipAdDialog(Context context, Runnable onContinueAction) {
        // 创建自定义布局
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_vip_ad, null);

        // 创建 AlertDialog
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setView(dialogView);
        androidx.appcompat.app.AlertDialog dialog = builder.create();

        dialog.show();

        // 设置窗口大小
        Window window = dialog.getWindow();
        // getWindow can return null, so the window is changed only when it exists. A transparent
        // background and a width equal to the screen's pixel width replace the default dialog
        // frame and margins.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
        }

        // 设置点击事件
        dialogView.findViewById(R.id.union_close).setOnClickListener(v -> dismissDialog(dialog, v));

        // The dialog is dismissed before the action runs, so anything the action opens appears
        // after this dialog has closed.
        dialogView.findViewById(R.id.btn).setOnClickListener(v -> runAndDismiss(dialog, onContinueAction, v));

    }

    private static void dismissDialog(androidx.appcompat.app.AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void runAndDismiss(androidx.appcompat.app.AlertDialog dialog, Runnable action, View v) {
        dialog.dismiss();
        action.run();
    }
}
