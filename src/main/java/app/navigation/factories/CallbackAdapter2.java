package app.navigation.factories;

import android.database.Cursor;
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
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.ObservableEmitter;

import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import com.github.terrakok.cicerone.androidx.Creator;

import io.reactivex.internal.operators.observable.ObservableCreate;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.datatransport.Encoding;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/**
 * Only create and execute switch on kind. Every other method casts the payload to one fixed type
 * whatever the kind.
 */
public final class CallbackAdapter2 implements Creator, OnSuccessListener, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, BreadcrumbSource, Continuation, FirebaseInstanceIdInternal.NewTokenListener {
    public final int kind;
    public final Object payload;

    @Override
    public Object create(final Object it) {
        // Kind 0 builds the permissions fragment, kind 1 the choose-service fragment, and any
        // other kind the confirmation screen.
        switch (kind) {
            case 0:
                PermissionInfo[] permissions = (PermissionInfo[]) payload;
                FragmentFactory permissionsActivity = (FragmentFactory) it;
                Intrinsics.checkNotNullParameter(permissions, "$permissions");
                Intrinsics.checkNotNullParameter(permissionsActivity, "it");
                PermissionsFragment.Companion companion = PermissionsFragment.Companion;
                // The array becomes a Set before it is stored, so equal entries collapse.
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
                bookingFragment.argsDelegate.setValue(bookingFragment, BookingChooseServiceFragment.delegatedProperties[0], args);
                return bookingFragment;
            default:
                BookingConfirmationArgs confirmationArgs = (BookingConfirmationArgs) payload;
                FragmentFactory confirmationActivity = (FragmentFactory) it;
                Intrinsics.checkNotNullParameter(confirmationArgs, "$args");
                Intrinsics.checkNotNullParameter(confirmationActivity, "it");
                Objects.requireNonNull(BookingConfirmationScreen.Companion);
                BookingConfirmationScreen confirmationScreen = new BookingConfirmationScreen();
                confirmationScreen.argsDelegate.setValue(confirmationScreen, BookingConfirmationScreen.delegatedProperties[0], confirmationArgs);
                return confirmationScreen;
        }
    }

    @Override public Object execute() {
        // Kind 4 returns the store operation's result. Any other kind treats the payload as an
        // Uploader and returns null.
        switch (kind) {
            case 4:
                return ((EventStore) payload).perform();
            default:
                ((Uploader) payload).i.d();
                return null;
        }
    }

    @Override public void onNewToken(final String it) {
        // Forwards the new token together with the captured FirebaseMessaging instance.
        FirebaseMessaging.f((FirebaseMessaging) payload, it);
    }

    @Override public void onSuccess(final Object it) {
        ObservableEmitter emitter = (ObservableEmitter) payload;
        Location location = (Location) it;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        // The emitter must be a CallbackEmitter, or this cast throws.
        ObservableCreate.CallbackEmitter callbackEmitter = (ObservableCreate.CallbackEmitter) emitter;
        // A null location, or one arriving after disposal, is dropped without notifying the
        // emitter.
        if (!callbackEmitter.isDisposed() && location != null) {
            callbackEmitter.emit(location);
        }
    }

    @Override public Object then(final Task it) {
        // Ignores kind; the payload must be a TaskCompletionSource.
        return Utils.b((TaskCompletionSource) payload, it);
    }

    @Override public void registerBreadcrumbHandler(final BreadcrumbHandler breadcrumbHandler) {
        // Ignores kind; the payload must be an AnalyticsDeferredProxy.
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) payload, breadcrumbHandler);
    }

    @Override public Object apply(final Object it) {
        SQLiteEventStore store = (SQLiteEventStore) payload;
        Cursor cursor = (Cursor) it;
        Encoding logger = SQLiteEventStore.K1;
        Objects.requireNonNull(store);
        // Each row is recorded as dropped with reason MESSAGE_TOO_OLD, using the int id in column
        // 0 and the string in column 1.
        while (cursor.moveToNext()) {
            int messageId = cursor.getInt(0);
            String messageContent = cursor.getString(1);
            store.h(messageId, LogEventDropped.Reason.MESSAGE_TOO_OLD, messageContent);
        }
        return null;
    }

    public CallbackAdapter2(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
