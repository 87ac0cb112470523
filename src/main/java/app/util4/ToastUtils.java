/*
 * Shows string-resource toasts on the main thread and reuses a single Toast object. Before each
 * show, reflection replaces the Toast's internal handler with a SafeHandler. The SafeHandler wraps
 * the original handler and catches exceptions thrown while its messages are handled.
 */
package app.util4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

import app.context.AppContext;

/**
 * <p>最小化封装Toast类</p>
 * 复用同一个 Toast 在主线程显示字符串资源。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ToastUtils {
  private static Handler mainHandler = new Handler(Looper.getMainLooper());
  private static Toast lastToast = null;
  private static Field toastTnField;
  private static Field handlerField;

  /**
   * 通过反射获取 Toast 内部 TN 的 Handler 字段，以便替换为捕获异常的 Handler
   */
  static {
    try {
      // If either lookup fails, the fields stay null, and hookToast later catches the resulting
      // exception, so toasts still show but unwrapped.
      toastTnField = Toast.class.getDeclaredField("mTN");
      toastTnField.setAccessible(true);
      handlerField = toastTnField.getType().getDeclaredField("mHandler");
      handlerField.setAccessible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static void hookToast(final Toast toast) {
    try {
      final Object tn = toastTnField.get(toast);
      Handler origin = (Handler) handlerField.get(tn);
      // The instanceof check keeps a reused toast from being wrapped again on every show.
      if (origin != null && !(origin instanceof SafeHandler)) {
        handlerField.set(tn, new SafeHandler(origin));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // It is created inside the posted runnable, so it binds to the main thread's looper, the same
  // one the wrapped handler uses.
  private static class SafeHandler extends Handler {

    private Handler target;

    SafeHandler(Handler target) {
      this.target = target;
    }

    @Override
    public void dispatchMessage(Message msg) {
      try {
        // For plain messages, super.dispatchMessage calls handleMessage below, which forwards to
        // the original handler; any exception on that path is printed and dropped.
        super.dispatchMessage(msg);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // 转发给原始 Handler 处理
    @Override
    public void handleMessage(Message msg) {
      target.handleMessage(msg);
    }
  }

  /**
   * 显示字符串资源的 Toast 对话框
   *
   * @param textRes 字符串资源ID
   */
  public static void show(final int textRes) {

    // This runs before the resource check, so it throws when AppContext is not initialized, even
    // for an invalid id.
    final Context context = AppContext.getAppContext();
    // Resource ids are positive, so zero or a negative value is treated as no text.
    if (textRes <= 0) { return; }

    mainHandler.post(new Runnable() {
      @SuppressLint("ShowToast")
      @Override public void run() {
        // lastToast is only read and written inside runnables posted to the main thread, so no
        // locking is needed. Reusing the toast replaces the text of one that may still be on
        // screen.
        if (lastToast != null) {
          lastToast.setText(textRes);
          lastToast.setDuration(Toast.LENGTH_SHORT);
          hookToast(lastToast);
        } else {
          lastToast = Toast.makeText(context.getApplicationContext(), textRes, Toast.LENGTH_SHORT);
          hookToast(lastToast);
        }
        lastToast.show();
      }
    });
  }
}
