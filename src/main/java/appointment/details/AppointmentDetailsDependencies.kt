/*
 * Bundles the defaults for the appointment details screen: a DefaultAppointmentDetailsViewFactory
 * and a top-edge slide transition handler whose predicate checks each router event's configuration
 * type.
 */
package appointment.details

import com.badoo.ribs.core.routing.transition.effect.Gravity as Edge
import com.badoo.ribs.core.routing.transition.TransitionElement as RouterEvent
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler as AnchorConstraintList
import com.badoo.ribs.core.routing.transition.handler.Slider as EdgeAnchorConstraintList
import app.view.AppointmentDetailsViewFactory
import app.view.impl.DefaultAppointmentDetailsViewFactory
import com.privovik.squire.ribs.appointment_details_flow.appointment_details.AppointmentDetailsRouter.Configuration

class AppointmentDetailsDependencies(
    @JvmField val viewFactory: AppointmentDetailsViewFactory = DefaultAppointmentDetailsViewFactory(),
    // Anchored to the top edge; only applies to overlays and the reschedule content.
    @JvmField val configuration: AnchorConstraintList<Configuration>? = EdgeAnchorConstraintList(Edge.TOP) { event: RouterEvent<out Configuration> ->
        event.configuration is Configuration.Overlay ||
            event.configuration is Configuration.Content.Reschedule
    }
)
