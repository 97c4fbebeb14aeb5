/*
 * Holds the resume state of the suspending getBarberAlternativesForDate: the repository instance
 * it belongs to, the last value handed back, and the label that selects the next step.
 */
package api.availability;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.privovik.squire.data.features.times.AvailabilityTimesRepository;

import kotlin.coroutines.Continuation;

/**
 * Continuation that resumes getBarberAlternativesForDate after a suspension.
 */
@DebugMetadata(c = "com.privovik.squire.data.features.times.AvailabilityTimesRepository", f = "AvailabilityTimesRepository.kt", l = {84}, m = "getBarberAlternativesForDate")
public final class BarberAlternativesContinuation extends ContinuationImpl {
    // Value or failure passed in when the suspended call resumes; getBarberAlternativesForDate
    // reads it on re-entry.
    public Object result;
    public int label;
    public final AvailabilityTimesRepository this$0;

    public BarberAlternativesContinuation(AvailabilityTimesRepository availabilityTimesRepository, Continuation<? super BarberAlternativesContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = availabilityTimesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label, so the suspending function sees that it is being
        // resumed with this continuation and reuses it instead of starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getBarberAlternativesForDate(this);
    }
}
