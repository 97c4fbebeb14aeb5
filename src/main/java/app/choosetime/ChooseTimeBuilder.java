/*
 * Builds the choose-time node from a ChooseTimeContract.Mode payload. The mode picks the view's
 * event handler. A child scope opened from the dependency's scope supplies the barber repository
 * and availability API for a ReviewFlow feature, and the interactor joins that feature to the
 * dependency's input and output streams. The router and node are then assembled, and the child
 * scope is closed when the node is destroyed.
 */
package app.choosetime;

import api.availability.AvailabilityApi;
import com.privovik.squire.data.repositories.BarberRepository;
import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTimeRouter;

import app.choosetime.ReviewFlow;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.Builder;

public final class ChooseTimeBuilder extends Builder {
    public final ChooseTimeContract.Dependency dependency;

    public ChooseTimeBuilder(ChooseTimeContract.Dependency dependency) {
        super(new ChooseTimeContract() {});
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        this.dependency = dependency;
    }

    @Override // r7.c_2
    public Node build(BuildParams buildParams) {
        AppointmentContract.EventHandler eventHandler;
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        // Only the first two modes are handled; any other ordinal throws
        // NoWhenBranchMatchedException, so a new mode needs a new branch here.
        int ordinal = ((ChooseTimeContract.Mode) buildParams.getPayload()).ordinal();
        if (ordinal == 0) {
            eventHandler = new AppointmentPicker.NoOpHandler();
        } else if (ordinal == 1) {
            eventHandler = new TimeChooserView.VoidResultMapper();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // The chosen handler is the only option set; the second argument is left null.
        ChooseTimeContract.BuildOptions buildOptions = new ChooseTimeContract.BuildOptions(eventHandler, null);
        // Child scope keyed by ChooseTimeContract.class; it stays open for the node's life and is
        // closed through closeOnDestroy below.
        Scope openSubScope = this.dependency.getScope().openSubScope(ChooseTimeContract.class);
        ChooseTimeContract.Mode mode = (ChooseTimeContract.Mode) buildParams.getPayload();
        Object instance = openSubScope.getInstance(BarberRepository.class);
        // A missing BarberRepository fails here, before any feature or node is created.
        Intrinsics.checkNotNullExpressionValue(instance, "scope.getInstance(BarberRepository::class.java)");
        AvailabilityApi availabilityApi = (AvailabilityApi) openSubScope.getInstance(AvailabilityApi.class);
        ReviewFlow reviewFlow = new ReviewFlow(mode, (BarberRepository) instance, availabilityApi);
        // The interactor takes its input source and output consumer from the dependency, so the
        // parent flow owns both ends.
        ChooseTimeInteractor chooseTimeInteractor = new ChooseTimeInteractor(buildParams, this.dependency.chooseTimeInput(), this.dependency.chooseTimeOutput(), reviewFlow);
        ChooseTimeRouter chooseTimeRouter = new ChooseTimeRouter(buildParams, buildOptions.routingSource);
        // The node's view factory is obtained by invoking buildOptions.viewFactory with null and
        // casting the result to a ViewGroup-to-view function.
        ChooseTimeNode chooseTimeNode = new ChooseTimeNode(buildParams, (Function1) buildOptions.viewFactory.invoke(null), chooseTimeRouter, chooseTimeInteractor);
        // Ties the child scope's closing to the node's destruction, so scoped instances are
        // released with the node.
        LifecycleUtilExtensionKt.closeOnDestroy(openSubScope, chooseTimeNode);
        return chooseTimeNode;
    }
}
