/*
 * One class implements three callback interfaces: an Rx Predicate over onboarding actions, a
 * Firebase version extractor and a Play services task Continuation. Only the predicate depends on
 * kind, while then and extract hand their argument straight to Firebase helpers whatever the kind.
 * There are four shared instances, with kinds 0 to 3.
 */
package booking.ui;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import kotlin.jvm.internal.Intrinsics;

import onboarding.steps.OnboardingStepsStore;

import io.reactivex.functions.Predicate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

public final class FirebaseAdapter implements Predicate, LibraryVersionComponent.VersionExtractor, Continuation {
    /**
     * Kind 0 accepts PerformStepAction; the three instances below all take the default branch in
     * b() and accept only ActivateFirstStepAction.
     */
    public static final FirebaseAdapter ALL_CHECK = new FirebaseAdapter(0);
    public static final FirebaseAdapter ALL_ACTIONS = new FirebaseAdapter(1);
    public static final FirebaseAdapter ALL_CHANNELS = new FirebaseAdapter(2);
    public static final FirebaseAdapter ALL_PROVIDERS = new FirebaseAdapter(3);
    // Selects which action type b() accepts.
    public final int kind;

    @Override
    public final boolean b(Object obj) {
        // Example: ALL_CHECK.b with a PerformStepAction is true, while ALL_ACTIONS.b with the same
        // action falls to default and is false. A non-Action argument fails the cast, and null
        // fails the check.
        switch (this.kind) {
            case 0:
                OnboardingStepsStore.Action action = (OnboardingStepsStore.Action) obj;
                Intrinsics.checkNotNullParameter(action, "it");
                return action instanceof OnboardingStepsStore.Action.PerformStepAction;
            default:
                final OnboardingStepsStore.Action action2 = (OnboardingStepsStore.Action) obj;
                Intrinsics.checkNotNullParameter(action2, "it");
                return action2 instanceof OnboardingStepsStore.Action.ActivateFirstStepAction;
        }
    }

    public FirebaseAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) {
        // Ignores kind and passes the task straight to the Firebase messaging helper.
        return FcmBroadcastProcessor.c(task);
    }

    @Override
    public final String extract(Object obj) {
        // The argument must be a Context, or the cast throws ClassCastException.
        return FirebaseCommonRegistrar.c((Context) obj);
    }

}
