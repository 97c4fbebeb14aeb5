/*
 * A Runnable that pops the back stack of the interactor's router.
 */
package app.root;

import com.privovik.squire.ribs.root.RootInteractor;

public final class RootRouterDetachRunnable implements Runnable {
    public final RootInteractor interactor;

    public RootRouterDetachRunnable(RootInteractor rootInteractor) {
        this.interactor = rootInteractor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Calls getRouter() each time it runs, so it uses whatever router the interactor holds at
        // that moment.
        this.interactor.getRouter().popBackStack();
    }
}
