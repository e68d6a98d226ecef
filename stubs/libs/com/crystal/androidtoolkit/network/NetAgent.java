// Stand-in for crystal androidtoolkit's NetAgent: tells whether the device has a network
// connection, by asking the ConnectivityManager.
package com.crystal.androidtoolkit.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetAgent {
    private final Context context;

    public NetAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    /** True when the active network is connected or connecting. */
    public boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
