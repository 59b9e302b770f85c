/*
 * Schedules Action objects on the UI thread, optionally after a delay, and cancels them.
 */
package com.zenrolio.foundation.advertising;

import app.execution.Action;

public interface IAdExecutionContext {
  void scheduleOnUiThread(Action action);

  void scheduleOnUiThread(Action action, int delay);

  void cancelAction(Action action);
}
