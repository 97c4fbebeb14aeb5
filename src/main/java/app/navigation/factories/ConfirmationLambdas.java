/*
 * One class backs three callbacks: a BiFunction that keeps an appointment and drops its Long
 * partner, a Predicate over onboarding actions, and a Creator for a BookingChooseLocationFragment
 * without arguments. MAPPER, PREDICATE and FRAGMENT_FACTORY are separate but identical instances,
 * so any of them answers all three calls alike.
 */
package app.navigation.factories;

import androidx.fragment.app.FragmentFactory;

import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;

import kotlin.jvm.internal.Intrinsics;

import app.booking.chooselocation2.BookingChooseLocationFragment;
import com.github.terrakok.cicerone.androidx.Creator;
import onboarding.steps.OnboardingStepsStore;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;

public final class ConfirmationLambdas implements Creator, BiFunction, Predicate {
    public static final ConfirmationLambdas MAPPER = new ConfirmationLambdas();
    public static final ConfirmationLambdas PREDICATE = new ConfirmationLambdas();
    public static final ConfirmationLambdas FRAGMENT_FACTORY = new ConfirmationLambdas();

    @Override
    public Object apply(Object data, Object noName_1) {
        // The Long must be non-null but is otherwise ignored. Combining an appointment with 5L
        // yields that same appointment object.
        Intrinsics.checkNotNullParameter((ApptByConfirmationResponse) data, "appointment");
        Intrinsics.checkNotNullParameter((Long) noName_1, "$noName_1");
        return (ApptByConfirmationResponse) data;
    }

    /**
     * Only PerformAction actions pass. Every other action is filtered out.
     */
    @Override
    public boolean test(Object data) {
        Intrinsics.checkNotNullParameter((OnboardingStepsStore.Action) data, "it");
        return (OnboardingStepsStore.Action) data instanceof OnboardingStepsStore.Action.PerformAction;
    }

    @Override
    public Object create(Object it) {
        // No arguments are set on the fragment, so each call returns a fresh instance with nothing
        // passed in.
        Intrinsics.checkNotNullParameter((FragmentFactory) it, "it");
        BookingChooseLocationFragment.Companion.getClass();
        return new BookingChooseLocationFragment();
    }
}
