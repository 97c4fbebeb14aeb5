/*
 * Dispatches a click to a second set of screen actions by an integer id, in the same way as
 * ActionClickListener but with its own numbering. The same id therefore means different things in
 * the two classes: id 0 confirms the tip there and goes back here. onClick casts target to the
 * type the id expects. It then feeds a singleton or freshly built event to the target's accept or
 * send method, calls dismiss, or invokes the target directly when it is a Kotlin function. A
 * target of the wrong type shows up as ClassCastException on click. Ids 10 and 25 and above, and
 * negative ids, throw IllegalArgumentException; case 17 drops the click while its button is
 * disabled.
 */
package app.addtip;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.os.SystemClock;
import android.view.View;

import app.addcard.AddCardContract;
import app.addcard.CollapsibleCardView;
import app.barber.unlock.BookingLorviDorUnlockFragment;
import app.booking.BookingViewController;
import app.booking.ChooseLocationModel;
import app.dralero.ui.DraleRoFragment;
import app.tormemex.TormeMexViewImpl;
import app.dratevik.DrateVikViewHolder;
import app.mainflow.MainFlowContract2;
import app.mainflow.MainFlowView;
import app.permissions3.PermissionsFragment;
import app.profile.view.ProfileViewImpl;
import app.reviewprompt.ReviewPromptFragment;
import app.viewbinding.PermissionsRequestBinding;
import garvarix.IxteNexViewImpl;
import raldafen.RaldaFenViewImpl;
import booking.barberinstagram.ui.BarberInstagramInfoFragment;
import booking.chooseCardSmall.ChooseCardSmallEvent;
import booking.chooseCardSmall.ChooseCardSmallViewImpl;
import booking.confirm.BookingConfirmationFragment;
import booking.reserveandpay.ContactFormEvent;
import booking.reserveandpay.ContactFormView;
import chooselocation.ChooseLocationView;
import com.privovik.entities.Shop;
import com.privovik.features.permissions.Permissions;
import com.privovik.squire.ribs.auth_flow.garvarix.feature.IxteNexFeature;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature;
import com.privovik.squire.ribs.home_screen.main.review.ReviewPrompt;
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.DrateVikFeature;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature;
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.BookingLorviDorInstagramInfo;
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo;
import com.privovik.squireui.inputs.SquirePhoneInput;


import lanmetec.LanmeTecScreen;
import ribs.signinphone.SignInPhonePresenter;
import ribs.signinphone.SignInPhoneView;
import app.signin.SignInFeature;

/**
 * Shared click listener; {@code id} selects which handler runs on {@code target}.
 */
public final class ExtendedActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch; its meaning differs from the same number in ActionClickListener, so a
     * listener must be built with the class its id belongs to.
     */
    public final int id;
    /**
     * Cast inside each branch; for ids 11 and 21 the target is itself a Kotlin function rather
     * than a view.
     */
    public final Object target;

    public ExtendedActionClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    /**
     * The view argument is unused, as in ActionClickListener, so every input comes from target.
     */
    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                TipSelectorView tipSelectorView = (TipSelectorView) this.target;
                tipSelectorView.actions.accept(AddTipView.ViewEvent.Back.INSTANCE);
                return;
            case 1:
                IxteNexViewImpl ixteNexViewImpl = (IxteNexViewImpl) this.target;
                ixteNexViewImpl.events.accept(IxteNexFeature.Wish.Register.INSTANCE);
                return;
            case 2:
                RaldaFenViewImpl raldaFenViewImpl = (RaldaFenViewImpl) this.target;
                raldaFenViewImpl.emitter.accept(SignInFeature.Wish.Email.INSTANCE);
                return;
            case 3:
                SignInPhonePresenter signInPhonePresenter = (SignInPhonePresenter) this.target;
                signInPhonePresenter.events.accept(SignInPhoneView.SignInPhoneEvent.Back.INSTANCE);
                return;
            case 4:
                CollapsibleCardView collapsibleCardView = (CollapsibleCardView) this.target;
                // The card is read from the bound card view at click time, so the event carries
                // the card shown at that moment rather than the one present when the listener was
                // made.
                collapsibleCardView.events.accept(new AddCardContract.ViewEvent.CardSelected(collapsibleCardView.binding.cardView.getCard()));
                return;
            case 5:
                BookingViewController bookingViewController = (BookingViewController) this.target;
                bookingViewController.subject.accept(ChooseLocationModel.Action.Retry.INSTANCE);
                return;
            case 6:
                ChooseCardSmallViewImpl chooseCardSmallViewImpl = (ChooseCardSmallViewImpl) this.target;
                chooseCardSmallViewImpl.stateSubject.accept(ChooseCardSmallEvent.Action.Select.INSTANCE);
                return;
            case 7:
                ChooseLocationView chooseLocationView = (ChooseLocationView) this.target;
                chooseLocationView.store.accept(ChooseLocationFeature.Wish.Search.INSTANCE);
                return;
            case 8:
                LanmeTecScreen lanmeTecScreen = (LanmeTecScreen) this.target;
                lanmeTecScreen.events.accept(LanmeTecFeature.Wish.Back.INSTANCE);
                return;
            case 9:
                ContactFormView contactFormView = (ContactFormView) this.target;
                contactFormView.events.accept(ContactFormEvent.Action.Dismiss.INSTANCE);
                return;
            case 10:
                // Id 10 has no handler and throws through unknownId.
                unknownId();
                return;
            case 11:
                // A raw Function1 cast checks nothing about its parameter type, so a function
                // expecting something other than Shop fails with ClassCastException when invoked.
                Function1 listener = (Function1) this.target;
                // Shop built entirely from its default values
                listener.invoke(new Shop());
                return;
            case 12:
                MainFlowView mainFlowView = (MainFlowView) this.target;
                mainFlowView.events.accept(MainFlowContract2.Action.NavigateAccount.INSTANCE);
                return;
            case 13:
                ReviewPromptFragment reviewPromptFragment = (ReviewPromptFragment) this.target;
                reviewPromptFragment.send(ReviewPrompt.Msg.Positive.INSTANCE);
                return;
            case 14:
                DrateVikViewHolder drateVikViewHolder = (DrateVikViewHolder) this.target;
                drateVikViewHolder.eventStore.accept(DrateVikFeature.Wish.Save.INSTANCE);
                return;
            case 15:
                ProfileViewImpl profileViewImpl = (ProfileViewImpl) this.target;
                profileViewImpl.relay.accept(ProfileFeature.Wish.Close.INSTANCE);
                return;
            case 16:
                TormeMexViewImpl tormeMexViewImpl = (TormeMexViewImpl) this.target;
                tormeMexViewImpl.relay.accept(TormeMexFeature.Wish.Dismiss.INSTANCE);
                return;
            case 17:
                PermissionsRequestBinding permissionsRequestBinding = (PermissionsRequestBinding) this.target;
                // A disabled request button swallows the click, so this extra tap target cannot
                // get around the enabled state; callOnClick runs only the button's listener,
                // without performClick's sound or accessibility event.
                if (permissionsRequestBinding.requestButton.isEnabled()) {
                    permissionsRequestBinding.requestButton.callOnClick();
                    return;
                }
                return;
            case 18:
                BarberInstagramInfoFragment barberInstagramInfoFragment = (BarberInstagramInfoFragment) this.target;
                barberInstagramInfoFragment.send(BookingLorviDorInstagramInfo.Msg.Dismiss.INSTANCE);
                return;
            case 19:
                DraleRoFragment draleRoFragment = (DraleRoFragment) this.target;
                // Stamped with elapsedRealtime like the select-time click in ActionClickListener,
                // here for the next-available-time action.
                draleRoFragment.send(new DraleRo.Input.OnSelectNextAvailableTimeClicked(SystemClock.elapsedRealtime()));
                return;
            case 20:
                BookingLorviDorUnlockFragment bookingLorviDorUnlockFragment = (BookingLorviDorUnlockFragment) this.target;
                bookingLorviDorUnlockFragment.dismiss();
                return;
            case 21:
                Function0 onSearchClick = (Function0) this.target;
                // The target is the callback itself; whatever it returns is discarded.
                onSearchClick.invoke();
                return;
            case 22:
                BookingConfirmationFragment bookingConfirmationFragment = (BookingConfirmationFragment) this.target;
                bookingConfirmationFragment.dismiss();
                return;
            case 23:
                PermissionsFragment permissionsFragment = (PermissionsFragment) this.target;
                permissionsFragment.send(Permissions.Msg.Request.INSTANCE);
                return;
            case 24:
                SquirePhoneInput squirePhoneInput = (SquirePhoneInput) this.target;
                squirePhoneInput.toggleCountries();
                return;
            case 25:
                // Ids 25 to 27 end the same way as the default branch, with
                // IllegalArgumentException from unknownId.
                unknownId();
                return;
            case 26:
                unknownId();
                return;
            case 27:
                unknownId();
                return;
            default:
                // Negative ids and ids above 27 also end here.
                unknownId();
                return;
        }
    }

    /**
     * An id that no click listener of the app is made with: id 10 (a service list that this app
     * does not have) and ids 25 and up (the shrunk build merged the payment and help-centre
     * libraries' click lambdas in here).
     */
    private void unknownId() {
        // The same id may be valid in ActionClickListener, so the class in the stack trace tells
        // which numbering the failing id came from.
        throw new IllegalArgumentException("No click action with id " + id);
    }
}
