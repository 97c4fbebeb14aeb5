/*
 * Assembles the reschedule node and its parts under a child dependency scope. The sub-scope
 * supplies the feature, and the parent presenter supplies the streams the interactor reads and
 * writes. The router gets a choose-time builder whose dependency is a component over that same
 * scope and interactor. The scope is tied to the node, so it is closed on destroy.
 */
package app.reschedule;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.SimpleBuilder;

import app.choosetime.ChooseTimeBuilder;

import com.privovik.squire.ribs.appointment_details_flow.reschedule.RescheduleRouter;
import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;

public final class RescheduleBuilder extends SimpleBuilder<RescheduleContract.Presenter, RescheduleNode> {
    public final RescheduleContract.Presenter parentComponent;

    public RescheduleBuilder(RescheduleContract.Presenter presenter) {
        super(new RescheduleContract() {
        });
        Intrinsics.checkNotNullParameter(presenter, "dependency");
        this.parentComponent = presenter;
    }

    @Override
    protected RescheduleNode build(BuildParams buildParams) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        // The sub-scope is opened under the parent's scope and named by RescheduleContract.class.
        // Instances resolved from it live until closeOnDestroy closes it with the node.
        Scope openSubScope = this.parentComponent.getScope().openSubScope(RescheduleContract.class);
        // Kotlin default-argument call: both arguments take their default values.
        RescheduleContract.Dependencies dependencies = new RescheduleContract.Dependencies(new RescheduleViewDelegate.Factory(), null);
        RescheduleFeature rescheduleFeature = (RescheduleFeature) openSubScope.getInstance(RescheduleFeature.class);
        RescheduleContract.Presenter presenter = this.parentComponent;
        Intrinsics.checkNotNullExpressionValue(rescheduleFeature, "feature");
        // The parent's getState() becomes the interactor's input stream, and getEvents() becomes
        // its outcome consumer.
        RescheduleInteractor rescheduleInteractor = new RescheduleInteractor(buildParams, presenter.getState(), presenter.getEvents(), rescheduleFeature);
        RescheduleRouter rescheduleRouter = new RescheduleRouter(buildParams, dependencies.configuration, new ChooseTimeBuilder(new RescheduleComponent(openSubScope, rescheduleInteractor)));
        // The view factory is invoked with null to produce the function that creates the view from
        // a ViewGroup.
        RescheduleNode rescheduleNode = new RescheduleNode(buildParams, (Function1) dependencies.viewFactory.invoke(null), rescheduleRouter, rescheduleInteractor);
        LifecycleUtilExtensionKt.closeOnDestroy(openSubScope, rescheduleNode);
        return rescheduleNode;
    }
}
