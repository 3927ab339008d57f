/*
 * Default executor for Android architecture components: disk work runs on a fixed pool of four
 * threads, and main-thread work is posted through a Handler on the main looper that is created on
 * first use. The Handler is asynchronous where the platform allows, so posted work is not held
 * back by synchronization barriers.
 */
package app.taskexecutor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultTaskExecutor extends androidx.arch.core.executor.TaskExecutor {

  public static Handler createHandler(Looper looper) {
    if (Build.VERSION.SDK_INT >= 28) {
      return Handler.createAsync(looper);
    }

    // Below API 28 the asynchronous Handler constructor is hidden, so it is reached by reflection;
    // if that fails for any of the caught reasons a plain synchronous Handler is returned.
    try {
      return
          Handler.class
              .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
              .newInstance(looper, null, true);
    } catch (IllegalAccessException ignored) {
    } catch (InstantiationException ignored) {
    } catch (NoSuchMethodException ignored) {
    } catch (InvocationTargetException ignored) {
    }
    return new Handler(looper);
  }

  public final Object lock = new Object();
  /**
   * Volatile for the double-checked lazy init in postToMainThread.
   */
  public volatile Handler handler;

  public final ExecutorService diskIoExecutor =
      Executors.newFixedThreadPool(
          4,
          new ThreadFactory() {
            public final AtomicInteger threadCount = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
              Thread result = new Thread(r);
              // Names run arch_disk_io_0, arch_disk_io_1 and so on, counting each thread the pool
              // creates.
              result.setName(String.format("arch_disk_io_%d", threadCount.getAndIncrement()));
              return result;
            }
          });

  @Override
  public void executeOnDiskIO(Runnable runnable) {
    diskIoExecutor.execute(runnable);
  }

  @Override
  public boolean isMainThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  @Override
  public void postToMainThread(Runnable runnable) {
    if (handler == null) {
      synchronized (lock) {
        if (handler == null) {
          handler = createHandler(Looper.getMainLooper());
        }
      }
    }
    //noinspection ConstantConditions
    handler.post(runnable);
  }
}
