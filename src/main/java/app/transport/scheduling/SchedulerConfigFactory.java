/*
 * Builds the scheduler configuration from a clock, taken from the injected provider, and one delay
 * setting per priority. DEFAULT, HIGHEST and VERY_LOW each get a delta and a maximum allowed
 * delay, and VERY_LOW also requires an unmetered network and an idle device. Before building, the
 * code checks that every Priority constant has an entry.
 */
package app.transport.scheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

public final class SchedulerConfigFactory implements Provider {
    public final Provider<Clock> clock;

    public SchedulerConfigFactory(Provider<Clock> provider) {
        this.clock = provider;
    }

    @Override
    public Object get() {
        Clock uptimeClock = this.clock.get();
        SchedulerConfig.Builder builder = new SchedulerConfig.Builder();
        // Delays are in milliseconds.
        Priority priority = Priority.DEFAULT;
        SchedulerConfig.ConfigValue.Builder builder2 = SchedulerConfig.ConfigValue.builder();
        // For default priority, 30000 ms is a 30-second delta, and the 86400000 ms cap is 24
        // hours.
        builder2.setDelta(30000L);
        builder2.setMaxAllowedDelay(86400000L);
        SchedulerConfig.ConfigValue eventConfig = builder2.build();
        builder.values.put(priority, eventConfig);
        Priority priority2 = Priority.HIGHEST;
        SchedulerConfig.ConfigValue.Builder builder3 = SchedulerConfig.ConfigValue.builder();
        // Highest priority gets a 1000 ms, or one-second, delta under the same 24-hour cap.
        builder3.setDelta(1000L);
        builder3.setMaxAllowedDelay(86400000L);
        SchedulerConfig.ConfigValue eventConfig2 = builder3.build();
        builder.values.put(priority2, eventConfig2);
        Priority priority3 = Priority.VERY_LOW;
        SchedulerConfig.ConfigValue.Builder builder4 = SchedulerConfig.ConfigValue.builder();
        // Very low priority uses a 24-hour delta, equal to its cap.
        builder4.setDelta(86400000L);
        builder4.setMaxAllowedDelay(86400000L);
        SchedulerConfig.Flag[] flagArr = {SchedulerConfig.Flag.NETWORK_UNMETERED, SchedulerConfig.Flag.DEVICE_IDLE};
        // The flag set is wrapped as unmodifiable, so later code cannot add conditions to it.
        builder4.setFlags(Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flagArr))));
        SchedulerConfig.ConfigValue eventConfig3 = builder4.build();
        builder.values.put(priority3, eventConfig3);
        builder.clock = uptimeClock;
        // A null clock throws here with this message, even though it has already been stored in
        // the builder.
        Objects.requireNonNull(uptimeClock, "missing required property: clock");
        // Passes only if the configured keys cover every Priority constant; a constant without a
        // put makes the build fail.
        if (builder.values.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        Map<Priority, SchedulerConfig.ConfigValue> configMap = builder.values;
        // Swapping in a new map leaves the returned config holding the only reference to the
        // filled map, so further puts on the builder cannot change it.
        builder.values = new HashMap<>();
        Clock builtClock = builder.clock;
        return new AutoValue_SchedulerConfig(builtClock, configMap);
    }
}
