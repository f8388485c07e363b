// Stand-in for the com.tianma netdetector library: listens for CONNECTIVITY_ACTION and tells the registered observers.
package com.tianma.netdetector.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class NetStateChangeReceiver extends BroadcastReceiver {
    private static final List<NetStateChangeObserver> observers = new ArrayList<>();
    private static NetStateChangeReceiver receiver;
    private static Context registeredOn;

    /** Registers on the application context; calling it again for the same application does nothing. */
    public static void registerReceiver(Context context) {
        Context app = context.getApplicationContext();
        if (registeredOn == app) {
            return;
        }
        receiver = new NetStateChangeReceiver();
        registeredOn = app;
        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unregisterReceiver(Context context) {
        if (registeredOn == context.getApplicationContext()) {
            registeredOn.unregisterReceiver(receiver);
            registeredOn = null;
            receiver = null;
        }
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void unregisterObserver(NetStateChangeObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        NetworkType type = null;
        if (info != null && info.isConnected()) {
            type = info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.NETWORK_WIFI
                    : info.getType() == ConnectivityManager.TYPE_MOBILE ? NetworkType.NETWORK_MOBILE : NetworkType.NETWORK_UNKNOWN;
        }
        for (NetStateChangeObserver observer : new ArrayList<>(observers)) {
            if (type == null) {
                observer.onNetDisconnected();
            } else {
                observer.onNetConnected(type);
            }
        }
    }
}
