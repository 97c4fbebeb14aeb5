/*
 * Builds the appointments screen node. It opens a dependency scope under the parent's scope and
 * takes the helper, feature and overlay notifier from it. It combines them with the parent's
 * results and effects streams into an interactor, builds the view factory, and returns a router
 * whose destruction also closes the scope.
 */
package appointments;

import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsInteractor;
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature;

import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.SimpleBuilder;

import kotlin.jvm.functions.Function1;

import app.root.OverlayState;

import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;

import app.booking.util.FlagHolder;

public final class AppointmentsBuilder extends SimpleBuilder<AppointmentsScreen.Presenter, AppointmentsRouter> {
    public final AppointmentsScreen.Presenter parent;

    public AppointmentsBuilder(AppointmentsScreen.Presenter dependency) {
        super(new AppointmentsScreen() {});
        this.parent = dependency;
    }

    @Override
    protected AppointmentsRouter build(BuildParams buildParams) {
        // The sub-scope is keyed by the screen class and has to be opened first, because every
        // getInstance call below resolves through it.
        Scope scope = parent.getScope().openSubScope(AppointmentsScreen.class);
        FlagHolder shopNameHelper = scope.getInstance(FlagHolder.class);
        AppointmentsScreen.ViewFactoryHolder viewFactoryHolder = new AppointmentsScreen.ViewFactoryHolder(new AppointmentsView2.ViewFactory(shopNameHelper));
        AppointmentsFeature feature = (AppointmentsFeature) scope.getInstance(AppointmentsFeature.class);
        OverlayState rootOverlayDisplayNotifier = (OverlayState) scope.getInstance(OverlayState.class);
        AppointmentsInteractor interactor = new AppointmentsInteractor(buildParams, parent.results(), parent.effects(), feature, rootOverlayDisplayNotifier);
        // Invoking the view factory with null returns a ViewInflater, which turns a parent
        // ViewGroup into an AppointmentsView2 when the node needs its view.
        AppointmentsRouter router = new AppointmentsRouter(buildParams, (Function1) viewFactoryHolder.viewFactory.invoke(null), interactor);

        // Ties the scope's lifetime to the router, so the scope and the instances it provided are
        // released when the router is destroyed.
        LifecycleUtilExtensionKt.closeOnDestroy(scope, router);

        return router;
    }
}
