/*
 * Bundles several stateless callbacks into one class keyed by an integer kind: an RxJava Predicate
 * and BiFunction, a Cicerone Creator, a Play services completion listener and a Realm transaction.
 * Only test switches on kind. It checks for the default card when the kind is 3 and for the
 * onboarding first-step action otherwise. The other methods behave the same for every kind.
 * Instances hold only their final kind, so the static instances carry no mutable state and can be
 * shared.
 */
package app.navigation.factories;

import androidx.fragment.app.FragmentFactory;

import booking.promo.PromoCodeFragment;

import com.privovik.entities.PaymentCard;
import com.privovik.squire.data.network.responses.AuthResponse;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;

import io.realm.Realm;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.privovik.common.logging.ErrorReporter;

import com.github.terrakok.cicerone.androidx.Creator;

import onboarding.steps.OnboardingStepsStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Shared instances cover kinds 0 to 5, 7 and 8; kind 6 has no shared instance.
 */
public final class PredicateFactory implements Creator, Realm.Transaction, BiFunction, Predicate, OnCompleteListener {
    /**
     * Each shared instance fixes one kind; since only test reads kind, the instances differ only
     * in which predicate they apply.
     */
    public static final PredicateFactory instanceDefault = new PredicateFactory(0);
    public static final PredicateFactory instanceAlt = new PredicateFactory(1);
    public static final PredicateFactory instanceX = new PredicateFactory(2);
    public static final PredicateFactory instanceY = new PredicateFactory(3);
    public static final PredicateFactory instanceKind4 = new PredicateFactory(4);
    public static final PredicateFactory instanceKind5 = new PredicateFactory(5);
    public static final PredicateFactory instanceKind7 = new PredicateFactory(7);
    public static final PredicateFactory instanceKind8 = new PredicateFactory(8);
    /** Matches the action that activates the first step (any kind but 3 tests for it). */
    public static final PredicateFactory IS_PERFORM_STEP_ACTION = instanceDefault;

    public final int kind;

    /**
     * Combines an auth response with a Long and keeps only the response, so (auth, 5L) yields
     * auth. The Long must still be non-null or the check throws.
     */
    @Override
    public Object apply(final Object t, final Object unused) {
        AuthResponse auth = (AuthResponse) t;
        Long noName_1 = (Long) unused;
        Intrinsics.checkNotNullParameter(auth, "auth");
        Intrinsics.checkNotNullParameter(noName_1, "$noName_1");
        return auth;
    }

    @Override
    public boolean test(final Object t) {
        switch (kind) {
            // Kind 3 expects PaymentCard items and passes only the one marked default; every other
            // kind expects onboarding actions.
            case 3:
                PaymentCard card = (PaymentCard) t;
                Intrinsics.checkNotNullParameter(card, "it");
                return card.isDefault();
            default:
                OnboardingStepsStore.Action action = (OnboardingStepsStore.Action) t;
                Intrinsics.checkNotNullParameter(action, "it");
                return action instanceof OnboardingStepsStore.Action.ActivateFirstStep;
        }
    }

    @Override
    public Object create(Object t) {
        // Ignores kind, and uses the argument only for its null check, returning a new
        // PromoCodeFragment on each call.
        Intrinsics.checkNotNullParameter((FragmentFactory) t, "it");
        Objects.requireNonNull(PromoCodeFragment.Companion);
        return new PromoCodeFragment();
    }

    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "reviewFlowLaunchTask");
        // A successful task is logged as a plain message; a failed one reports the task's
        // exception instead.
        if (task.isSuccessful()) {
            ErrorReporter.instance.log("ReviewFlow finished");
        } else {
            ErrorReporter.instance.logError(task.getException());
        }
    }

    @Override
    public void execute(Realm realm) {
        // Removes every object in the Realm within the caller's transaction, whatever the kind.
        realm.deleteAll();
    }

    public PredicateFactory(final int kind) {
        this.kind = kind;
    }
}
