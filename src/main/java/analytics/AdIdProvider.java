/*
 * Reads the advertising id by binding to the id service by intent and waiting up to ten seconds
 * for its binder. It then makes one raw binder call that writes the interface token and reads back
 * a string. If the service does not resolve, the bind fails or the wait times out, it returns "".
 * Remote or interrupted failures are thrown. Every path that bound the service unbinds it.
 */
package analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The Google advertising id, read from Google Play services' id service; "" where there is none. Blocking. */
public class AdIdProvider {

    public static String getAdId(Context context) throws Exception {
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        // Capacity one: the callback hands over a single binder and the caller waits for it.
        LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (service != null) binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        if (context.getPackageManager().resolveService(intent, 0) == null
                || !context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            return "";
        }
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        try {
            // onServiceConnected is delivered on the main thread, so a caller on that thread would
            // wait out the full ten seconds and get "".
            IBinder binder = binders.poll(10, TimeUnit.SECONDS);
            if (binder == null) return "";
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // FIRST_CALL_TRANSACTION picks the service interface's first method; its reply is a
            // possible exception followed by the id string.
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // Rethrows an exception the service wrote into the reply before the string is read.
            reply.readException();
            return reply.readString();
        } finally {
            data.recycle();
            reply.recycle();
            context.unbindService(connection);
        }
    }
}
