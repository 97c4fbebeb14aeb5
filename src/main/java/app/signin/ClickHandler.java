/*
 * A single View.OnClickListener shared by many screens. The type number given at construction
 * selects a case in onClick, and that case casts target to the class it expects before turning the
 * click into an action. Most cases push an event or wish into a view's relay or dispatch one to a
 * fragment. Others call a method, invoke a callback or forward the click, and types with no action
 * throw IllegalArgumentException.
 */
package app.signin;

import app.dortera.DorteRaFragment;
import app.dortera.DorteRaSendAction;

import android.view.View;

import app.dralero.ui.DraleRoFragment;

import app.booking.chooselocation2.BookingChooseLocationFragment;
import app.booking.chooselocation2.LocationSearchAction;

import lorviDor.LorviDorView;
import lorviDor.LorviDorViewStates;

import chooselocation.ChooseLocationView;

import app.booking.chooseservice.ServiceAdapter;
import app.booking.chooseservice.ServiceItemWrapper;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowFragment;
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo;
import com.privovik.squireui.inputs.PhoneInput;
import com.privovik.squireui.inputs.SquireDropdownInput;

import app.createaccount.CreateAccountViewImpl;

import kotlin.jvm.internal.Intrinsics;


import app.profile.view.ProfileViewImpl;

import refresh.RefreshableView;

import booking.reserveandpay.ReserveAndPayEvent;
import booking.reserveandpay.ReserveAndPayView;

import booking.chooseservice.ServiceSelectionView;

import booking.chooseservice.ServiceSelectionEvents;

import app.tip.CustomTipView;

import app.viewbinding.ContactFormBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Fixed at construction, it selects the branch of onClick, so a type paired with a target of
     * the wrong class throws ClassCastException on click.
     */
    public final int type;
    /**
     * The owner of the click, untyped here; its runtime class must match what the case for type
     * casts it to.
     */
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0 -> {
                final EmailSignInViewImpl owner = (EmailSignInViewImpl) target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Cancelled is emitted on the sign-in view's events relay, to be handled there
                // like any other view event.
                owner.events.accept(EmailSignInView.ViewEvent.Cancelled.INSTANCE);
                return;
            }

            case 1 -> {
                CreateAccountViewImpl this_ = (CreateAccountViewImpl) target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // Continue is pushed straight into the create-account relay as a feature wish, not
                // as a view event.
                this_.viewModelRelay.accept(CreateAccountFeature.Wish.Continue.INSTANCE);
                return;
            }

            case 2 -> {
                LorviDorView this_ = (LorviDorView) target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // Confirm is emitted on the view's events relay as a Selected state value.
                this_.events.accept(LorviDorViewStates.Selected.Confirm.INSTANCE);
                return;
            }

            case 3 -> {
                ChooseLocationView this_ = (ChooseLocationView) target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                unknownType();
                return;
            }

            case 4 -> {
                ServiceAdapter.ServiceViewHolder this_ = (ServiceAdapter.ServiceViewHolder) target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Function1<ServiceItemWrapper, Unit> onSelectClick = this_.onSelectClick;
                // A holder with no click callback ignores the click.
                if (onSelectClick != null) {
                    ServiceItemWrapper service = this_.getItem();
                    // The item must be bound before any click. Reading it unset throws
                    // UninitializedPropertyAccessException from the helper, so the throw null that
                    // follows is never reached.
                    if (service == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("service");
                        throw null;
                    }
                    onSelectClick.invoke(service);
                }
                return;
            }

            case 5 -> {
                ServiceSelectionView this_ = (ServiceSelectionView) target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // A tap on retry is sent as a Retry.Tapped event, to be handled like any other
                // view event.
                this_.events.accept(ServiceSelectionEvents.Retry.Tapped.INSTANCE);
                return;
            }

            case 6 -> {
                ReserveAndPayView this_ = (ReserveAndPayView) target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // The footer's pay tap is sent as a Pay event on the view's events relay.
                this_.events.accept(ReserveAndPayEvent.Footer.Pay.INSTANCE);
                return;
            }

            case 7 -> {
                ContactFormBinding this_ = (ContactFormBinding) target;
                Intrinsics.checkNotNullParameter(this_, "$this_apply");
                // The click is forwarded to the first child of the submit button, so that child's
                // own handler runs as if it had been tapped. The button needs at least one child,
                // or getChildAt returns null and the call fails.
                this_.submitButton.getChildAt(0).performClick();
                return;
            }

            case 8 -> {
                ProfileViewImpl this_ = (ProfileViewImpl) target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // Dismiss is pushed into the profile relay as a feature wish.
                this_.relay.accept(ProfileFeature.Wish.Dismiss.INSTANCE);
                return;
            }

            case 9 -> {
                DorteRaFragment this_ = (DorteRaFragment) target;
                DorteRaFragment.Companion companion = DorteRaFragment.Companion;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // Sending is delegated to a DorteRaSendAction built around the fragment and run at
                // once.
                new DorteRaSendAction(this_).invoke();
                return;
            }

            case 10 -> {
                BookingFlowFragment this_ = (BookingFlowFragment) target;
                BookingFlowFragment.Companion companion = BookingFlowFragment.Companion;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // The tap acts like the system back button on the hosting activity.
                this_.requireActivity().onBackPressed();
                return;
            }

            case 11 -> {
                final DraleRoFragment owner = (DraleRoFragment) target;
                final KProperty<Object>[] propertyDelegates = DraleRoFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The payment click carries elapsedRealtime, the milliseconds since boot, which
                // keeps counting through sleep and does not change when the wall clock is set.
                owner.dispatch(new DraleRo.Input.OnPaymentClicked(android.os.SystemClock.elapsedRealtime()));
                return;
            }

            case 12 -> {
                unknownType();
                return;
            }

            case 13 -> {
                final BookingChooseLocationFragment owner2 = (BookingChooseLocationFragment) target;
                final BookingChooseLocationFragment.Companion companion2 = BookingChooseLocationFragment.Companion;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                // Closing the location search is sent to the fragment as a Dismiss action.
                owner2.dispatch(LocationSearchAction.Dismiss.INSTANCE);
                return;
            }

            case 14 -> {
                final RefreshableView owner3 = (RefreshableView) target;
                final KProperty<Object>[] propertyDelegates2 = RefreshableView.propertyDelegates;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                // The view's refresh callback is invoked directly, with no event in between.
                owner3.onRefresh.invoke();
                return;
            }

            case 15 -> {
                PhoneInput this_ = (PhoneInput) target;
                int unset = PhoneInput.UNSET;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // Each tap toggles the country selector, opening it when closed and closing it
                // when open.
                this_.toggleCountrySelector();
                return;
            }

            case 16 -> {
                final SquireDropdownInput dropdownInput = (SquireDropdownInput) target;
                Intrinsics.checkNotNullParameter(dropdownInput, "this$0");
                // Opens the suggestion list of the inner input even before any text is typed.
                dropdownInput.getInput().showDropDown();
                return;
            }

            case 17 -> {
                unknownType();
                return;
            }

            case 18 -> {
                unknownType();
                return;
            }

            case 19 -> {
                unknownType();
                return;
            }

            default -> {
                // Types 17 and up are no call site of the app's (the shrunk build merged library
                // click lambdas in here): they throw.
                unknownType();
                return;
            }
        }
    }

    /** A type that no click listener of the app is made with. */
    private void unknownType() {
        // The message names the type, so type 12 gives "No click action of type 12".
        throw new IllegalArgumentException("No click action of type " + type);
    }
}
