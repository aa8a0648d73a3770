// Stand-in for the device-fingerprint vendor's SDK: the callback that receives its answer.
package cn.shuzilm.core;

public interface Listener {

    void handler(String response);
}
