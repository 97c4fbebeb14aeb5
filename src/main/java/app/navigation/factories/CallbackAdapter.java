/*
 * Wraps one captured payload and an integer kind so that one class can serve as a Cicerone screen
 * Creator, a Realm transaction and a swipe-to-refresh listener. Each method reads kind on its own
 * and casts payload to the type its chosen branch expects. The pair passed to the constructor must
 * therefore match the interface the instance is handed to, or a ClassCastException surfaces when
 * the callback runs. Both fields are final, so an instance never changes after construction.
 */
package app.navigation.factories;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentFactory;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.appointments.effects.AppointmentListFragment;
import app.booking.chooselocation.BookingChooseLocationFragment;

import appointments.AppointmentsView2;
import appointments.AppointmentsView;

import booking.barberinstagram.ui.BarberInstagramInfoFragment;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.squire.data.repositories.cache.locations.RealmRecentSearch;
import com.privovik.squire.screens.appointment_list.AppointmentList;
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data.BookingLorviDorInstagramInfoArgs;
import com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs;

import io.realm.Realm;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.github.terrakok.cicerone.androidx.Creator;




/**
 * Runs one of several callbacks, chosen by {@code kind}, on the captured {@code payload}.
 */
public final class CallbackAdapter implements
        Creator,
        Realm.Transaction,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Selects the branch. onRefresh treats 4 specially and sends every other value to its default
     * branch. create treats 0 and 1 specially and sends everything else, including 4, to building
     * the location screen.
     */
    public final int kind;
    public final Object payload;

    public CallbackAdapter(final Object payload, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onRefresh() {
        // Both branches only push a singleton message. Kind 4 sends Close into the events of an
        // AppointmentsView2, and any other kind dispatches SwipeToRefresh to an
        // AppointmentListFragment; the not-null check fails fast on a null payload.
        switch (kind) {
            case 4:
                AppointmentsView2 appts = (AppointmentsView2) payload;
                Intrinsics.checkNotNullParameter(appts, "this$0");
                appts.events.accept(AppointmentsView.Action.Close.INSTANCE);
                break;
            default:
                EffektFragment fragment = (AppointmentListFragment) payload;
                AppointmentListFragment.Companion companion = AppointmentListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dispatch(AppointmentList.Msg.SwipeToRefresh.INSTANCE);
                break;
        }
    }

    @Override
    public Object create(final Object payload1) {
        // The argument is the FragmentFactory or Context Cicerone passes in; each branch
        // null-checks it but builds the result from the captured payload alone.
        switch (this.kind) {
            case 0:
                Intent intent = (Intent) this.payload;
                Context context = (Context) payload1;
                Intrinsics.checkNotNullParameter(intent, "$intent");
                Intrinsics.checkNotNullParameter(context, "it");
                // The context is checked but unused; the captured intent itself is returned as the
                // screen.
                return intent;
            case 1:
                BookingLorviDorInstagramInfoArgs instagramArgs = (BookingLorviDorInstagramInfoArgs) this.payload;
                FragmentFactory instagramActivity = (FragmentFactory) payload1;
                Intrinsics.checkNotNullParameter(instagramArgs, "$args");
                Intrinsics.checkNotNullParameter(instagramActivity, "it");
                Objects.requireNonNull(BarberInstagramInfoFragment.Companion);
                BarberInstagramInfoFragment instagramFragment = new BarberInstagramInfoFragment();
                // Stores the captured args through the fragment's first delegated property before
                // returning it, so the new fragment carries them from creation.
                instagramFragment.argsDelegate.setValue(instagramFragment, BarberInstagramInfoFragment.delegatedProperties[0], instagramArgs);
                return instagramFragment;
            // Reached for kind 2 and any other unlisted kind, so the payload must be a
            // BookingChooseLocationFlowArgs here.
            default:
                BookingChooseLocationFlowArgs locationArgs = (BookingChooseLocationFlowArgs) this.payload;
                FragmentFactory activity = (FragmentFactory) payload1;
                Intrinsics.checkNotNullParameter(locationArgs, "$args");
                Intrinsics.checkNotNullParameter(activity, "it");
                Objects.requireNonNull(BookingChooseLocationFragment.Companion);
                BookingChooseLocationFragment locationFragment = new BookingChooseLocationFragment();
                locationFragment.argsDelegate.setValue(locationFragment, BookingChooseLocationFragment.delegatedProperties[0], locationArgs);
                return locationFragment;
        }
    }

    @Override
    public void execute(Realm realm) {
        // Ignores kind; the payload must be the RealmRecentSearch to hand to realm.insertOrUpdate.
        RealmRecentSearch value = (RealmRecentSearch) this.payload;
        Intrinsics.checkNotNullParameter(value, "$realmRecentSearch");
        realm.insertOrUpdate(value);
    }
}
