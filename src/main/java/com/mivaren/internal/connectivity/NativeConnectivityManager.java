/*
 * Watches internet-capable cellular and Wi-Fi networks and turns their state into one
 * ConnectivityInfo snapshot that is pushed to registered native listeners. The system callback
 * keeps a set of live networks, and on every network event it rescans that whole set to rebuild
 * the snapshot. A new snapshot is sent only when its connected flag or type differs from the
 * stored one. Register and Unregister take native handles; the lock guards the listener set while
 * it is changed or iterated. OnDestroy, or finalization, detaches the system callback.
 */
package com.mivaren.internal.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.mivaren.apis.util.TLDiag;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.locks.ReentrantLock;

public final class NativeConnectivityManager {
    private static final String LOG_AREA = "NativeConnectivityManager";

    /**
     * Networks reported available and not yet lost; only the callback methods change it.
     */
    Set<Network> networks = new HashSet<>();
    private final ConnectivityManager connectivityManager;
    private final NetCallBack networkCB;
    private final ReentrantLock lock;
    private final TreeSet<NativeConnectivityListener> listeners;
    /**
     * Last snapshot sent to listeners; QueryInfo returns this same object.
     */
    private ConnectivityInfo connectivityInfo;

    public NativeConnectivityManager(Context ctx) {
        connectivityManager = (ConnectivityManager) ctx.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        lock = new ReentrantLock();
        listeners = new TreeSet<>();
        networkCB = new NetCallBack();
        // Starting as disconnected with unknown type means a first scan that finds nothing, giving
        // (false, -1), equals this state and sends nothing.
        connectivityInfo = new ConnectivityInfo(false, ConnectivityInfo.TypeUnknown);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Several transport types in one request match a network that has any of them, so Wi-Fi
        // and cellular networks with the internet capability are both reported.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        connectivityManager.registerNetworkCallback(builder.build(), networkCB);
    }

    public void OnDestroy() {
        connectivityManager.unregisterNetworkCallback(networkCB);
    }

    @Override
    protected void finalize() throws Throwable {
        connectivityManager.unregisterNetworkCallback(networkCB);
        super.finalize();
    }

    public ConnectivityInfo QueryInfo() {
        return connectivityInfo;
    }

    private class NetCallBack extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            TLDiag.d(LOG_AREA, "onAvailable: " + network.hashCode());
            networks.add(network);
            // Every event triggers a rescan of all tracked networks rather than a look at only the
            // network passed in.
            checkCapabilities();
        }

        @Override
        public void onLost(Network network) {
            TLDiag.d(LOG_AREA, "onLost: " + network.hashCode());
            networks.remove(network);
            checkCapabilities();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            TLDiag.d(LOG_AREA, "onCapabilitiesChanged: " + network.hashCode());
            checkCapabilities();
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            TLDiag.d(LOG_AREA, "onLinkPropertiesChanged: " + network.hashCode());
            checkCapabilities();
        }

        private void checkCapabilities() {
            TLDiag.d(LOG_AREA, "checkCapabilities: " + networks.size() + " network(s)");
            // Note, as long as we track all networks,
            // we can pic whatever we want as the source of the truth

            // Monitor internet network capability
            boolean netInternet = false;
            // Monitor WiFi network if available
            boolean netWifi = false;
            // Monitor Cellular network if available
            boolean netCell = false;

            for (Network networkEl : networks) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(networkEl);
                // Capabilities can be null for a network that has gone away since it was added, so
                // it is left out of the scan.
                if (networkCapabilities == null) {
                    continue;
                }

                // Verify if internet network capability is present
                boolean internetNWCapability = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

                // Verify if WiFi transport type is present
                boolean WiFiTransportType = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);

                // Verify if cellular transport type is present
                boolean CellTransportType = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);

                TLDiag.d(LOG_AREA,
                        "checkCapabilities: " + networkEl.hashCode() +
                                ", internet = " + internetNWCapability +
                                ", cell = " + CellTransportType +
                                ", wifi = " + WiFiTransportType);

                // Wi-Fi and cellular count only when the same network also has the internet
                // capability; for example Wi-Fi without internet plus cellular with internet gives
                // connected true, netWifi false, netCell true.
                netInternet |= internetNWCapability;
                netWifi |= (internetNWCapability & WiFiTransportType);
                netCell |= (internetNWCapability & CellTransportType);
            }

            // Wi-Fi wins over cellular: if both networks have internet the type is 1, with only
            // cellular it is 0, and with neither it is -1.
            int type = netWifi ? ConnectivityInfo.TypeWifi : netCell ? ConnectivityInfo.TypeCellular : ConnectivityInfo.TypeUnknown;
            InformListeners(new ConnectivityInfo(netInternet, type));
        }
    }

    /**
     * Adding a handle that NativeCompare finds equal to a stored one leaves the set unchanged. The
     * new listener gets the current state at once, under the lock, so a change that a callback
     * pushes at the same time reaches it after that state.
     */
    public void Register(long nativeConnectivityManagerHandle) {
        // A fresh wrapper is built for each call; whether it matches an already stored one is
        // decided only by NativeCompare inside the set.
        NativeConnectivityListener listener = new NativeConnectivityListener(nativeConnectivityManagerHandle);
        lock.lock();
        listeners.add(listener);
        int size = listeners.size();
        listener.OnChange(connectivityInfo);
        lock.unlock();
        TLDiag.d(LOG_AREA, "Registering new listener " + size);
    }

    public void Unregister(long nativeConnectivityManagerHandle) {
        // The temporary wrapper is used only to find the stored listener through NativeCompare; a
        // handle that matches nothing leaves the set unchanged.
        NativeConnectivityListener listener = new NativeConnectivityListener(nativeConnectivityManagerHandle);
        lock.lock();
        listeners.remove(listener);
        int size = listeners.size();
        lock.unlock();
        TLDiag.d(LOG_AREA, "Unregistering listener " + size);
    }

    private void InformListeners(ConnectivityInfo ci) {
        // An unchanged snapshot, judged by connected and type only, is dropped with no log and no
        // callbacks.
        if (!connectivityInfo.equals(ci)) {
            TLDiag.d(LOG_AREA, "InformListeners: " + ci.connected + " type: " + ci.type);
            // Stored before notifying, so QueryInfo and any later Register see the new state.
            connectivityInfo = ci;
            lock.lock();
            for (NativeConnectivityListener l : listeners) {
                l.OnChange(ci);
            }
            lock.unlock();
        }
    }
}
