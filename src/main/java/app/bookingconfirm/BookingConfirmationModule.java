/*
 * Toothpick module that supplies the booking confirmation screen's dependencies. It reads the
 * screen's arguments through their property delegate and binds them as a fixed instance. It binds
 * each listener interface to a provider built around the screen. It also creates one UpdateChannel
 * and one OtpResultFlow, which every injection resolved through this module shares. The arguments
 * are read once, in the constructor, so the binding keeps whatever value the delegate returned at
 * that moment.
 */
package app.bookingconfirm;

import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow;

import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry;

import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex;

import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod;

import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation;

import com.privovik.squire.screens.booking_flow_v3.confirm.main.data.BookingConfirmationArgs;

import com.privovik.squire.screens.otp.OtpFlow;

import app.di.ChooseTimeProviders;

import app.di.PaymentProviders;

import kotlin.jvm.internal.Intrinsics;

import di.providers.ProvidesPrimaryProvider;

import di.providers.ProvidesSecondaryProvider;

import di.providers.ProvidesViewModelProvider;

public final class BookingConfirmationModule extends toothpick.config.Module {

  public BookingConfirmationModule(BookingConfirmationScreen bookingConfirmationScreen) {
    Intrinsics.checkNotNullParameter(bookingConfirmationScreen, "fragment");
    // delegatedProperties[0] is the property metadata the delegate takes. The cast below throws
    // ClassCastException if the delegate returns anything other than BookingConfirmationArgs.
    Object argsInstance =
        bookingConfirmationScreen.argsDelegate.getValue(bookingConfirmationScreen, BookingConfirmationScreen.delegatedProperties[0]);

    bind(BookingConfirmationArgs.class).toInstance((BookingConfirmationArgs) argsInstance);
    // Listeners are bound to provider instances rather than values, so each one comes from its
    // provider at injection time. The integer beside the screen is passed to the provider
    // unchanged.
    bind(BookingConfirmation.ResultListener.class).toProviderInstance(new ChooseTimeProviders(bookingConfirmationScreen, 4));
    bind(BribeVex.ResultListener.class).toProviderInstance(new ProvidesPrimaryProvider(bookingConfirmationScreen, 1));
    bind(CardEntry.Listener.class).toProviderInstance(new ProvidesSecondaryProvider(bookingConfirmationScreen, 1));
    bind(OtpFlow.CompletionListener.class).toProviderInstance(new ProvidesViewModelProvider(bookingConfirmationScreen, 2));
    bind(EditPaymentMethod.ParentListener.class).toProviderInstance(new PaymentProviders(bookingConfirmationScreen, 4));
    // A single instance bound with toInstance means that components injected through this module
    // reach the same channel object.
    BookingConfirmation.UpdateChannel updateChannel = new BookingConfirmation.UpdateChannel();
    bind(BookingConfirmation.UpdateChannel.class).toInstance(updateChannel);

    BookingConfirmationFlow.OtpResultFlow otpResultFlow = new BookingConfirmationFlow.OtpResultFlow();

    bind(BookingConfirmationFlow.OtpResultFlow.class).toInstance(otpResultFlow);
  }
}
