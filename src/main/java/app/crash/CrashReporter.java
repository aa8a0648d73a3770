/*
 * Uncaught-exception handler that turns a crash into a ReportData snapshot and lets the settings
 * handler decide what happens next. buildReport captures the top exception's class, message and
 * printed stack trace, the thread name, and a walk of the cause chain. uncaughtException passes
 * that report to settings.handle. A handled crash is logged, recorded as fatal, and ends the
 * process. Otherwise the crash goes to the wrapped next handler.
 */
package app.crash;

import android.os.Looper;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.errors.ErrorLog;
import app.ui.ReportData;
import app.ui.ResultHandler;
import shared.res.text.keys.IntentKeys;

public class CrashReporter implements CrashCallback, Thread.UncaughtExceptionHandler {
  public final Thread.UncaughtExceptionHandler nextHandler;
  public final ResultHandler settings;

  public CrashReporter(Thread.UncaughtExceptionHandler nextHandler,
      ResultHandler settings) {
    this.nextHandler = nextHandler;
    this.settings = settings;
  }

  @Override
  public void uncaughtException(Thread thread, Throwable ex) {
    // True only when the crashing thread is the one that owns the main Looper.
    boolean mainThread =
        Looper.getMainLooper().getThread() == thread;

    ReportData report = buildReport(thread, ex, mainThread);
    // A handled crash is recorded and ends the process; otherwise the next handler runs.
    if (settings.handle(report)) {
      Log.w(IntentKeys.resource(""),
          IntentKeys.resource("") + ex, ex);
      ErrorLog.recordFatal(ex);
      // Because the process exits here, nextHandler never sees a crash that was handled.
      System.exit(0);
    } else {
      Log.v(IntentKeys.resource(""),
          IntentKeys.resource("") + ex);
      nextHandler.uncaughtException(thread, ex);
    }
  }

  /**
   * Every string field goes through orEmpty, so the report never holds a null message, class name,
   * trace or thread name. The list elements are not cleaned the same way.
   */
  public static ReportData buildReport(Thread thread, Throwable ex, boolean mainThread) {
    Class<? extends Throwable> exClass = ex.getClass();
    String className = exClass != null ? exClass.getName() : null;
    String message = ex.getMessage();
    StringWriter writer = new StringWriter();
    ex.printStackTrace(new PrintWriter(writer));

    String stackTrace = writer.toString();
    String threadName = thread.getName();
    List<String> messages = new ArrayList<String>();
    List<String> classNames = new ArrayList<String>();

    // Walk the cause chain, at most eleven levels deep.
    Throwable cause = ex;
    int depth = 0;
    // The depth cap also stops a cause chain that loops back on itself. For example, an exception
    // with two nested causes yields three entries in each list.
    while (cause != null && depth <= 10) {
      depth += 1;
      // A message is added even when it is null, so this list has one entry per level. classNames
      // skips null names and can end up shorter.
      messages.add(cause.getMessage());
      Class<? extends Throwable> causeClass = cause.getClass();
      if (causeClass != null) {
        String causeClassName = causeClass.getName();
        if (causeClassName != null) {
          classNames.add(causeClassName);
        }
      }

      cause = cause.getCause();
    }

    return new CrashReport(orEmpty(message), orEmpty(className),
        orEmpty(stackTrace), orEmpty(threadName), mainThread, messages,
        classNames);
  }

  /**
   * Maps null to the empty string and returns any other value unchanged.
   */
  public static String orEmpty(String value) {
    return value == null ? "" : value;
  }

  /**
   * Snapshot handed to the settings handler; both lists are stored as given, not copied.
   */
  public static class CrashReport implements ReportData {
    public final String threadName;
    public final boolean mainThread;
    public final List<String> messages;
    public final String stackTrace;
    public final List<String> classNames;
    public final String message;
    public final String className;

    public CrashReport(String message, String className, String stackTrace,
        String threadName, boolean mainThread, List<String> messages,
        List<String> classNames) {
      this.message = message;
      this.className = className;
      this.stackTrace = stackTrace;
      this.threadName = threadName;
      this.mainThread = mainThread;
      this.messages = messages;
      this.classNames = classNames;
    }

    @Override public List<String> getClassNames() {
      return classNames;
    }

    /**
     * Renders every field in order between resource-key labels and wraps the string fields in
     * single quotes.
     */
    @Override public String toString() {
      return IntentKeys.resource("")
          + message
          + '\''
          + IntentKeys.resource("")
          + className
          + '\''
          + IntentKeys.resource("")
          + stackTrace
          + '\''
          + IntentKeys.resource("")
          + threadName
          + '\''
          + IntentKeys.resource("")
          + mainThread
          + IntentKeys.resource("")
          + messages
          + IntentKeys.resource("")
          + classNames
          + '}';
    }
  }
}
