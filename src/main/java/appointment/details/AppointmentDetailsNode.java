/*
 * Builds the appointment details node from its build parameters, a factory that makes a
 * CheckoutState view from a parent ViewGroup, the router and the interactor.
 */
package appointment.details;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;

import android.view.ViewGroup;

import com.privovik.entities.Appointment;
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsRouter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentDetailsNode extends Node<CheckoutState> {

   public AppointmentDetailsNode(BuildParams<Appointment> buildParams, Function1<? super ViewGroup, ? extends CheckoutState> viewFactory, AppointmentDetailsRouter router, AppointmentDetailsInteractor interactor) {
      // Unlike the other arguments, viewFactory gets no null check here.
      super(buildParams, viewFactory, router, interactor);
      Intrinsics.checkNotNullParameter(buildParams, "buildParams");
      Intrinsics.checkNotNullParameter(router, "router");
      Intrinsics.checkNotNullParameter(interactor, "interactor");
   }
}
