package app.collapsing;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.Unit;

/**
 * Watches a fragment's view lifecycle owner: each time a view is created, the host's nested
 * fragments are put into their containers (NestedFragmentsCommit). kind names the call site.
 */
public final class DispatchingObserver implements Observer<LifecycleOwner> {
    public final NestedFragmentsHost host;
    public final int kind;

    public DispatchingObserver(NestedFragmentsHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onChanged(LifecycleOwner owner) {
        if (owner != null) {
            new NestedFragmentsCommit(host, null).invokeSuspend(Unit.INSTANCE);
        }
    }
}
