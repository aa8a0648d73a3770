/*
 * Takes one value; BucketWriter passes it the joined progress list.
 */
package app.battery2;

public interface Sink<T> {
    void accept(T value);
}
