/*
 * Builds the required-information child from a BuildContext. It copies the first name, last name,
 * phone and email from the router's RequiredInformation overlay configuration into
 * RequiredInformationBuildParams.
 */
package app.booking;

import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationBuildParams;
import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.badoo.ribs.core.builder.BuildContext;

public final class RequiredInformationInvoker extends Lambda implements Function1 {
    public final BookingRouter router;

    /**
     * Must be a Configuration.Overlay.RequiredInformation by the time invoke runs; otherwise each
     * cast throws ClassCastException.
     */
    public final BookingRouter.Configuration configuration;

    public RequiredInformationInvoker(BookingRouter router, BookingRouter.Configuration configuration) {
        super(1);
        this.router = router;
        this.configuration = configuration;
    }

    @Override
    public Object invoke(Object o) {
        BuildContext request = (BuildContext) o;
        Intrinsics.checkNotNullParameter(request, "it");
        // The four values are passed by position, so their order must match the
        // RequiredInformationBuildParams constructor: first name, last name, phone, email.
        return router.requiredInformationBuilder.build(request,
                new RequiredInformationBuildParams(
                        ((BookingRouter.Configuration.Overlay.RequiredInformation) configuration).firstName,
                        ((BookingRouter.Configuration.Overlay.RequiredInformation) configuration).lastName,
                        ((BookingRouter.Configuration.Overlay.RequiredInformation) configuration).phone,
                        ((BookingRouter.Configuration.Overlay.RequiredInformation) configuration).email
                ));
    }
}
