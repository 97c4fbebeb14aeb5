/*
 * A no-argument callback that, when run, replaces the value in context.h with the result of
 * e_2.d_2.d_3.b, given the current value and the stored sampler, and then returns q_2.a.
 */
package app.timeout;

import com.datadog.android.rum.tracking.ViewTrackingStrategy;

import app.timeout.e_2;

import kotlin.jvm.internal.Lambda;

import stdlib.core.q_2;

public final class SetSamplerAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final e_2.a_2 context;
    public final ViewTrackingStrategy sampler;

    public SetSamplerAction(e_2.a_2 context, ViewTrackingStrategy sampler) {
        super(0);
        this.context = context;
        this.sampler = sampler;
    }

    @Override
    public Object invoke() {
        // 239 is 255 minus 16: only bit 4 is clear, matching the sampler's position (fifth) among
        // the eight trailing arguments.
        context.h = e_2.d_2.d_3.b(context.h, null, null, 0.0F, null, sampler, null, null, false, 239);
        return q_2.a;
    }
}
