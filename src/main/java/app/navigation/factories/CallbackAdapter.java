package app.navigation.factories;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentFactory;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.appointments.effects.AppointmentListFragment;
import app.booking.chooselocation.BookingChooseLocationFragment;

import appointments.AppointmentsEvents;
import appointments.AppointmentsView;

import booking.barberinstagram.ui.BarberInstagramInfoFragment;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.squire.data.repositories.cache.locations.RealmRecentSearch;
import com.privovik.squire.screens.appointment_list.AppointmentList;
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data.BookingLorviDorInstagramInfoArgs;
import com.privovik.squire.screens.booking_flow_v3.choose_location.data.BookingChooseLocationFlowArgs;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.crashlytics.internal.common.Utils;

import io.realm.y_2;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import com.github.terrakok.cicerone.androidx.Creator;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import com.google.android.datatransport.Encoding;

/**
 * Runs one of several callbacks, chosen by {@code kind}, on the captured {@code payload}.
 */
public final class CallbackAdapter implements
        Creator,
        y_2.a_2,
        SwipeRefreshLayout.OnRefreshListener,
        SynchronizationGuard.CriticalSection,
        SQLiteEventStore.Function,
        Continuation {

    /**
     * The kind selects a branch within each switching method, and each method maps kinds on its
     * own terms. Unlisted kinds fall to the default branch. The payload must match the type the
     * chosen branch casts to, or a ClassCastException follows.
     */
    public final int kind;
    public final Object payload;

    public CallbackAdapter(final Object payload, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onRefresh() {
        // Kind 4 closes the appointments view; any other kind treats the payload as an
        // AppointmentListFragment and requests a swipe refresh.
        switch (kind) {
            case 4:
                AppointmentsView appts = (AppointmentsView) payload;
                Intrinsics.checkNotNullParameter(appts, "this$0");
                appts.events.accept(AppointmentsEvents.Event.Close.INSTANCE);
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
    public Object apply(final Object obj) {
        // Kind 8 clears the dropped-event log and stamps the upload time. Any other kind groups
        // cursor rows into the payload map. Both branches return null.
        switch (kind) {
            case 8:
                SQLiteEventStore application = (SQLiteEventStore) payload;
                SQLiteDatabase db = (SQLiteDatabase) obj;
                Encoding logger = SQLiteEventStore.K1;
                Objects.requireNonNull(application);
                // The delete runs before the timestamp update, both on the database passed in.
                db.compileStatement("DELETE FROM log_event_dropped").execute();
                db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + application.d.a()).execute();
                return null;
            default:
                Map events = (Map) payload;
                Cursor cursor = (Cursor) obj;
                Encoding cursorLogger = SQLiteEventStore.K1;
                // Rows are grouped by the long in column 0. A set is created the first time a key
                // is seen, and the payload map is changed in place.
                while (cursor.moveToNext()) {
                    long driverId = cursor.getLong(0);
                    Set routes = (Set) events.get(Long.valueOf(driverId));
                    if (routes == null) {
                        routes = new HashSet();
                        events.put(Long.valueOf(driverId), routes);
                    }
                    routes.add(new SQLiteEventStore.c_2(cursor.getString(1), cursor.getString(2), null));
                }
                return null;
        }
    }

    @Override
    public Object create(final Object payload1) {
        // Kind 0 returns the captured intent unchanged, and the context is only null-checked. Kind
        // 1 builds the Instagram info fragment. Any other kind builds the choose-location
        // fragment.
        switch (this.kind) {
            case 0:
                Intent intent = (Intent) this.payload;
                Context context = (Context) payload1;
                Intrinsics.checkNotNullParameter(intent, "$intent");
                Intrinsics.checkNotNullParameter(context, "it");
                return intent;
            case 1:
                BookingLorviDorInstagramInfoArgs instagramArgs = (BookingLorviDorInstagramInfoArgs) this.payload;
                FragmentFactory instagramActivity = (FragmentFactory) payload1;
                Intrinsics.checkNotNullParameter(instagramArgs, "$args");
                Intrinsics.checkNotNullParameter(instagramActivity, "it");
                Objects.requireNonNull(BarberInstagramInfoFragment.Companion);
                BarberInstagramInfoFragment instagramFragment = new BarberInstagramInfoFragment();
                // The args are stored through the property delegate before the fragment is
                // returned.
                instagramFragment.argsDelegate.setValue(instagramFragment, BarberInstagramInfoFragment.delegatedProperties[0], instagramArgs);
                return instagramFragment;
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
    public Object execute() {
        WorkInitializer workInit = (WorkInitializer) this.payload;
        // Ignores kind: every transport context from workInit.b.O() is passed to workInit.c.a with
        // the same second argument.
        for (TransportContext transportContext : workInit.b.O()) {
            workInit.c.a(transportContext, 1);
        }
        return null;
    }

    @Override
    public void f(y_2 realm) {
        // Ignores kind; the payload must be the RealmRecentSearch to hand to realm.M.
        RealmRecentSearch value = (RealmRecentSearch) this.payload;
        Intrinsics.checkNotNullParameter(value, "$realmRecentSearch");
        realm.M(value);
    }

    @Override
    public Object then(final Task it) {
        // Ignores kind; the payload must be a CountDownLatch.
        return Utils.c((CountDownLatch) this.payload, it);
    }
}
