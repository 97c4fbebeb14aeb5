/*
 * Routes clicks from several screens through one listener class. Each instance holds a target
 * object and a type code fixed at construction, and onClick casts the target to the class that the
 * type expects before acting. Six cases push a singleton event into the target's events relay. The
 * others call a method on the target, send a timestamped input, collapse an app bar or close a
 * card. Type and target must match: a wrong pairing fails with ClassCastException at click time,
 * not when the listener is created.
 */
package app.addcard;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import app.choosetime.AppointmentContract;
import app.choosetime.AppointmentPicker;
import app.choosetime.TimeChooserView;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo;
import com.privovik.squireui.inputs.PhoneInput;


import lorviDor.LorviDorView;
import lorviDor.LorviDorViewStates;



import app.profile.view.ProfileViewImpl;

import webviewer.WebViewerViewImpl;
import webviewer.WebViewerScreen;

import app.dralero.ui.DraleRoFragment;

import app.viewbinding.MainFlowBinding;

import app.cards.CardsFeatureEvents;
import app.cards.CardsView;





import booking.reserveandpay.ReserveAndPayContract;
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature;


import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener shared by several screens; the type selects which target handles the click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch case; being final, a listener's behavior never changes after
     * construction.
     */
    public final int type;
    /**
     * Declared as Object so one class can serve every screen; each case casts it.
     */
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any type not listed below does nothing. The shrinker had merged library click lambdas
        // (Intercom, Stripe) and screens this app does not have into this class; only the app's
        // own cases are kept.
        switch (this.type) {
            case 15: {
                PhoneInput phoneInput = (PhoneInput) this.target;
                // A null target is rejected here, before any handling.
                Intrinsics.checkNotNullParameter(phoneInput, "this$0");
                phoneInput.handleClick();
                return;
            }
            case 12: {
                // The target is cast to DraleRoFragment but used through the EffektFragment type,
                // which provides send.
                EffektFragment draleRoFragment = (DraleRoFragment) this.target;
                Intrinsics.checkNotNullParameter(draleRoFragment, "this$0");
                // elapsedRealtime counts milliseconds since boot and is unaffected by wall-clock
                // changes; for example, 3600000 means one hour after boot.
                draleRoFragment.send(new DraleRo.Input.OnDeleteCart(SystemClock.elapsedRealtime()));
                return;
            }
            case 11: {
                WebViewerViewImpl webViewerView = (WebViewerViewImpl) this.target;
                Intrinsics.checkNotNullParameter(webViewerView, "this$0");
                // Cases 1 to 6 and 8 each push their screen's ButtonClicked event into the
                // target's events.
                webViewerView.events.accept(WebViewerScreen.Event.Close.INSTANCE);
                return;
            }
            case 10: {
                ProfileViewImpl profileView = (ProfileViewImpl) this.target;
                Intrinsics.checkNotNullParameter(profileView, "this$0");
                // The click asks the profile feature to request storage permission rather than
                // requesting the permission directly.
                profileView.relay.accept(ProfileFeature.Wish.RequestStoragePermission.INSTANCE);
                return;
            }
            case 7: {
                MainFlowBinding mainFlowBinding = (MainFlowBinding) this.target;
                Intrinsics.checkNotNullParameter(mainFlowBinding, "$this_apply");
                // Here the target is a binding, not a view; passing false collapses its app bar.
                mainFlowBinding.appBar.setExpanded(false);
                return;
            }
            case 6: {
                CardsView cardsView = (CardsView) this.target;
                Intrinsics.checkNotNullParameter(cardsView, "this$0");
                cardsView.events.accept(CardsFeatureEvents.Event.ButtonClicked.INSTANCE);
                return;
            }
            case 5: {
                booking.reserveandpay.ReserveAndPayView reserveAndPayFeature = (booking.reserveandpay.ReserveAndPayView) this.target;
                Intrinsics.checkNotNullParameter(reserveAndPayFeature, "this$0");
                reserveAndPayFeature.events.accept(ReserveAndPayContract.Event.ButtonClicked.INSTANCE);
                return;
            }
            case 3: {
                AppointmentPicker appointmentPicker = (AppointmentPicker) this.target;
                Intrinsics.checkNotNullParameter(appointmentPicker, "this$0");
                appointmentPicker.events.accept(AppointmentContract.Event.ButtonClicked.INSTANCE);
                return;
            }
            case 2: {
                TimeChooserView timeChooserView = (TimeChooserView) this.target;
                Intrinsics.checkNotNullParameter(timeChooserView, "this$0");
                // Cases 3 and 2 send the same AppointmentContract event from two different view
                // types.
                timeChooserView.events.accept(AppointmentContract.Event.ButtonClicked.INSTANCE);
                return;
            }
            case 1: {
                LorviDorView lorviDorView = (LorviDorView) this.target;
                Intrinsics.checkNotNullParameter(lorviDorView, "this$0");
                lorviDorView.events.accept(LorviDorViewStates.Event.ButtonClicked.INSTANCE);
                return;
            }
            case 0: {
                CollapsibleCardView cardView = (CollapsibleCardView) this.target;
                Intrinsics.checkNotNullParameter(cardView, "this$0");
                // hideKeyboard needs a context, which is taken from the card's own androidView.
                Context context = cardView.androidView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "androidView.context");
                // The keyboard is hidden before the close handler runs, so the handler starts with
                // the keyboard already dismissed.
                ViewUtils.hideKeyboard(context, cardView.androidView);
                cardView.closeHandler.onClose();
                return;
            }
        }
    }
}
