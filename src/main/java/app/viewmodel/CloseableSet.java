package app.viewmodel;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class CloseableSet {
  public final HashSet closeables = new HashSet<>();
  private static Thread mainThread;

  /**
   * Must run on the main looper's thread. That thread is looked up once and kept in mainThread.
   */
  public final void close() {
    if (mainThread == null) {
      mainThread = Looper.getMainLooper().getThread();
    }
    if (Thread.currentThread() != mainThread) {
      throw new IllegalStateException("Must be called on the Main thread.");
    }
    Iterator iterator = closeables.iterator();
    if (iterator.hasNext()) {
      throw new IllegalStateException("Unexpected closeable: " + iterator.next());
    }
  }
}
