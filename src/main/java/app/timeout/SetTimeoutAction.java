package app.timeout;

import app.timeout.e_2;

import kotlin.jvm.internal.Lambda;

import stdlib.core.q_2;

public final class SetTimeoutAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final e_2.a_2 context;
    public final long timeoutMillis;

    public SetTimeoutAction(e_2.a_2 context, long timeoutMillis) {
        super(0);
        this.context = context;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public Object invoke() {
        // 223 is 255 minus 32: only bit 5 is clear, matching the new com.datadog.android.rum.internal.instrumentation.MainLooperLongTaskStrategy's position (sixth)
        // among the eight trailing arguments.
        context.h = e_2.d_2.d_3.b(context.h, null, null, 0.0F, null, null,
                new com.datadog.android.rum.internal.instrumentation.MainLooperLongTaskStrategy(timeoutMillis), null, false, 223);
        return q_2.a;
    }
}
