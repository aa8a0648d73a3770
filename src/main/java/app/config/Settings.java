/*
 * Contract for app configuration: log entries, endpoint and device identity, app metadata, flags,
 * retry count and the loaded settings handler. As a Summary.Provider it also supplies a summary
 * string.
 */
package app.config;

import android.app.Application;

import java.util.List;

import app.ui.ResultHandler;
import base.logging.api.LogEntry;
import base.logging.api.summary.Summary;

public interface Settings extends Summary.Provider {
  List<LogEntry> getLogs();

  String getEndpoint();

  String getDeviceId();

  Application getApplication();

  String getVersion();

  String getAppName();

  @Override
  String getSummary();

  boolean isEnabled();

  boolean isDebug();

  int getRetryCount();

  ResultHandler getSettings();

  boolean shouldReport();
}
