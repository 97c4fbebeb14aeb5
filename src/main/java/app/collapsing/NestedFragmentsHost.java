package app.collapsing;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import fw.a_2;

import gw.j_2;

import observers.DispatchingObserver;

public final class NestedFragmentsHost {
    public final a_2<FragmentManager> fragmentManagerProvider;
    public final a_2<Bundle> argumentsProvider;
    public final a_2 nestedFragmentsProvider;

    /**
     * All four arguments must be non-null; checked before any field is set.
     */
    public NestedFragmentsHost(LiveData lifecycleOwnerLiveData, a_2 fragmentManagerProvider, a_2 nestedFragmentsProvider, a_2 argumentsProvider) {
        j_2.e(lifecycleOwnerLiveData, "lifecycleOwnerLiveData");
        j_2.e(fragmentManagerProvider, "fragmentManagerProvider");
        j_2.e(nestedFragmentsProvider, "nestedFragmentsProvider");
        j_2.e(argumentsProvider, "argumentsProvider");
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.nestedFragmentsProvider = nestedFragmentsProvider;
        this.argumentsProvider = argumentsProvider;

        // Observed forever, so no lifecycle removes the observer, and the LiveData keeps this host
        // reachable.
        lifecycleOwnerLiveData.observeForever(new DispatchingObserver(this, 1));
    }
}
