/*
 * A Runnable that runs a stored action and then clears the interactor's pendingAction.
 */
package app.root;

import com.privovik.squire.ribs.root.RootInteractor;

import kotlin.jvm.functions.Function0;

public final class ClearRootInteractorRunnable implements Runnable {
    public final Function0 action;
    public final RootInteractor interactor;

    public ClearRootInteractorRunnable(Function0 function0, RootInteractor rootInteractor) {
        this.action = function0;
        this.interactor = rootInteractor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.action.invoke();
        // Cleared only after the action returns. If the action throws, pendingAction stays set.
        this.interactor.pendingAction = null;
    }
}
