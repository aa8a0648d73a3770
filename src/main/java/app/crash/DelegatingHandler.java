/*
 * Passes each uncaught exception to ErrorReporter.reportException and then forwards it to the
 * wrapped delegate. Reporting adds to the existing handler rather than replacing it.
 */
package app.crash;

import base.logging.api.ErrorReporter;

public class DelegatingHandler implements CrashCallback, Thread.UncaughtExceptionHandler {
  public final Thread.UncaughtExceptionHandler delegate;

  public DelegatingHandler(Thread.UncaughtExceptionHandler delegate) {
    this.delegate = delegate;
  }

  @Override
  public void uncaughtException(Thread thread, Throwable ex) {
    ErrorReporter.reportException(ex);
    delegate.uncaughtException(thread, ex);
  }
}
