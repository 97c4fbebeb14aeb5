// Stand-in for Play services location's com.google.android.gms.location.LocationRequest: how often and how exactly to read the location.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
    public static final int PRIORITY_LOW_POWER = Priority.PRIORITY_LOW_POWER;
    public static final int PRIORITY_NO_POWER = Priority.PRIORITY_PASSIVE;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long intervalMillis = 3600000L;
    private long minUpdateIntervalMillis = 600000L;
    private int maxUpdates = Integer.MAX_VALUE;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public int getPriority() { return priority; }
    public long getIntervalMillis() { return intervalMillis; }
    public long getMinUpdateIntervalMillis() { return minUpdateIntervalMillis; }
    public int getMaxUpdates() { return maxUpdates; }

    /**
     * Any int is stored; Play services rejects a priority that is not one of the Priority
     * constants.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.intervalMillis = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.minUpdateIntervalMillis = millis;
        return this;
    }

    /**
     * Zero or less is kept and makes requestLocationUpdates stop after the first location; Play
     * services throws IllegalArgumentException for it.
     */
    public LocationRequest setNumUpdates(int numUpdates) {
        this.maxUpdates = numUpdates;
        return this;
    }

    public static final class Builder {
        private final LocationRequest request = new LocationRequest();

        public Builder(int priority, long intervalMillis) {
            request.priority = priority;
            request.intervalMillis = intervalMillis;
            request.minUpdateIntervalMillis = intervalMillis;
        }

        public Builder(long intervalMillis) {
            this(Priority.PRIORITY_BALANCED_POWER_ACCURACY, intervalMillis);
        }

        public Builder setPriority(int priority) {
            request.priority = priority;
            return this;
        }

        public Builder setMinUpdateIntervalMillis(long millis) {
            request.minUpdateIntervalMillis = millis;
            return this;
        }

        public Builder setMaxUpdates(int maxUpdates) {
            request.maxUpdates = maxUpdates;
            return this;
        }

        public LocationRequest build() {
            LocationRequest copy = new LocationRequest();
            copy.priority = request.priority;
            copy.intervalMillis = request.intervalMillis;
            copy.minUpdateIntervalMillis = request.minUpdateIntervalMillis;
            copy.maxUpdates = request.maxUpdates;
            return copy;
        }
    }
}
