package app.battery;

/**
 * Adds nothing to ServiceCommand beyond tagging it as Flagged.
 */
public final class BatteryMarker extends ServiceCommand implements Flagged {
}
