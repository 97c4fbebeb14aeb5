/*
 * Provides shared, kind-keyed instances that act as an RxJava Predicate or a Cicerone screen
 * Creator. For kind 2, test logs every Throwable and accepts it; for other kinds it matches
 * onboarding actions that perform step 2. create returns a booking processing fragment for kind 0
 * and a review prompt fragment for any other kind. Each instance holds only its final kind.
 */
package app.navigation.factories;

import androidx.fragment.app.FragmentFactory;

import app.booking.processing.BookingProcessingFragment;
import app.reviewprompt.ReviewPromptFragment;

import io.reactivex.functions.Predicate;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.privovik.common.logging.ErrorReporter;

import com.github.terrakok.cicerone.androidx.Creator;

import onboarding.steps.OnboardingStepsStore;

public final class PredicateFactory2 implements Creator, Predicate {
    public static final PredicateFactory2 instanceDefault = new PredicateFactory2(0);
    public static final PredicateFactory2 instanceAlt = new PredicateFactory2(1);
    public static final PredicateFactory2 instanceX = new PredicateFactory2(2);
    public static final PredicateFactory2 instanceY = new PredicateFactory2(3);
    public static final PredicateFactory2 instanceKind4 = new PredicateFactory2(4);
    public static final PredicateFactory2 instanceKind5 = new PredicateFactory2(5);
    public static final PredicateFactory2 instanceKind6 = new PredicateFactory2(6);
    /** Logs an error and lets it through (kind 2). */
    public static final PredicateFactory2 errorPredicate = instanceX;
    /** Matches the action that performs step 2 (any kind but 2 tests for it). */
    public static final PredicateFactory2 IS_PERFORM_ACTION = instanceDefault;

    /**
     * Read separately by test, which tests only for 2, and create, which tests only for 0.
     */
    public final int kind;

    @Override
    public boolean test(final Object input) {
        switch (kind) {
            case 2:
                Throwable t = (Throwable) input;
                Intrinsics.checkNotNullParameter(t, "it");
                ErrorReporter.instance.logError(t);
                // Always true, so the predicate never filters an error out; its only effect is the
                // log call.
                return true;
            default:
                OnboardingStepsStore.Action action = (OnboardingStepsStore.Action) input;
                Intrinsics.checkNotNullParameter(action, "it");
                // An action passes only if it is a PerformAction whose step is 2, so PerformAction
                // with step 1, or ActivateFirstStep, gives false.
                return action instanceof OnboardingStepsStore.Action.PerformAction && ((OnboardingStepsStore.Action.PerformAction) action).getStep() == 2;
        }
    }

    @Override
    public Object create(Object activity) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((FragmentFactory) activity, "it");
                Objects.requireNonNull(BookingProcessingFragment.Companion);
                return new BookingProcessingFragment();
            // Every kind other than 0 lands here, including 2, so errorPredicate used as a creator
            // yields a ReviewPromptFragment.
            default:
                Intrinsics.checkNotNullParameter((FragmentFactory) activity, "it");
                return new ReviewPromptFragment();
        }
    }

    public PredicateFactory2(final int kind) {
        this.kind = kind;
    }
}
