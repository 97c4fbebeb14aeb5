/*
 * One OnClickListener class shared by many screens: the kind fixed at construction chooses which
 * case of onClick runs, and target is cast to the type that case expects. Many cases push a fixed
 * event or wish into the target's relay, while others call a method on it to continue, retry,
 * navigate back, send a message or dismiss. Kinds without an action end in unknownKind, which
 * throws IllegalArgumentException. Kind and target are never checked against each other when the
 * listener is built, so a target of the wrong type fails with ClassCastException only when
 * clicked.
 */
package app.reschedule;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import dortera.DorteRaViewImpl;
import app.addcard.CollapsibleCardView;
import app.appointments.effects.AppointmentListFragment;
import app.booking.BookingViewController;
import app.booking.ChooseLocationModel;
import app.booking.payment.PaymentView;
import app.booking.payment.PaymentViewImpl;
import app.dralero.ui.DraleRoFragment;
import app.cards.CardsView;
import app.choosetime.AppointmentPicker;
import app.choosetime.AppointmentContract;
import app.choosetime.TimeChooserView;
import app.profile.view.ProfileViewImpl;
import raldafen.RaldaFenViewImpl;
import app.signin.SignInFeature;
import booking.chooseCardSmall.ChooseCardSmallView;
import booking.chooseCardSmall.ChooseCardSmallViewImpl;
import booking.promo.PromoCodeFragment;
import booking.thankyou.BookingThankYouFragment;
import app.ui.bottomsheet.BaseBottomSheetFragment;
import lorviDor.LorviDorView;
import lorviDor.LorviDorViewStates;
import calbevel.CalbeVelViewImpl;
import splash.SplashView;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo;
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou;


import kotlin.jvm.functions.Function0;

public final class ViewClickListener implements View.OnClickListener {

    /**
     * Cast anew on each click to the type that the kind's case expects.
     */
    public final Object target;
    /**
     * Selects the case in onClick. For example, RescheduleViewDelegate builds kind 0 for its
     * reschedule button.
     */
    public final int kind;

    public ViewClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Each case performs a single action and returns, so no case falls through to the next.
        switch (this.kind) {
            case 0:
                {
                    RescheduleViewDelegate rescheduleView = (RescheduleViewDelegate) this.target;
                    // Goes into the same relay that RescheduleViewDelegate.subscribe exposes,
                    // alongside Back, Load and Submit.
                    rescheduleView.events.accept(RescheduleViewModel.RescheduleAction.Reschedule.INSTANCE);
                    return;
                }
            case 1:
                {
                    RaldaFenViewImpl raldaFenView = (RaldaFenViewImpl) this.target;
                    // The sign-in wish is emitted through the view's emitter relay, not through a
                    // method call.
                    raldaFenView.emitter.accept(SignInFeature.Wish.ButtonClicked.INSTANCE);
                    return;
                }
            case 2:
                {
                    CalbeVelViewImpl secondStepView = (CalbeVelViewImpl) this.target;
                    // This case delegates to the view's own method instead of emitting an event.
                    secondStepView.onContinueClicked();
                    return;
                }
            case 3:
                {
                    CollapsibleCardView cardView = (CollapsibleCardView) this.target;
                    // The keyboard is hidden using the card view's own context and view. With the
                    // keyboard open, the first tap only hides it and a later tap closes the card.
                    Context context = cardView.androidView.getContext();
                    // Closes only when there was no keyboard to hide
                    if (!ViewUtils.hideKeyboard(context, cardView.androidView)) {
                        cardView.cardAnimator.close();
                    }
                    return;
                }
            case 4:
                {
                    DorteRaViewImpl agreementView = (DorteRaViewImpl) this.target;
                    agreementView.events.accept(DorteRaFeature.Wish.ButtonClicked.INSTANCE);
                    return;
                }
            case 5:
                {
                    BookingViewController bookingView = (BookingViewController) this.target;
                    bookingView.subject.accept(ChooseLocationModel.Action.Retry.INSTANCE);
                    return;
                }
            case 6:
                {
                    // Kind 6 has no action and always throws.
                    unknownKind();
                    return;
                }
            case 7:
                {
                    LorviDorView barberView = (LorviDorView) this.target;
                    // A new Dismissed event with a null argument is created on each click.
                    barberView.events.accept(new LorviDorViewStates.Event.Dismissed(null));
                    return;
                }
            case 8:
                {
                    ChooseCardSmallViewImpl cardSmallView = (ChooseCardSmallViewImpl) this.target;
                    cardSmallView.stateSubject.accept(ChooseCardSmallView.Event.ButtonClicked.INSTANCE);
                    return;
                }
            case 9:
                {
                    // Kinds 9 and 10 take different target types but emit the same ChooseTimeView
                    // Close event: the time chooser's X and the old time step's back.
                    TimeChooserView timeChooserView = (TimeChooserView) this.target;
                    timeChooserView.events.accept(AppointmentContract.Event.Close.INSTANCE);
                    return;
                }
            case 10:
                {
                    AppointmentPicker appointmentPicker = (AppointmentPicker) this.target;
                    appointmentPicker.events.accept(AppointmentContract.Event.Close.INSTANCE);
                    return;
                }
            case 11:
                {
                    // Kinds 11 and 14 to 16 below throw in the same way as kind 6.
                    unknownKind();
                    return;
                }
            case 12:
                {
                    PaymentViewImpl paymentView = (PaymentViewImpl) this.target;
                    paymentView.events.accept(PaymentView.Event.ButtonClicked.INSTANCE);
                    return;
                }
            case 13:
                {
                    CardsView cardsView = (CardsView) this.target;
                    cardsView.events.accept(CardsView.Event.ButtonClicked.INSTANCE);
                    return;
                }
            case 14:
                {
                    unknownKind();
                    return;
                }
            case 15:
                {
                    unknownKind();
                    return;
                }
            case 16:
                {
                    unknownKind();
                    return;
                }
            case 17:
                {
                    ProfileViewImpl profileView = (ProfileViewImpl) this.target;
                    // Discard is pushed into the profile view's relay, so whatever subscribes to
                    // it decides what is discarded.
                    profileView.relay.accept(ProfileFeature.Wish.Discard.INSTANCE);
                    return;
                }
            case 18:
                {
                    SplashView splashView = (SplashView) this.target;
                    // onRetry is a function the view holds; it is invoked with no arguments.
                    splashView.onRetry.invoke();
                    return;
                }
            case 19:
                {
                    AppointmentListFragment appointmentList = (AppointmentListFragment) this.target;
                    // Back navigation is left to the fragment's navigator.
                    appointmentList.getNavigator().navigateBack();
                    return;
                }
            case 20:
                {
                    // The cast checks for DraleRoFragment, but only EffektFragment's send is used.
                    EffektFragment cartFragment = (DraleRoFragment) this.target;
                    // The timestamp comes from SystemClock.elapsedRealtime, in milliseconds since
                    // boot, which wall-clock changes do not affect; it is taken at click time.
                    cartFragment.send(new DraleRo.Input.OnConfirmationClicked(SystemClock.elapsedRealtime()));
                    return;
                }
            case 21:
                {
                    // Only PromoCodeFragment targets pass this cast, while kind 22 accepts any
                    // BaseBottomSheetFragment for the same dismiss.
                    BaseBottomSheetFragment promoCode = (PromoCodeFragment) this.target;
                    promoCode.dismiss();
                    return;
                }
            case 22:
                {
                    BaseBottomSheetFragment dialog = (BaseBottomSheetFragment) this.target;
                    dialog.dismiss();
                    return;
                }
            case 23:
                {
                    EffektFragment thankYou = (BookingThankYouFragment) this.target;
                    // The thank-you screen is closed by sending its Dismiss message instead of
                    // dismissing the fragment directly.
                    thankYou.send(BookingThankYou.Msg.Dismiss.INSTANCE);
                    return;
                }
            case 24:
                // Kinds 24 to 28 and every value without a case reach the same exception.
                unknownKind();
                return;
            case 25:
                unknownKind();
                return;
            case 26:
                unknownKind();
                return;
            case 27:
                unknownKind();
                return;
            case 28:
                unknownKind();
                return;
            default:
                unknownKind();
                return;
        }
    }

    /**
     * A kind that no click listener of the app is made with: kinds 6, 11 and 14 to 16 (screens
     * that this app does not have) and kinds 24 and up (the shrunk build merged the click lambdas
     * of the payment and help-centre libraries in here).
     */
    private void unknownKind() {
        // The message carries the kind: kind 6, for example, gives "No click action of kind 6".
        throw new IllegalArgumentException("No click action of kind " + kind);
    }
}
