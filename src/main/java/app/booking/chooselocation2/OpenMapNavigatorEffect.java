/*
 * Effect that asks for map directions to a place. It stores a LatLon and an Address, either of
 * which may be null, and its constructor builds a reducer through a main-dispatcher Builder with
 * an OpenMapNavigatorEffectRunner that captures both. getReducer returns that reducer, and
 * equality, hash and toString use only the two values, so effects for the same place compare
 * equal.
 */
package app.booking.chooselocation2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import com.privovik.squire.data.features.shops.Address;
import com.privovik.squire.data.features.shops.LatLon;
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationDeps;

import app.state.Builder;
import app.state.ReducerProvider;

public final class OpenMapNavigatorEffect implements ReducerProvider<BookingChooseLocationDeps, LocationSearchAction> {
    public final Address address;
    public final ReducerProvider<BookingChooseLocationDeps, LocationSearchAction> effects;
    public final LatLon latLon;

    public OpenMapNavigatorEffect(LatLon latLon2, Address address2) {
        this.latLon = latLon2;
        this.address = address2;
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Unlike NotifyParentEffect, this Builder is given the main dispatcher explicitly.
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        this.effects = new Builder(mainDispatcher).idle((Function3) new OpenMapNavigatorEffectRunner(latLon2, address2, null));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenMapNavigatorEffect)) {
            return false;
        }
        OpenMapNavigatorEffect openMapNavigatorEffect = (OpenMapNavigatorEffect) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two effects that both lack a location
        // and an address match.
        if (!Intrinsics.areEqual(this.latLon, openMapNavigatorEffect.latLon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, openMapNavigatorEffect.address)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LatLon latLon2 = this.latLon;
        int i = 0;
        // Combines the two hashes with multiplier 31 and uses 0 for null; for example, a null
        // latLon and an address hash of 7 give 0 * 31 + 7 = 7.
        int hashCode = (latLon2 == null ? 0 : latLon2.hashCode()) * 31;
        Address address2 = this.address;
        if (address2 != null) {
            i = address2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // The printed name is OpenMapNavigatorWithDirections, not the class name, so log searches
        // must use that label.
        return "OpenMapNavigatorWithDirections(latLon=" + this.latLon + ", address=" + this.address + ')';
    }

    @Override
    public Function3<CoroutineScope, BookingChooseLocationDeps, Continuation<? super Flow<? extends LocationSearchAction>>, Object> getReducer() {
        return this.effects.getReducer();
    }
}
