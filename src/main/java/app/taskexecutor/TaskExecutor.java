/*
 * Process-wide singleton that forwards every TaskExecutor call to a replaceable delegate, a
 * DefaultTaskExecutor unless delegate is reassigned. mainThreadExecutor looks up the singleton on
 * each execute, so it follows whichever delegate is set at that moment.
 */
package app.taskexecutor;

import java.util.concurrent.Executor;

public class TaskExecutor extends androidx.arch.core.executor.TaskExecutor {
  public androidx.arch.core.executor.TaskExecutor delegate = new DefaultTaskExecutor();

  public static volatile TaskExecutor instance;

  public static TaskExecutor getInstance() {
    if (instance != null) {
      return instance;
    }

    // Double-checked: the volatile field lets callers skip the lock once an instance exists.
    synchronized (TaskExecutor.class) {
      if (instance == null) {
        instance = new TaskExecutor();
      }
    }
    return instance;
  }

  @Override
  public void executeOnDiskIO(Runnable runnable) {
    delegate.executeOnDiskIO(runnable);
  }

  @Override
  public void postToMainThread(Runnable runnable) {
    delegate.postToMainThread(runnable);
  }

  @Override
  public boolean isMainThread() {
    return delegate.isMainThread();
  }

  public static final Executor mainThreadExecutor = new Executor() {
    @Override
    public void execute(Runnable command) {
      getInstance().postToMainThread(command);
    }
  };
}
