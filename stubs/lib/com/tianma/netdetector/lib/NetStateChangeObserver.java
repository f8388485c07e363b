// Stand-in for the com.tianma netdetector library: told when the network goes away or comes back.
package com.tianma.netdetector.lib;

public interface NetStateChangeObserver {
    void onNetDisconnected();

    void onNetConnected(NetworkType networkType);
}
