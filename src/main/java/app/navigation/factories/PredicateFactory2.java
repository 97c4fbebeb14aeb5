package app.navigation.factories;

import android.content.Context;

import androidx.fragment.app.FragmentFactory;

import app.booking.processing.BookingProcessingFragment;
import app.reviewprompt.ReviewPromptFragment;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.reactivex.functions.Predicate;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.privovik.common.logging.ErrorReporter;

import com.github.terrakok.cicerone.androidx.Creator;

import onboarding.steps.OnboardingStepsStore;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.Transformer;

/**
 * Only test and create switch on kind; the other methods ignore it.
 */
public final class PredicateFactory2 implements Creator, Predicate, TransportScheduleCallback, LibraryVersionComponent.VersionExtractor, Transformer {
    public static final PredicateFactory2 instanceDefault = new PredicateFactory2(0);
    public static final PredicateFactory2 instanceAlt = new PredicateFactory2(1);
    public static final PredicateFactory2 instanceX = new PredicateFactory2(2);
    public static final PredicateFactory2 instanceY = new PredicateFactory2(3);
    public static final PredicateFactory2 instanceKind4 = new PredicateFactory2(4);
    public static final PredicateFactory2 instanceKind5 = new PredicateFactory2(5);
    public static final PredicateFactory2 instanceKind6 = new PredicateFactory2(6);

    public final int kind;

    @Override
    public void onSchedule(final Exception exc) {
    }

    @Override
    public Object apply(final Object input) {
        return ((PerfMetric) input).toByteArray();
    }

    @Override
    public boolean test(final Object input) {
        // Kind 2 logs the throwable and always returns true. Any other kind matches only a
        // PerformStepAction whose step is 2.
        switch (kind) {
            case 2:
                Throwable t = (Throwable) input;
                Intrinsics.checkNotNullParameter(t, "it");
                ErrorReporter.instance.logError(t);
                return true;
            default:
                OnboardingStepsStore.Action action = (OnboardingStepsStore.Action) input;
                Intrinsics.checkNotNullParameter(action, "it");
                return action instanceof OnboardingStepsStore.Action.PerformStepAction && ((OnboardingStepsStore.Action.PerformStepAction) action).step == 2;
        }
    }

    @Override
    public Object create(Object activity) {
        // Kind 0 builds the booking-processing fragment; any other kind builds the review prompt.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((FragmentFactory) activity, "it");
                Objects.requireNonNull(BookingProcessingFragment.Companion);
                return new BookingProcessingFragment();
            default:
                Intrinsics.checkNotNullParameter((FragmentFactory) activity, "it");
                return new ReviewPromptFragment();
        }
    }

    @Override
    public String extract(Object context) {
        // Ignores kind; the argument must be a Context.
        return FirebaseCommonRegistrar.a((Context) context);
    }

    public PredicateFactory2(final int kind) {
        this.kind = kind;
    }
}
