/*
 * A suspend lambda that passes one fixed ReviewEvent to the analytics tracker in the deps. invoke
 * copies the template along with its event, stores the deps, and runs the body at once. The body
 * finishes without suspending and returns Unit.
 */
package app.reviewprompt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.privovik.squire.ribs.home_screen.main.review.InAppReviewAnalytics;
import com.privovik.squire.ribs.home_screen.main.review.ReviewPrompt;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.privovik.squire.ribs.home_screen.main.review.ReviewPrompt$Effects$TrackAnalyticsEvent$1", f = "ReviewPrompt.kt", l = {}, m = "invokeSuspend")
public final class TrackAnalyticsEventEffectCoroutine extends SuspendLambda implements Function3<CoroutineScope, ReviewPrompt.Deps, Continuation<? super Unit>, Object> {
    // The event chosen by the effect that created the template. It is copied unchanged into every
    // run instance.
    public final InAppReviewAnalytics.ReviewEvent event;

    // Set by invoke before invokeSuspend. It is null on the template.
    public Object deps;

    public TrackAnalyticsEventEffectCoroutine(InAppReviewAnalytics.ReviewEvent event, Continuation<? super TrackAnalyticsEventEffectCoroutine> completion) {
        super(3, (Continuation) completion);
        // A null event is not checked here; it arrives from the effect's constructor, which checks
        // it.
        this.event = event;
    }

    @Override // fw.Function3
    public final Object invoke(CoroutineScope coroutineScope, ReviewPrompt.Deps deps, Continuation<? super Unit> continuation) {
        // The event is carried over from the template, so all runs created from one effect track
        // the same event.
        TrackAnalyticsEventEffectCoroutine trackAnalyticsEventEffectCoroutine = new TrackAnalyticsEventEffectCoroutine(this.event, (Continuation) continuation);
        trackAnalyticsEventEffectCoroutine.deps = deps;
        return trackAnalyticsEventEffectCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result. The direct start passes Unit.
        ResultKt.throwOnFailure(obj);
        ((ReviewPrompt.Deps) this.deps).inAppReviewAnalytics.trackEvent(this.event);
        // Returns Unit right after tracking, without waiting on anything.
        return Unit.INSTANCE;
    }
}
