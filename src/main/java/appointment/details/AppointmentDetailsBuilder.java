/*
 * Assembles the appointment details screen node from an appointment payload and the parent's
 * shared dependency object. A child DI scope supplies repositories and services to an action
 * object and to the interactor. The router is then built with four child screen builders, each
 * given a small adapter that pairs the same scope with the interactor's relays. The router is
 * stored on the interactor before the node is created, and the scope is tied to the node's
 * lifecycle.
 */
package appointment.details;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.Rib;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.Builder;

import com.privovik.common.external.CalendarEventCreator;
import com.privovik.common.external.MapsNavigator;
import com.privovik.entities.Appointment;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.network.error.ErrorDelegate;
import com.privovik.squire.data.repositories.AppointmentRepository;
import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsRouter;
import com.privovik.squire.ribs.booking_flow.recurring_selection.LanmeTecBuilder;

import app.addtip.AddTipBuilder;
import app.di.MessageView;
import app.effects.mapping.AppointmentAction;
import app.reschedule.RescheduleBuilder;
import app.rib.screens.AddPromoCodeBuilder;
import kotlin.jvm.functions.Function1;
import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;

public final class AppointmentDetailsBuilder extends Builder<Appointment, AppointmentDetailsNode> {

  public final EventfulViewModel dependency;

  public AppointmentDetailsBuilder(EventfulViewModel dependency) {
    super(new Rib() {});
    this.dependency = dependency;
  }

  @Override
  protected AppointmentDetailsNode build(BuildParams<Appointment> buildParams) {
    // The sub-scope is keyed on this builder, so every instance resolved below comes from one
    // child scope that is released together with the node.
    Scope scope = dependency.getScope().openSubScope(this);
    AppointmentDetailsDependencies appointmentDetailsDependencies = new AppointmentDetailsDependencies();

    AppointmentAction operation = new AppointmentAction(
      buildParams.getPayload(),
      scope.getInstance(AppointmentRepository.class),
      scope.getInstance(CustomerRepository.class),
      scope.getInstance(MessageView.class),
      scope.getInstance(ErrorDelegate.class),
      scope.getInstance(AuthorizationFeature.class)
    );

    MapsNavigator navigator = scope.getInstance(MapsNavigator.class);
    CalendarEventCreator calendarCreator = scope.getInstance(CalendarEventCreator.class);
    AuthorizationFeature authFeature = scope.getInstance(AuthorizationFeature.class);
    AppointmentDetailsInteractor interactor = new AppointmentDetailsInteractor(
      buildParams,
      dependency.getState(),
      dependency.getEffects(),
      operation,
      authFeature,
      navigator,
      calendarCreator
    );

    // The assignment chain stores the router on the interactor and keeps a local reference for the
    // node; each child builder gets its own adapter, but all four share this scope and interactor.
    AppointmentDetailsRouter router = interactor.router = new AppointmentDetailsRouter(
      buildParams,
      appointmentDetailsDependencies.configuration,
      new AddPromoCodeBuilder(
        new AppointmentDetailsDependencies2(scope, interactor)
      ),
      new AddTipBuilder(
        new CancelFlowDependencies(scope, interactor)
      ),
      new RescheduleBuilder(
        new ModificationFlowDependencies(scope, interactor)
      ),
      new LanmeTecBuilder(
        new RecurringFlowDependencies(scope, interactor)
      )
    );

    // The view factory is invoked with a null argument, and its result is cast to a raw Function1,
    // which the node receives as its renderer.
    Function1 renderer = (Function1) appointmentDetailsDependencies.viewFactory
      .invoke(null);
    AppointmentDetailsNode builder2 =
      new AppointmentDetailsNode(buildParams, renderer, router, interactor);

    // Must follow node creation: closing the scope when the node is destroyed keeps objects from
    // this child scope from outliving the screen.
    LifecycleUtilExtensionKt.closeOnDestroy(scope, builder2);
    return builder2;
  }
}
