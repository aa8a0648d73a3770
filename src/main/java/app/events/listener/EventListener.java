/*
 * Callback that receives one boolean value for each event.
 */
package app.events.listener;

public interface EventListener {
    void onEvent(boolean flag);
}
