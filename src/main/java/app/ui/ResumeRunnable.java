package app.ui;

/**
 * Every run passes the same continuation, plus a fresh ResumeRunnableHandler, to V.
 */
public final class ResumeRunnable implements Runnable {
    public final xy.l_2<uv.q_2> $continuation;

    public ResumeRunnable(xy.l_2<? super uv.q_2> continuation) {
        this.$continuation = (xy.l_2<uv.q_2>) continuation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        $continuation.V(uv.q_2.a, new ResumeRunnableHandler($continuation));
    }
}
