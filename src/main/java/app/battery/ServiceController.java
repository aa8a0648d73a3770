package app.battery;

/**
 * Type of the scheduler component that ComponentProvider creates.
 */
public interface ServiceController {
}
