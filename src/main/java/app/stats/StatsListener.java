package app.stats;

/** Receives the running statistics of a published value after each new value. */
public interface StatsListener {
    void onStats(RunningStats stats);
}
