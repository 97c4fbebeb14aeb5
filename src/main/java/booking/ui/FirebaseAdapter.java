package booking.ui;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import gw.j_2;

import onboarding.steps.OnboardingStepsStore;

import ru.g_2;

import zp.h_2;
import zp.b_2;

public final class FirebaseAdapter implements g_2, LibraryVersionComponent.VersionExtractor, b_2 {
    /**
     * Only kind 0 behaves differently in b(). Kinds 1, 2 and 3 all take the default branch.
     */
    public static final FirebaseAdapter ALL_CHECK = new FirebaseAdapter(0);
    public static final FirebaseAdapter ALL_ACTIONS = new FirebaseAdapter(1);
    public static final FirebaseAdapter ALL_CHANNELS = new FirebaseAdapter(2);
    public static final FirebaseAdapter ALL_PROVIDERS = new FirebaseAdapter(3);
    // Selects which action type b() accepts.
    public final int kind;

    @Override
    public final boolean b(Object obj) {
        // Kind 0 accepts PerformStepAction, and every other kind accepts ActivateFirstStepAction.
        // An argument that is not an Action fails the cast.
        switch (this.kind) {
            case 0:
                OnboardingStepsStore.Action action = (OnboardingStepsStore.Action) obj;
                j_2.e(action, "it");
                return action instanceof OnboardingStepsStore.Action.PerformStepAction;
            default:
                final OnboardingStepsStore.Action action2 = (OnboardingStepsStore.Action) obj;
                j_2.e(action2, "it");
                return action2 instanceof OnboardingStepsStore.Action.ActivateFirstStepAction;
        }
    }

    public FirebaseAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object then(h_2 task) {
        return FcmBroadcastProcessor.c(task);
    }

    @Override
    public final String extract(Object obj) {
        // obj must be a Context, or the cast throws.
        return FirebaseCommonRegistrar.c((Context) obj);
    }

}
