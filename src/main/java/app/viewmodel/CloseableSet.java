package app.viewmodel;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class CloseableSet {
  public final HashSet closeables = new HashSet<>();

  /**
   * Must run on the main looper's thread. That thread is looked up once and kept in I3.f_2.l.
   */
  public final void close() {
    if (I3.f_2.l == null) {
      I3.f_2.l = Looper.getMainLooper().getThread();
    }
    if (Thread.currentThread() != I3.f_2.l) {
      throw new IllegalStateException("Must be called on the Main thread.");
    }
    Iterator iterator = closeables.iterator();
    if (iterator.hasNext()) {
      throw A5.d_2.j(iterator);
    }
  }
}
