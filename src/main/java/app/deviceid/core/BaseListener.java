/*
 * Abstract base so callers can pass anonymous implementations of the core library's Listener.
 */
package app.deviceid.core;

import cn.shuzilm.core.Listener;

public abstract class BaseListener implements Listener {
}
