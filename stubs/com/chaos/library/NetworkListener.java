// Stand-in for the JS-bridge framework (not served by any registry): told of network changes.
package com.chaos.library;

public interface NetworkListener {

    /** @param type the active network's ConnectivityManager type, or -1 when offline */
    void onNetworkChange(int type);
}
