/*
 * Bridges an asynchronous service connection to a blocking call: the connection callback puts the
 * delivered binder into a one-slot queue, and takeBinder waits until it appears.
 */
package com.midevio.stat.oaid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderWaiter implements ServiceConnection {
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    public boolean consumed = false;

    // Blocks until the service binder arrives; may only be called once.
    public IBinder takeBinder() throws InterruptedException {
        if (consumed) {
            throw new IllegalStateException();
        } else {
            // The flag is set before waiting, so a second call throws even if this wait is
            // interrupted.
            consumed = true;
            return binderQueue.take();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            binderQueue.put(service);
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // ignore
    }
}
