package app.taskexecutor;

import java.util.concurrent.Executor;

public class TaskExecutor extends android.support.v4.media.a_2 {
  /**
   * Every call is forwarded to delegate, so replacing it redirects all of them.
   */
  public android.support.v4.media.a_2 delegate = new DefaultTaskExecutor();

  /**
   * Volatile so the unlocked first check in getInstance sees a fully built instance.
   */
  public static volatile TaskExecutor instance;

  /**
   * Double-checked locking: the lock is taken only while instance is still null.
   */
  public static TaskExecutor getInstance() {
    if (instance != null) {
      return instance;
    }

    synchronized (TaskExecutor.class) {
      if (instance == null) {
        instance = new TaskExecutor();
      }
    }
    return instance;
  }

  @Override
  public void i(Runnable runnable) {
    delegate.i(runnable);
  }

  @Override
  public void v(Runnable runnable) {
    delegate.v(runnable);
  }

  @Override
  public boolean o() {
    return delegate.o();
  }

  public static final Executor mainThreadExecutor = new Executor() {
    @Override
    public void execute(Runnable command) {
      getInstance().delegate.i(command);
    }
  };
}
