/*
 * Builds the dependency scope for one booking flow screen from its hosting fragment. It binds the
 * fragment's flow arguments, a provider instance for each step's parent listener, and one new
 * instance of each shared state, step, overlay and channel holder. Because the holders are bound
 * with toInstance, every injection from this scope receives the same object, so the steps injected
 * here share that state. All bindings are made in the constructor; nothing else needs to be
 * called.
 */
package app.booking.mappers;

import app.di.BookingProviders;
import app.di.PaymentProviders;
import com.privovik.squire.screens.booking_flow_v3.choose_service.ParentListener;
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa;
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowFragment;
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs;
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo;
import com.privovik.squire.screens.booking_flow_v3.cart.promo.BookingPromoCode;
import com.privovik.squire.screens.booking_flow_v3.choose_barber.BookingLorviDorFlow;
import com.privovik.squire.screens.booking_flow_v3.choose_location.flow.BookingChooseLocationFlow;
import com.privovik.squire.screens.booking_flow_v3.choose_time.BookingChooseTimeFlow;
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow;
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing;
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou;
import kotlin.jvm.internal.Intrinsics;
import toothpick.config.Module;
import ui.booking.BookingStepFlow;
import ui.booking.OverlayStateFlow;

public final class BookingFlowModule extends Module {
    public BookingFlowModule(BookingFlowFragment fragment) {
        // A null fragment fails here, before any binding reads from it.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The argument object is fetched once, at module construction; the binding keeps that
        // reference even if the fragment later returns another.
        bind(BookingFlowArgs.class)
                .toInstance(fragment.getBookingFlowArgs());

        // Four provider classes are each bound twice, once with 0 and once with 1 (this one again
        // for BookingProcessing below). PaymentProviders and BookingProviders get 2.
        bind(BookingChooseLocationFlow.ParentListener.class).toProviderInstance(new LocationOrProcessingProvider(fragment, 0));
        bind(BookingLorviDorFlow.BarberListener.class).toProviderInstance(new BarberOrCartProvider(fragment, 0));
        bind(ParentListener.class).toProviderInstance(new RepositoryOrThankYouProvider(fragment, 0));
        bind(BookingChooseTimeFlow.ParentListener.class).toProviderInstance(new TimeOrPromoProvider(fragment, 0));
        bind(BookingDorteRa.ParentListener.class).toProviderInstance(new PaymentProviders(fragment, 2));
        bind(BookingConfirmationFlow.ParentListener.class).toProviderInstance(new BookingProviders(fragment, 2));
        bind(BookingProcessing.ParentListener.class).toProviderInstance(new LocationOrProcessingProvider(fragment, 1));
        bind(DraleRo.ParentListener.class).toProviderInstance(new BarberOrCartProvider(fragment, 1));

        bind(BookingThankYou.ParentListener.class).toProviderInstance(new RepositoryOrThankYouProvider(fragment, 1));
        bind(BookingPromoCode.PromoListener.class).toProviderInstance(new TimeOrPromoProvider(fragment, 1));

        // Each holder is created once per module, so all injections in this scope share it; a
        // module built for a new fragment gets fresh holders.
        bind(BookingFlow.BookingState.class).toInstance(new BookingFlow.BookingState());
        bind(DraleRo.ActionFlow.class).toInstance(new DraleRo.ActionFlow());
        bind(BookingPromoCode.MessageChannel.class).toInstance(new BookingPromoCode.MessageChannel());
        bind(BookingStepFlow.class).toInstance(new BookingStepFlow());
        bind(OverlayStateFlow.class).toInstance(new OverlayStateFlow());
        bind(BookingProcessing.Inputs.class).toInstance(new BookingProcessing.Inputs());

        bind(BookingThankYou.Inputs.class).toInstance(new BookingThankYou.Inputs());
        bind(BookingConfirmationFlow.SignalChannel.class).toInstance(new BookingConfirmationFlow.SignalChannel());
    }
}
