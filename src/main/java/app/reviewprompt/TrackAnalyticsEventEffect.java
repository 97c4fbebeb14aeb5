/*
 * Supplies a reducer that sends one analytics event through the review prompt's
 * InAppReviewAnalytics. Unlike the singleton effects, each instance is built for one event. It
 * wraps a TrackAnalyticsEventEffectCoroutine that carries that event in a Builder bound to the
 * main dispatcher. equals, hashCode and toString depend only on the event.
 */
package app.reviewprompt;

import kotlinx.coroutines.flow.Flow;

import com.privovik.squire.ribs.home_screen.main.review.InAppReviewAnalytics;
import com.privovik.squire.ribs.home_screen.main.review.ReviewPrompt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.state.Builder;
import app.state.ReducerProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

public final class TrackAnalyticsEventEffect implements ReducerProvider<ReviewPrompt.Deps, ReviewPrompt.Msg> {
    /**
     * The event this effect reports. It is fixed at construction and is the sole basis of
     * equality.
     */
    public final InAppReviewAnalytics.ReviewEvent event;
    public final ReducerProvider<ReviewPrompt.Deps, ReviewPrompt.Msg> effects;

    public TrackAnalyticsEventEffect(InAppReviewAnalytics.ReviewEvent event2) {
        // Rejects a null event up front. Without this, hashCode would later fail on it.
        Intrinsics.checkNotNullParameter(event2, "event");
        this.event = event2;
        Dispatchers unused = Dispatchers.INSTANCE;
        // The event is handed to the template coroutine, and each run it spawns reuses it.
        this.effects = new Builder(MainDispatcherLoader.dispatcher).idle(new TrackAnalyticsEventEffectCoroutine(event2, null));
    }

    @Override // app.state.ReducerProvider
    public Function3<CoroutineScope, ReviewPrompt.Deps, Continuation<? super Flow<? extends ReviewPrompt.Msg>>, Object> getReducer() {
        // Delegates to the provider built for this event.
        return this.effects.getReducer();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackAnalyticsEventEffect)) {
            return false;
        }
        // Equality compares the events by reference (==). Two effects holding the same event
        // instance are equal even though each built its own provider.
        return this.event == ((TrackAnalyticsEventEffect) obj).event;
    }

    public int hashCode() {
        // Matches equals, since both use only the event. The constructor check guarantees the
        // event is non-null.
        return this.event.hashCode();
    }

    public String toString() {
        // Renders only the event, for example TrackAnalyticsEvent(event=X) for an event whose
        // string form is X.
        return "TrackAnalyticsEvent(event=" + this.event + ")";
    }
}
