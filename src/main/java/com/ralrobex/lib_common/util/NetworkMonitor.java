package com.ralrobex.lib_common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接状态监听：连接变化时回调当前是否联网
 */
public class NetworkMonitor {

    public interface NetworkListener {
        void onNetworkChanged(boolean connected);
    }

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    private BroadcastReceiver receiver;

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    /** 开始监听，返回是否注册成功 */
    public synchronized boolean startMonitoring(Context context, NetworkListener listener) {
        // The application context keeps the receiver independent of the caller's activity
        // lifetime.
        Context app = context.getApplicationContext();
        // Any previous receiver is dropped first, so at most one listener is ever registered.
        stopMonitoring(app);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // This reports whether any network is connected, not which one changed.
                listener.onNetworkChanged(isConnected(c));
            }
        };
        try {
            app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            return true;
        } catch (Exception e) {
            // Registration failed, so the field is cleared and stopMonitoring has nothing to
            // unregister.
            receiver = null;
            return false;
        }
    }

    public synchronized void stopMonitoring(Context context) {
        if (receiver != null) {
            // Unregister errors are ignored, and the field is cleared either way.
            try {
                context.getApplicationContext().unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
            receiver = null;
        }
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
