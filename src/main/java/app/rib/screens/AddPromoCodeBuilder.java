/*
 * Assembles the promo code screen node on each build call. It opens a child dependency scope under
 * the parent's scope, takes the appointment payload and the repository, and builds the feature
 * from both. The interactor joins that feature to the parent's input and output relays; the router
 * and the node come last, and the child scope is closed when the node is destroyed.
 */
package app.rib.screens;

import androidx.annotation.NonNull;

import com.privovik.squire.data.repositories.AppointmentRepository;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AddPromoCodeRouter;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature;

import kotlin.jvm.functions.Function1;

import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.Rib;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.Builder;

public final class AddPromoCodeBuilder extends Builder {


    public final AddPromoCodeDependency parentComponent;

    public AddPromoCodeBuilder(@NonNull final AddPromoCodeDependency dependency) {
        // The base class receives an empty anonymous Rib.
        super(new Rib() { });
        parentComponent = dependency;
    }

    @Override
    public Node build(@NonNull final BuildParams buildParams) {
        final AddPromoCodeRouterDependencies routerDependencies = new AddPromoCodeRouterDependencies();
        final Scope scope = parentComponent.getScope().openSubScope(this);
        // The payload must be an AppointmentForValidation; any other type throws
        // ClassCastException here, while a null payload passes the cast.
        final AppointmentForValidation params = (AppointmentForValidation) buildParams.getPayload();
        AppointmentRepository repository = scope.getInstance(AppointmentRepository.class);
        final AddPromoCodeFeature feature = new AddPromoCodeFeature(params, repository);
        final AddPromoCodeDependency addPromoCodeDependency = parentComponent;
        final AddPromoCodeInteractor rib = new AddPromoCodeInteractor(
                buildParams,
                addPromoCodeDependency.getInputRelay(),
                addPromoCodeDependency.getOutputRelay(),
                feature
        );
        AddPromoCodeRouter router = new AddPromoCodeRouter(buildParams, routerDependencies.routingSource);
        // The view factory comes from invoking viewFactoryBuilder with null, cast unchecked to
        // Function1.
        final AddPromoCodeRib rib2 = new AddPromoCodeRib(
                buildParams, (Function1) routerDependencies.viewFactoryBuilder.invoke(null), router, rib
        );
        // Closing the scope together with the node ties the repository and other scoped instances
        // to this node's lifetime.
        LifecycleUtilExtensionKt.closeOnDestroy(scope, rib2);
        return rib2;
    }
}
