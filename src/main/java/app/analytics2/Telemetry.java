/*
 * Holds process-wide static telemetry state: a sequence counter, an initialization flag, a
 * concurrent global attribute map, the current f_2 handler and the latest qa.a_2 context.
 * configure replaces that context and announces it. It wraps fields a, b and c in a
 * DatadogRumContext inside a DatadogContext and hands that to the plugins of four static lists in
 * turn.
 */
package app.analytics2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import com.datadog.android.plugin.DatadogContext;
import com.datadog.android.plugin.DatadogPlugin;
import com.datadog.android.plugin.DatadogRumContext;

import app.analytics2.f_2;

import oa.c_2;

public final class Telemetry {
    public static final Telemetry INSTANCE = null;

    private static final AtomicLong sequence = new AtomicLong(0);
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * ConcurrentHashMap rejects null keys and values, so callers cannot store a null attribute
     * here.
     */
    public static final Map<String, Object> globalAttributes = new ConcurrentHashMap<>();
    public static f_2 handler = new NoOpTelemetryHandler();
    public static AtomicReference<qa.a_2> state = new AtomicReference<>(new qa.a_2(null, null, null, null, null, null, 63, null));

    /**
     * Casts each element to DatadogPlugin. A non-DatadogPlugin element or a throwing handler stops this loop and skips
     * the later lists.
     */
    public static final void dispatchAll(DatadogContext event, List handlers) {
        for (Object handler : handlers) {
            ((DatadogPlugin) handler).a(event);
        }
    }

    // Stores the new context and passes it to the listeners of every feature.
    public static final void configure(qa.a_2 context) {
        // Set before any plugin runs, so a plugin that reads state during dispatch sees the new
        // context.
        state.set(context);

        DatadogContext event = new DatadogContext(
                new DatadogRumContext(
                        context.a,
                        context.b,
                        context.c
                )
        );

        dispatchAll(event, c_2.f.e);
        dispatchAll(event, aa.b_2.f.e);
        dispatchAll(event, da.a_2.f.e);
        dispatchAll(event, db.a_2.f.e);
    }
}
