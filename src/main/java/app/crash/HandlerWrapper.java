/*
 * Builds the handler chain around an existing uncaught-exception handler. The original handler is
 * wrapped in a DelegatingHandler. When settings report enabled, that layer is wrapped again by a
 * CrashReporter, which therefore sees crashes first and falls back to the delegating layer.
 */
package app.crash;

import app.config.Settings;
import app.ui.ResultHandler;

public class HandlerWrapper {
  public static Thread.UncaughtExceptionHandler wrapHandler(
      Thread.UncaughtExceptionHandler inner, Settings settings) {
    // A handler that is already wrapped comes back as is, so calling this repeatedly does not
    // stack extra layers.
    if (inner instanceof CrashCallback) {
      return inner;
    }

    inner = wrapDelegating(inner);

    boolean enabled = settings.isEnabled();
    if (enabled) {
      inner = wrapWithReporter(inner, settings.getSettings());
    }

    return inner;
  }

  public static Thread.UncaughtExceptionHandler wrapWithReporter(
      Thread.UncaughtExceptionHandler inner, ResultHandler settings) {
    if (inner instanceof CrashReporter) {
      return inner;
    }

    return new CrashReporter(inner, settings);
  }

  public static Thread.UncaughtExceptionHandler wrapDelegating(
      Thread.UncaughtExceptionHandler inner) {
    if (inner instanceof DelegatingHandler) {
      return inner;
    }

    return new DelegatingHandler(inner);
  }
}
