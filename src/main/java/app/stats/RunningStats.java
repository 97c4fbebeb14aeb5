package app.stats;

/** Count, minimum, maximum and mean of the values published so far. */
public final class RunningStats {
    /** No value yet: the first one becomes both minimum and maximum. */
    public static final RunningStats EMPTY =
            new RunningStats(0, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, 0.0);

    public final int count;
    public final double min;
    public final double max;
    public final double mean;

    public RunningStats(int count, double min, double max, double mean) {
        this.count = count;
        this.min = min;
        this.max = max;
        this.mean = mean;
    }
}
