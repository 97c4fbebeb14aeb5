/*
 * Provides small stateless callbacks for several libraries from one class: an onboarding action
 * filter, a fragment creator, a splash condition, a version extractor, two task continuations and
 * an event transformer. The class has no instance fields, so the seven shared instances behave
 * identically and any one can fill any of these roles. Each method casts its argument to the type
 * its interface passes and either answers directly or delegates to a library helper.
 */
package app.drawables.bridge;

import android.content.Context;

import androidx.fragment.app.FragmentFactory;

import com.privovik.squire.ribs.booking_flow.location_search.mvu.LocationSearchFragment;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import io.reactivex.functions.Predicate;

import java.util.Objects;

import com.github.terrakok.cicerone.androidx.Creator;
import onboarding.steps.OnboardingStepsStore;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.datatransport.Transformer;

public final class FirebaseServiceBridge implements SplashScreen.Condition, Predicate, Creator,
        LibraryVersionComponent.VersionExtractor, Continuation, Transformer, SuccessContinuation {
    /**
     * All seven instances behave the same; keeping them separate only gives each a distinct
     * identity.
     */
    public static final FirebaseServiceBridge INSTANCE_A = new FirebaseServiceBridge();
    public static final FirebaseServiceBridge INSTANCE_B = new FirebaseServiceBridge();
    public static final FirebaseServiceBridge INSTANCE_C = new FirebaseServiceBridge();
    public static final FirebaseServiceBridge INSTANCE_D = new FirebaseServiceBridge();
    public static final FirebaseServiceBridge INSTANCE_E = new FirebaseServiceBridge();
    public static final FirebaseServiceBridge INSTANCE_F = new FirebaseServiceBridge();
    public static final FirebaseServiceBridge INSTANCE_G = new FirebaseServiceBridge();

    @Override
    public boolean test(Object action) {
        OnboardingStepsStore.Action obj = (OnboardingStepsStore.Action) action;
        Intrinsics.checkNotNullParameter(obj, "it");
        return obj instanceof OnboardingStepsStore.Action.ActivateFirstStepAction;
    }

    @Override
    public Object createFragment(Object fragment) {
        Intrinsics.checkNotNullParameter((FragmentFactory) fragment, "it");
        Objects.requireNonNull(LocationSearchFragment.Companion);
        return new LocationSearchFragment();
    }

    @Override
    public boolean isEnabled() {
        // Always false, so this condition never reports itself as enabled.
        return false;
    }

    @Override
    public String extract(Object context) {
        // Casts the argument to Context and delegates.
        return FirebaseCommonRegistrar.d((Context) context);
    }

    @Override
    public Object then(Task task) {
        return FcmBroadcastProcessor.b(task);
    }

    @Override
    public Task then(Object response) {
        return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) response);
    }

    @Override
    public Object apply(Object event) {
        // Turns a messaging event into its byte encoding.
        return ((MessagingClientEventExtension) event).toByteArray();
    }
}
