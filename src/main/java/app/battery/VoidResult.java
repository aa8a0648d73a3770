/*
 * Empty final class with no fields or methods.
 */
package app.battery;

public final class VoidResult {
}
