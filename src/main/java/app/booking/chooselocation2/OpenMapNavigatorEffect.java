package app.booking.chooselocation2;

import com.privovik.squire.data.features.shops.Address;
import com.privovik.squire.data.features.shops.LatLon;
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation;

import app.state.Builder;
import app.state.ReducerProvider;

/**
 * Effect that builds a maps intent for the given location and routes to it when one is available.
 */
public final class OpenMapNavigatorEffect implements ReducerProvider<BookingChooseLocation.Deps, LocationSearchAction> {
    public final Address address;
    public final ReducerProvider<BookingChooseLocation.Deps, LocationSearchAction> effects;
    public final LatLon latLon;

    public OpenMapNavigatorEffect(LatLon latLon2, Address address2) {
        this.latLon = latLon2;
        this.address = address2;
        xy.q0_2 dispatchers = xy.q0_2.a;
        xy.r1_2 mainDispatcher = cz.p_2.a;
        this.effects = new Builder(mainDispatcher).idle(new OpenMapNavigatorEffectRunner(latLon2, address2, null));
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
        // Equal only when latLon and address are both equal, nulls included.
        if (!gw.j_2.a(this.latLon, openMapNavigatorEffect.latLon)) {
            return false;
        }
        if (!gw.j_2.a(this.address, openMapNavigatorEffect.address)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LatLon latLon2 = this.latLon;
        int i = 0;
        // Either field may be null and then hashes as 0; for example, a null latLon with an
        // address hashing to 7 gives 0 * 31 + 7 = 7.
        int hashCode = (latLon2 == null ? 0 : latLon2.hashCode()) * 31;
        Address address2 = this.address;
        if (address2 != null) {
            i = address2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // The printed name differs from the class name, so logs show
        // OpenMapNavigatorWithDirections.
        return "OpenMapNavigatorWithDirections(latLon=" + this.latLon + ", address=" + this.address + ')';
    }

    @Override
    public fw.q_2<xy.f0_2, BookingChooseLocation.Deps, yv.d_2<? super az.e_2<? extends LocationSearchAction>>, Object> getReducer() {
        return this.effects.getReducer();
    }
}
