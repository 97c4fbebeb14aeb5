/*
 * Runnable whose run returns at once with no effect.
 */
package app.tasks;

/**
 * Empty runnable.
 */
public final class EmptyRunnable implements Runnable {
    @Override
    public void run() {

    }
}
