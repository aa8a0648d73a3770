/*
 * Gets a value; LogTransforms.combine passes it the joined progress list.
 */
package app.battery2.listener;

public interface ValueListener<T> {
    void setLogs(T value);
}
