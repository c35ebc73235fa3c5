/*
 * Callable that runs the held runnable and returns null, letting the runnable stand where a
 * callable is expected.
 */
package app.firestore.task;

import java.util.concurrent.Callable;

public final class RunnableTask implements Callable {

  private final Runnable runnable;

  public RunnableTask(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public final Object call() {
    runnable.run();
    return null;
  }
}
