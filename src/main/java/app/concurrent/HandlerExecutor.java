package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.common.zzi;

import java.util.concurrent.Executor;

/**
 * 将任务投递到指定Looper对应的Handler上执行的{@link java.util.concurrent.Executor}实现。
 */
@KeepForSdk
public class HandlerExecutor implements Executor {
  /** The single-threaded {@link Handler} to which our {@link #execute(Runnable)} delegates. */
  private final Handler handler;
  /**
   * @param looper represents the single thread to which all executions will be.
   */
  @KeepForSdk
  public HandlerExecutor(@NonNull Looper looper) {
    // Every task posted here runs on the looper's thread, one at a time, in posting order.
    handler = new zzi(looper);
  }
  @Override
  public final void execute(@NonNull Runnable function) {
    // Returns at once; the task runs later, even when called from the looper thread itself.
    handler.post(function);
  }
}
