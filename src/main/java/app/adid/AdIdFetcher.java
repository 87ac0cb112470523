/*
 * Fetches an advertising identifier by binding to a system service and making raw Binder calls,
 * then returns it together with a flag from a second call. fetch first checks that a package is
 * installed and binds with an AdIdServiceConnection. It then blocks in takeBinder until the
 * connection callback delivers the binder, wraps that binder in AdIdServiceProxy for two
 * transactions, and unbinds in finally whether the calls succeed or fail.
 */
package app.adid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

class AdIdFetcher {

  static AdIdInfo fetch(Context context) throws Exception {
    // Binding callbacks are delivered on the main thread, so blocking in takeBinder from that
    // thread would wait for a callback that could never run.
    if (Looper.myLooper() == Looper.getMainLooper()) throw new IllegalStateException("Cannot be called from the main thread");
    try {
      PackageManager pm = context.getPackageManager();
      // When the package is absent this throws PackageManager.NameNotFoundException, which reaches
      // the caller before any binding is attempted.
      pm.getPackageInfo("com.android.vending", 0);
    } catch (Exception e) {
      throw e;
    }
    AdIdServiceConnection connection = new AdIdServiceConnection();
    Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
    intent.setPackage("com.google.android.gms");
    // A false result means no matching service was bound, so this path needs no unbind.
    if(!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) throw new IOException("Google Play connection failed");
    try {
      AdIdServiceProxy proxy = new AdIdServiceProxy(connection.takeBinder());
      // Makes two separate transactions on the same binder: code 1 returns the string, and code 2,
      // sent with the flag true, returns the boolean.
      return new AdIdInfo(proxy.getAdvertisingId(), proxy.setLimitAdTracking(true));
    }catch (Exception e){
      throw e;
    } finally {
      // The binding never outlives this call, whichever way the try block ends.
      context.unbindService(connection);
    }
  }

  public static final class AdIdInfo {
    private final String advertisingId;
    private final boolean limitAdTracking;

    AdIdInfo(String advertisingId, boolean limitAdTracking) {
      this.advertisingId = advertisingId;
      this.limitAdTracking = limitAdTracking;
    }

    public String getAdvertisingId() {
      return this.advertisingId;
    }
  }

  private static final class AdIdServiceProxy implements IInterface {
    private IBinder binder;

    AdIdServiceProxy(IBinder binder){
        this.binder = binder;
    }

    /**
     * Sends transaction code 2 with the interface token and the flag written as int 1 or 0.
     * readException rethrows any remote error before the reply int is read, and any nonzero reply
     * becomes true.
     */
    boolean setLimitAdTracking(boolean z) throws RemoteException {
      Parcel obtain = Parcel.obtain();
      Parcel obtain2 = Parcel.obtain();
      try {
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (z) {
          obtain.writeInt(1);
        } else {
          obtain.writeInt(0);
        }
        this.binder.transact(2, obtain, obtain2, 0);
        obtain2.readException();
        return obtain2.readInt() != 0;
      } finally {
        obtain2.recycle();
        obtain.recycle();
      }
    }

    public String getAdvertisingId() throws RemoteException {
      Parcel obtain = Parcel.obtain();
      Parcel obtain2 = Parcel.obtain();
      try {
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Transaction code 1 carries only the interface token; the reply holds a possible
        // exception followed by the identifier string.
        this.binder.transact(1, obtain, obtain2, 0);
        obtain2.readException();
        return obtain2.readString();
      } finally {
        obtain2.recycle();
        obtain.recycle();
      }
    }

    @Override
    public IBinder asBinder() {
      return this.binder;
    }
  }

  private static final class AdIdServiceConnection implements ServiceConnection {
    boolean taken;
    /**
     * With capacity one, only the first delivered binder is kept, and later connects are ignored
     * while it is still unread.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue;

    private AdIdServiceConnection() {
      this.taken = false;
      this.binderQueue = new LinkedBlockingQueue<>(1);
    }

    /**
     * Blocks until onServiceConnected supplies a binder; a second call throws
     * IllegalStateException, so each connection object is single-use.
     */
    public IBinder takeBinder() throws InterruptedException {
      if (this.taken) throw new IllegalStateException();
      this.taken = true;
      return binderQueue.take();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      try {
        if (binderQueue.size() == 0) binderQueue.put(binder);
      } catch (Exception ignored) {}
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      try {
        // Dropping a stale binder means a waiting takeBinder keeps blocking until a reconnect puts
        // in a fresh one.
        binderQueue.clear();
      } catch (Exception ignored) {}
    }
  }
}
