package app.battery;

/**
 * Base of the battery components; declares no members of its own.
 */
public abstract class ServiceCommand implements ServiceController {
}
