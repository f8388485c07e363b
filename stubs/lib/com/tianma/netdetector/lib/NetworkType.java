// Stand-in for the com.tianma netdetector library: the kind of the active network.
package com.tianma.netdetector.lib;

public enum NetworkType {
    NETWORK_WIFI, NETWORK_MOBILE, NETWORK_UNKNOWN
}
