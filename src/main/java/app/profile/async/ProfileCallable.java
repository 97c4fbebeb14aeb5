/*
 * Callable that runs one of two lookups on a captured target. The target is cast only inside call,
 * so a target of the wrong type for its variant fails with ClassCastException when call runs, not
 * at construction.
 */
package app.profile.async;

import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class ProfileCallable implements Callable {
    // 0 loads the profile's customer; any other value reads the heartbeat controller.
    public final int variant;
    public final Object target;

    public ProfileCallable(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                ProfileFeature.Actor this_getCustomer = (ProfileFeature.Actor) this.target;
                Intrinsics.checkNotNullParameter(this_getCustomer, "this$0");
                // Reads the customer from the actor's repository when call runs, so the value
                // reflects the repository at that moment rather than at construction.
                return this_getCustomer.customerRepository.getCustomer();
            default:
                return DefaultHeartBeatController.e((DefaultHeartBeatController) this.target);
        }
    }
}
