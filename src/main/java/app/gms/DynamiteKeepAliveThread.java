package app.gms;

import android.os.Process;

public final class DynamiteKeepAliveThread extends Thread {
  public DynamiteKeepAliveThread(final ThreadGroup maceImpl) {
    super(maceImpl, "GmsDynamite");
  }

  // Parks the thread at lowest priority until it is interrupted.
  @Override
  public final void run() {
    // 19 is Android's lowest thread priority.
    Process.setThreadPriority(19);
    synchronized (this) {
        try {
            // The loop absorbs spurious wakeups, so only an interrupt ends run.
            while (true) {
                wait();
            }
        }
        catch (InterruptedException ex) {}
    }
  }
}
