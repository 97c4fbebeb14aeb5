package app.ui;

import kotlin.Unit;

/**
 * Every run passes the same continuation, plus a fresh ResumeRunnableHandler, to V.
 */
public final class ResumeRunnable implements Runnable {
    public final xy.l_2<Unit> $continuation;

    public ResumeRunnable(xy.l_2<? super Unit> continuation) {
        this.$continuation = (xy.l_2<Unit>) continuation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        $continuation.V(Unit.INSTANCE, new ResumeRunnableHandler($continuation));
    }
}
