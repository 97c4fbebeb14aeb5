/*
 * Pairs a captured payload with an integer kind so that one class can act as a Cicerone screen
 * Creator or a Play services success listener. create builds one of three screens from the
 * payload: kind 0 a permissions fragment, kind 1 the choose-service fragment and any other kind
 * the booking confirmation screen, each given its arguments before return. onSuccess treats the
 * payload as an RxJava emitter and forwards a received Location into it. The argument passed to
 * create is null-checked but not otherwise used.
 */
package app.navigation.factories;

import android.location.Location;

import androidx.fragment.app.FragmentFactory;

import app.bookingconfirm.BookingConfirmationScreen;
import app.permissions2.BasePermissionsFragment;
import app.permissions2.PermissionInfo;
import app.permissions3.PermissionsFragment;

import booking.chooseservice.BookingChooseServiceFragment;

import kotlin.collections.ArraysKt;

import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs;
import com.privovik.squire.screens.booking_flow_v3.confirm.main.data.BookingConfirmationArgs;

import io.reactivex.ObservableEmitter;

import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import com.github.terrakok.cicerone.androidx.Creator;




import com.google.android.gms.tasks.OnSuccessListener;



/**
 * Only create switches on kind. onSuccess casts the payload to one fixed type
 * whatever the kind.
 */
public final class CallbackAdapter2 implements Creator, OnSuccessListener {
    /**
     * Read only by create; onSuccess ignores it, so an instance used as a success listener may
     * carry any kind.
     */
    public final int kind;
    public final Object payload;

    @Override
    public Object create(final Object it) {
        switch (kind) {
            case 0:
                PermissionInfo[] permissions = (PermissionInfo[]) payload;
                FragmentFactory permissionsActivity = (FragmentFactory) it;
                Intrinsics.checkNotNullParameter(permissions, "$permissions");
                Intrinsics.checkNotNullParameter(permissionsActivity, "it");
                PermissionsFragment.Companion companion = PermissionsFragment.Companion;
                // Converting the array to a Set drops duplicate PermissionInfo entries; the
                // fragment stores the set, not the array.
                Set permissionSet = ArraysKt.toSet(permissions);
                Objects.requireNonNull(companion);
                BasePermissionsFragment fragment = new PermissionsFragment();
                fragment.permissionsDelegate.setValue(fragment, BasePermissionsFragment.delegatedProperties[0], permissionSet);
                return fragment;
            case 1:
                BookingChooseServiceArgs args = (BookingChooseServiceArgs) payload;
                FragmentFactory serviceActivity = (FragmentFactory) it;
                Intrinsics.checkNotNullParameter(args, "$args");
                Intrinsics.checkNotNullParameter(serviceActivity, "it");
                Objects.requireNonNull(BookingChooseServiceFragment.Companion);
                BookingChooseServiceFragment bookingFragment = new BookingChooseServiceFragment();
                // Unlike the other two screens, this one receives its args through a Bundle under
                // the key chooseServiceArgs, so the fragment has to read that same key.
                bookingFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("chooseServiceArgs", args)));
                return bookingFragment;
            default:
                BookingConfirmationArgs confirmationArgs = (BookingConfirmationArgs) payload;
                FragmentFactory confirmationActivity = (FragmentFactory) it;
                Intrinsics.checkNotNullParameter(confirmationArgs, "$args");
                Intrinsics.checkNotNullParameter(confirmationActivity, "it");
                Objects.requireNonNull(BookingConfirmationScreen.Companion);
                BookingConfirmationScreen confirmationScreen = new BookingConfirmationScreen();
                // Args go through the screen's first delegated property, as with the permissions
                // fragment.
                confirmationScreen.argsDelegate.setValue(confirmationScreen, BookingConfirmationScreen.delegatedProperties[0], confirmationArgs);
                return confirmationScreen;
        }
    }

    @Override public void onSuccess(final Object it) {
        ObservableEmitter emitter = (ObservableEmitter) payload;
        Location location = (Location) it;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        // Skips the emission when the subscriber has already disposed or the task gave a null
        // location. A late callback therefore neither emits into a disposed emitter nor passes
        // null, which RxJava rejects in onNext.
        if (!emitter.isDisposed() && location != null) {
            emitter.onNext(location);
        }
    }

    public CallbackAdapter2(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
