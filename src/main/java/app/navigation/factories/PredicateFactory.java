package app.navigation.factories;

import androidx.fragment.app.FragmentFactory;

import booking.promo.PromoCodeFragment;

import com.privovik.entities.PaymentCard;
import com.privovik.squire.data.network.responses.AuthResponse;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;

import io.intercom.android.sdk.state.State;
import io.intercom.android.sdk.store.Store;
import io.realm.j0;
import io.realm.y_2;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.privovik.common.logging.ErrorReporter;

import com.github.terrakok.cicerone.androidx.Creator;

import onboarding.steps.OnboardingStepsStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;

/**
 * Shared instances cover kinds 0 to 5, 7 and 8. Kind 6 has no shared instance, yet the
 * single-argument apply handles it.
 */
public final class PredicateFactory implements Creator, y_2.a_2, BiFunction, Predicate, OnCompleteListener, SQLiteEventStore.Function, Transformer, Store.Selector {
    public static final PredicateFactory instanceDefault = new PredicateFactory(0);
    public static final PredicateFactory instanceAlt = new PredicateFactory(1);
    public static final PredicateFactory instanceX = new PredicateFactory(2);
    public static final PredicateFactory instanceY = new PredicateFactory(3);
    public static final PredicateFactory instanceKind4 = new PredicateFactory(4);
    public static final PredicateFactory instanceKind5 = new PredicateFactory(5);
    public static final PredicateFactory instanceKind7 = new PredicateFactory(7);
    public static final PredicateFactory instanceKind8 = new PredicateFactory(8);

    public final int kind;

    @Override
    public Object apply(final Object t, final Object unused) {
        AuthResponse auth = (AuthResponse) t;
        Long noName_1 = (Long) unused;
        Intrinsics.checkNotNullParameter(auth, "auth");
        Intrinsics.checkNotNullParameter(noName_1, "$noName_1");
        return auth;
    }

    @Override
    public Object apply(final Object input) {
        switch (kind) {
            case 6:
                Throwable t = (Throwable) input;
                Encoding logger = SQLiteEventStore.K1;
                // Kind 6 never returns; it always throws, keeping the input as the cause.
                throw new SynchronizationException("Timed out while trying to open db.", t);
            default:
                // Every kind other than 6 converts a crash report.
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) input);
        }
    }

    @Override
    public boolean test(final Object t) {
        // Kind 3 matches the default payment card. Any other kind matches the activate-first-step
        // action.
        switch (kind) {
            case 3:
                PaymentCard card = (PaymentCard) t;
                Intrinsics.checkNotNullParameter(card, "it");
                return card.isDefault();
            default:
                OnboardingStepsStore.Action action = (OnboardingStepsStore.Action) t;
                Intrinsics.checkNotNullParameter(action, "it");
                return action instanceof OnboardingStepsStore.Action.ActivateFirstStepAction;
        }
    }

    @Override
    public Object create(Object t) {
        // Ignores kind; the activity is only null-checked before a new fragment is built.
        Intrinsics.checkNotNullParameter((FragmentFactory) t, "it");
        Objects.requireNonNull(PromoCodeFragment.Companion);
        return new PromoCodeFragment();
    }

    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "reviewFlowLaunchTask");
        // Success logs a fixed message; failure logs the task's exception.
        if (task.isSuccessful()) {
            ErrorReporter.instance.log("ReviewFlow finished");
        } else {
            ErrorReporter.instance.logError(task.getException());
        }
    }

    @Override
    public void f(y_2 realm) {
        realm.d();
        for (j0 objectSchema : realm.O1.b()) {
            realm.O1.g(objectSchema.a()).b();
        }
    }

    @Override
    public Object transform(Object o) {
        // Ignores kind; the input must be an Intercom State.
        return ((State) o).programmaticCarouselState();
    }

    public PredicateFactory(final int kind) {
        this.kind = kind;
    }
}
