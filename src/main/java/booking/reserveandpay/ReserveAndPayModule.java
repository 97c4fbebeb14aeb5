/*
 * Configures a Toothpick module from reserve-and-pay build parameters when invoked with that
 * module, and returns Unit.
 */
package booking.reserveandpay;

import com.privovik.squire.data.features.booking.ReservationMode;
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.ReserveAndPayBuilder;

import booking.reserveandpay.GiftCardCoversTotalState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import toothpick.config.Module;
import com.badoo.ribs.core.builder.BuildParams;

public final class ReserveAndPayModule extends Lambda implements Function1 {
    public final BuildParams<ReserveAndPayBuilder.Params> buildParams;

    @Override
    public Object invoke(Object o) {
        Module module = (Module) o;
        // The payload is read on each invocation, so each call binds a new
        // GiftCardCoversTotalState. It is bound under the name giftCardCoversTotal, so injection
        // points must request that name to receive it.
        module.bind(GiftCardCoversTotalState.class).withName("giftCardCoversTotal")
                .toInstance(new GiftCardCoversTotalState(buildParams.getPayload().getCoversTotal()));
        // ReservationMode is bound without a name, directly to the payload's mode instance.
        module.bind(ReservationMode.class).toInstance(buildParams.getPayload().getReservationMode());
        return Unit.INSTANCE;
    }

    public ReserveAndPayModule(BuildParams<ReserveAndPayBuilder.Params> buildParams) {
        // Arity 1 matches the single Module argument that invoke casts.
        super(1);
        this.buildParams = buildParams;
    }
}
