/*
 * Routes a View click to one of many screen actions chosen by an integer id fixed at construction,
 * so one listener class can serve many buttons. onClick casts the stored target to the type that
 * id expects, then does one of three things: it hands a singleton event to the target's accept or
 * send method, calls a method on it such as dismiss or toggleCountries, or opens the start drawer.
 * The id and target have to be chosen as a pair; a mismatch builds fine and fails with
 * ClassCastException only when the view is clicked. Ids 6, 9 and 20 throw
 * IllegalArgumentException. Any id without a case, including negatives and values above 28, falls
 * to the ServiceWidget branch.
 */
package app.addtip;

import app.mainflow.MainFlowDrawer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import dortera.DorteRaViewImpl;
import app.appointments.effects.AppointmentListFragment;
import app.barber.unlock.BookingLorviDorUnlockFragment;
import app.booking.BookingViewController;
import app.booking.ChooseLocationModel;
import app.booking.chooseservice.ChooseServiceUi;
import app.booking.chooseservice.ChooseServiceView;
import app.booking.payment.PaymentScreenView;
import app.booking.payment.Screen;
import app.dralero.ui.DraleRoFragment;
import app.choosetime.AppointmentContract;
import app.choosetime.AppointmentPicker;
import app.divider2.GeoPoint;
import app.profile.view.ProfileViewImpl;
import app.reschedule.RescheduleViewDelegate;
import app.reschedule.RescheduleViewModel;
import app.reviewprompt.ReviewPromptFragment;
import app.tip.CustomTipView;
import app.viewbinding.MainFlowBinding;
import garvarix.IxteNexViewImpl;
import raldafen.RaldaFenViewImpl;
import booking.barberinstagram.ui.BarberInstagramInfoFragment;
import booking.chooseCardSmall.ChooseCardSmallViewImpl;
import booking.paymentmethod.ui.EditPaymentMethodFragment;
import booking.reserveandpay.ContactFormEvent;
import booking.reserveandpay.ContactFormView;
import chooselocation.ChooseLocationView;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.ribs.auth_flow.garvarix.feature.IxteNexFeature;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import com.privovik.squire.screens.appointment_list.AppointmentList;
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo;
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock;
import com.privovik.squireui.inputs.SquirePhoneInput;
import com.privovik.squireui.widgets.ServiceWidget;
import onboarding.steps.OnboardingStepsStore;
import onboarding.steps.ui.OnboardingStepsView;
import lanmetec.LanmeTecScreen;
import ribs.signinphone.SignInPhonePresenter;
import ribs.signinphone.SignInPhoneView;
import app.signin.SignInFeature;

/**
 * Shared click listener; {@code id} selects which handler runs on {@code target}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is final, so one instance performs the same action on
     * every click.
     */
    public final int id;
    /**
     * Receiver of the action, held as Object and cast inside each branch; nothing checks its type
     * when the listener is built.
     */
    public final Object target;

    /**
     * Stores both values unchecked, target first and id second; a wrong pairing is only detected
     * by the cast in onClick.
     */
    public ActionClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    /**
     * The clicked view is ignored and everything the action needs comes from target, so one
     * instance could be attached to several views.
     */
    @Override
    public final void onClick(View view) {
        // Each case returns right after its action, so no case falls through into the next one.
        switch (this.id) {
            // Cases 0 and 1 send the same Confirm event from the two tip view types that
            // AddTipBuilder picks between by presentation mode.
            case 0:
                TipSelectorView tipSelectorView = (TipSelectorView) this.target;
                tipSelectorView.actions.accept(AddTipView.ViewEvent.Confirm.INSTANCE);
                return;
            case 1:
                TipSectionController tipSectionController = (TipSectionController) this.target;
                tipSectionController.events.accept(AddTipView.ViewEvent.Confirm.INSTANCE);
                return;
            case 2:
                RescheduleViewDelegate rescheduleViewDelegate = (RescheduleViewDelegate) this.target;
                rescheduleViewDelegate.events.accept(RescheduleViewModel.RescheduleAction.Load.INSTANCE);
                return;
            case 3:
                IxteNexViewImpl ixteNexViewImpl = (IxteNexViewImpl) this.target;
                ixteNexViewImpl.events.accept(IxteNexFeature.Wish.Login.INSTANCE);
                return;
            case 4:
                RaldaFenViewImpl raldaFenViewImpl = (RaldaFenViewImpl) this.target;
                raldaFenViewImpl.emitter.accept(SignInFeature.Wish.Phone.INSTANCE);
                return;
            case 5:
                SignInPhonePresenter signInPhonePresenter = (SignInPhonePresenter) this.target;
                signInPhonePresenter.events.accept(SignInPhoneView.SignInPhoneEvent.Continue.INSTANCE);
                return;
            case 6:
                // Id 6, like ids 9 and 20, has no handler and throws IllegalArgumentException
                // through unknownId.
                unknownId();
                return;
            case 7:
                DorteRaViewImpl dorteRaViewImpl = (DorteRaViewImpl) this.target;
                dorteRaViewImpl.presenter.onClose();
                return;
            case 8:
                BookingViewController bookingViewController = (BookingViewController) this.target;
                bookingViewController.subject.accept(ChooseLocationModel.Action.Load.INSTANCE);
                return;
            case 9:
                unknownId();
                return;
            case 10:
                ChooseCardSmallViewImpl chooseCardSmallViewImpl = (ChooseCardSmallViewImpl) this.target;
                chooseCardSmallViewImpl.overlayController.onClose();
                return;
            case 11:
                ChooseLocationView chooseLocationView = (ChooseLocationView) this.target;
                chooseLocationView.store.accept(ChooseLocationFeature.Wish.Dismiss.INSTANCE);
                return;
            case 12:
                ChooseServiceView chooseServiceView = (ChooseServiceView) this.target;
                chooseServiceView.actionSubject.accept(ChooseServiceUi.UiEvent.ProceedClicked.INSTANCE);
                return;
            case 13:
                AppointmentPicker appointmentPicker = (AppointmentPicker) this.target;
                appointmentPicker.events.accept(AppointmentContract.Event.Confirm.INSTANCE);
                return;
            case 14:
                PaymentScreenView promoCodeView = (PaymentScreenView) this.target;
                promoCodeView.events.accept(Screen.Effect.ApplyPromo.INSTANCE);
                return;
            case 15:
                LanmeTecScreen lanmeTecScreen = (LanmeTecScreen) this.target;
                lanmeTecScreen.events.accept(LanmeTecFeature.Wish.Confirm.INSTANCE);
                return;
            case 16:
                ContactFormView contactFormView = (ContactFormView) this.target;
                contactFormView.events.accept(ContactFormEvent.Action.Submit.INSTANCE);
                return;
            case 17:
                MainFlowBinding mainFlowBinding = (MainFlowBinding) this.target;
                // The drawer is looked up on each click, so a drawer view added or replaced after
                // the listener was created is still found.
                DrawerLayout drawerLayout = mainFlowBinding.drawerLayout;
                // 8388611 is Gravity.START
                View drawerView = MainFlowDrawer.findDrawerWithGravity(drawerLayout, 8388611);
                // Passing true animates the drawer sliding in rather than showing it at once.
                if (drawerView != null) {
                    drawerLayout.openDrawer(drawerView, true);
                    return;
                } else {
                    // A layout with no start-side drawer makes the click throw; the message shows
                    // the gravity as formatted by MainFlowDrawer.gravityToString.
                    throw new IllegalArgumentException("No drawer view found with gravity " + MainFlowDrawer.gravityToString(8388611));
                }
            case 18:
                ReviewPromptFragment reviewPromptFragment = (ReviewPromptFragment) this.target;
                reviewPromptFragment.dismiss();
                return;
            case 19:
                OnboardingStepsView onboardingStepsView = (OnboardingStepsView) this.target;
                onboardingStepsView.events.accept(OnboardingStepsStore.Wish.NextStepWish.INSTANCE);
                return;
            case 20:
                unknownId();
                return;
            case 21:
                ProfileViewImpl profileViewImpl = (ProfileViewImpl) this.target;
                profileViewImpl.relay.accept(ProfileFeature.Wish.Cancel.INSTANCE);
                return;
            case 22:
                AppointmentListFragment appointmentListFragment = (AppointmentListFragment) this.target;
                appointmentListFragment.send(AppointmentList.Msg.Back.INSTANCE);
                return;
            case 23:
                BarberInstagramInfoFragment barberInstagramInfoFragment = (BarberInstagramInfoFragment) this.target;
                barberInstagramInfoFragment.dismiss();
                return;
            case 24:
                DraleRoFragment draleRoFragment = (DraleRoFragment) this.target;
                // The click is stamped with SystemClock.elapsedRealtime, milliseconds since boot
                // that keep counting in deep sleep and do not jump when the wall clock is changed,
                // so the gap between two such stamps is meaningful.
                draleRoFragment.send(new DraleRo.Input.OnSelectTimeClicked(SystemClock.elapsedRealtime()));
                return;
            case 25:
                CustomTipView customTipView = (CustomTipView) this.target;
                // The callback from getOnClick is invoked with no null check, unlike the default
                // branch, so a CustomTipView needs its callback set before it can be clicked.
                customTipView.getOnClick().invoke();
                return;
            case 26:
                BookingLorviDorUnlockFragment bookingLorviDorUnlockFragment = (BookingLorviDorUnlockFragment) this.target;
                bookingLorviDorUnlockFragment.send(BookingLorviDorUnlock.Event.Submit.INSTANCE);
                return;
            case 27:
                EditPaymentMethodFragment editPaymentMethodFragment = (EditPaymentMethodFragment) this.target;
                editPaymentMethodFragment.dismiss();
                return;
            case 28:
                SquirePhoneInput squirePhoneInput = (SquirePhoneInput) this.target;
                // Same action as id 24 in ExtendedActionClickListener, which also toggles the
                // phone input's country list.
                squirePhoneInput.toggleCountries();
                return;
            default:
                // Every id outside the listed cases, 29 and above or negative, is treated as a
                // ServiceWidget click; pairing such an id with another target type throws
                // ClassCastException here.
                ServiceWidget serviceWidget = (ServiceWidget) this.target;
                Function1<GeoPoint, Unit> onInfoClickListener = serviceWidget.getOnInfoClickListener();
                // With no info listener set the click does nothing, and the widget's top-left
                // point is not even read.
                if (onInfoClickListener != null) {
                    onInfoClickListener.invoke(serviceWidget.getTopLeftPoint());
                }
                return;
        }
    }

    /**
     * An id that no click listener of the app is made with: ids 6, 9 and 20 send to screens that
     * this app does not have (required information, a RIB booking confirmation, a profile flow).
     */
    private void unknownId() {
        // The message carries the id, so a crash shows which binding used an id with no action.
        throw new IllegalArgumentException("No click action with id " + id);
    }
}
