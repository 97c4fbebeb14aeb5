/*
 * Effect provider that saves a LocationFilter in the shops repository. The constructor builds the
 * reducer once from a template UpdateCachedLocationFilterContinuation through Builder.idle, and
 * getReducer hands that reducer out. Equality and hash depend only on the filter. Two providers
 * for the same filter are therefore equal inside the effect set that applyFilter builds.
 */
package app.booking.chooselocation2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import com.privovik.squire.data.repositories.cache.locations.LocationFilter;
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps;

import app.state.Builder;
import app.state.ReducerProvider;

public final class UpdateCachedLocationFilter implements ReducerProvider<BookingChooseLocationDeps, LocationSearchAction> {
    public final LocationFilter locationFilter;
    public final ReducerProvider<BookingChooseLocationDeps, LocationSearchAction> delegate;

    public UpdateCachedLocationFilter(LocationFilter locationFilter) {
        Intrinsics.checkNotNullParameter(locationFilter, "locationFilter");
        this.locationFilter = locationFilter;
        // Template with no continuation; each run creates a fresh copy bound to the deps it
        // receives.
        UpdateCachedLocationFilterContinuation block = new UpdateCachedLocationFilterContinuation(locationFilter, null);
        delegate = new Builder().idle(block);
    }

    @Override
    public Function3<CoroutineScope, BookingChooseLocationDeps, Continuation<? super Flow<? extends LocationSearchAction>>, Object> getReducer() {
        // Returns the same reducer built in the constructor on every call.
        return delegate.getReducer();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateCachedLocationFilter)) {
            return false;
        }
        UpdateCachedLocationFilter that = (UpdateCachedLocationFilter) other;
        if (!Intrinsics.areEqual(locationFilter, that.locationFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only the filter's hash, matching equals.
        return locationFilter.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateCachedLocationFilter(locationFilter=" + locationFilter + ")";
    }
}
