// Stand-in for the device-fingerprint vendor's SDK: the helper class the app preloads.
package cn.shuzilm.core;

public final class DUHelper {

    private DUHelper() {
    }
}
