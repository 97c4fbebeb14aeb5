/*
 * A no-argument callback that, when run, replaces the value in context.h with the result of
 * e_2.d_2.d_3.b, given the current value and the stored UserActionTrackingStrategy, and returns
 * q_2.a.
 */
package app.timeout;

import app.timeout.e_2;

import kotlin.jvm.internal.Lambda;

import stdlib.core.q_2;

public final class UpdateConfigAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final e_2.a_2 context;
    public final com.datadog.android.rum.internal.tracking.UserActionTrackingStrategy config;

    public UpdateConfigAction(e_2.a_2 context, com.datadog.android.rum.internal.tracking.UserActionTrackingStrategy config) {
        super(0);
        this.context = context;
        this.config = config;
    }

    @Override
    public Object invoke() {
        // 247 is 255 minus 8: only bit 3 is clear, matching config's position (fourth) among the
        // eight trailing arguments.
        context.h = e_2.d_2.d_3.b(context.h, null, null, 0.0F, config, null, null, null, false, 247);
        return q_2.a;
    }
}
