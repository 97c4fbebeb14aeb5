/*
 * Holds the fragment-manager, arguments and nested-fragments providers that a commit reads through
 * this host. At construction it registers a DispatchingObserver, built with this host and kind 1,
 * on the given lifecycle-owner LiveData. The providers are invoked at each use, so each commit
 * sees current values.
 */
package app.collapsing;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.collapsing.DispatchingObserver;

public final class NestedFragmentsHost {
    public final Function0<FragmentManager> fragmentManagerProvider;
    public final Function0<Bundle> argumentsProvider;
    public final Function0 nestedFragmentsProvider;

    public NestedFragmentsHost(LiveData lifecycleOwnerLiveData, Function0 fragmentManagerProvider, Function0 nestedFragmentsProvider, Function0 argumentsProvider) {
        Intrinsics.checkNotNullParameter(lifecycleOwnerLiveData, "lifecycleOwnerLiveData");
        Intrinsics.checkNotNullParameter(fragmentManagerProvider, "fragmentManagerProvider");
        Intrinsics.checkNotNullParameter(nestedFragmentsProvider, "nestedFragmentsProvider");
        Intrinsics.checkNotNullParameter(argumentsProvider, "argumentsProvider");
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.nestedFragmentsProvider = nestedFragmentsProvider;
        this.argumentsProvider = argumentsProvider;

        // observeForever ignores lifecycles, so this registration lasts until removeObserver is
        // called, and it must be made on the main thread.
        lifecycleOwnerLiveData.observeForever(new DispatchingObserver(this, 1));
    }
}
