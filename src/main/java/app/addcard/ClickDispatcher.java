package app.addcard;

import android.content.Context;
import android.view.View;

import app.choosetime.AppointmentContract;
import app.choosetime.AppointmentPicker;
import app.choosetime.TimeChooserView;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.ribs.profile_flow.choose_picture.feature.ChoosePictureFeature;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo;
import com.privovik.squire.screens.otp.common.OtpCommon;
import com.privovik.squireui.inputs.PhoneInput;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment;
import io.intercom.android.sdk.helpcenter.collections.FullHelpCenterViewHolder;
import io.intercom.android.sdk.homescreen.HomeFragmentBase;

import lorviDor.LorviDorView;
import lorviDor.LorviDorViewStates;

import app.ui.NavigationBase;

import app.navigation.NavigationContract;

import app.profile.view.ProfileViewImpl;

import webviewer.WebViewerViewImpl;
import webviewer.WebViewerScreen;

import app.dralero.ui.DraleRoFragment;

import app.viewbinding.MainFlowBinding;

import app.cards.CardsFeatureEvents;
import app.cards.CardsView;

import app.editor.EditorView;

import app.gallery2.GalleryFeatureView;

import app.sheets.DismissibleSheetFragment;

import app.state.StateFragment;

import booking.reserveandpay.ReserveAndPayContract;
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature;

import app.ui.bottomsheet.BaseBottomSheetFragment2;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener shared by several screens; the type selects which target handles the click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * type must match the case written for the target's class. A mismatch fails with
     * ClassCastException only when the view is clicked.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any type not listed below, including negative values, falls to the default case and is
        // treated as a HomeFragmentBase.
        switch (this.type) {
            default: {
                HomeFragmentBase.i((HomeFragmentBase) this.target, view);
                return;
            }
            case 20: {
                FullHelpCenterViewHolder.a((FullHelpCenterViewHolder) this.target, view);
                return;
            }
            case 19: {
                ArticleFragment.m((ArticleFragment) this.target, view);
                return;
            }
            case 18: {
                IntercomCarouselActivity.k((IntercomCarouselActivity) this.target, view);
                return;
            }
            case 17: {
                InformationZoneView.c((InformationZoneView) this.target, view);
                return;
            }
            case 16: {
                BaseSheetActivity.r((BaseSheetActivity) this.target, view);
                return;
            }
            case 15: {
                PhoneInput phoneInput = (PhoneInput) this.target;
                Intrinsics.checkNotNullParameter(phoneInput, "this$0");
                phoneInput.handleClick();
                return;
            }
            case 14: {
                // The target must be a StateFragment, which is then dispatched a ResendCode
                // message.
                EffektFragment stateFragment = (StateFragment) this.target;
                Intrinsics.checkNotNullParameter(stateFragment, "this$0");
                stateFragment.dispatch(OtpCommon.Msg.ResendCode.INSTANCE);
                return;
            }
            case 13: {
                // Dismisses the sheet. The target must be a DismissibleSheetFragment.
                BaseBottomSheetFragment2 sheetFragment = (DismissibleSheetFragment) this.target;
                Intrinsics.checkNotNullParameter(sheetFragment, "this$0");
                sheetFragment.dismiss();
                return;
            }
            case 12: {
                // The cart deletion is dispatched to the booking cart fragment.
                EffektFragment draleRoFragment = (DraleRoFragment) this.target;
                Intrinsics.checkNotNullParameter(draleRoFragment, "this$0");
                draleRoFragment.dispatch(new DraleRo.Input.OnDeleteCart(0L, 1, null));
                return;
            }
            case 11: {
                WebViewerViewImpl webViewerView = (WebViewerViewImpl) this.target;
                Intrinsics.checkNotNullParameter(webViewerView, "this$0");
                // Cases 1 to 6, 8, 10 and 11 each push their screen's ButtonClicked event into the
                // target's events.
                webViewerView.events.accept(WebViewerScreen.Event.ButtonClicked.INSTANCE);
                return;
            }
            case 10: {
                ProfileViewImpl profileView = (ProfileViewImpl) this.target;
                Intrinsics.checkNotNullParameter(profileView, "this$0");
                profileView.events.accept(ProfileFeature.Wish.ButtonClicked.INSTANCE);
                return;
            }
            case 9: {
                EditorView editorView = (EditorView) this.target;
                Intrinsics.checkNotNullParameter(editorView, "this$0");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // The close handler runs only when hideKeyboard returns false.
                if (!ViewUtils.hideKeyboard(context, view)) {
                    editorView.closeHandler.onClose();
                }
                return;
            }
            case 8: {
                GalleryFeatureView galleryFeatureView = (GalleryFeatureView) this.target;
                Intrinsics.checkNotNullParameter(galleryFeatureView, "this$0");
                galleryFeatureView.events.accept(ChoosePictureFeature.Wish.ButtonClicked.INSTANCE);
                return;
            }
            case 7: {
                MainFlowBinding mainFlowBinding = (MainFlowBinding) this.target;
                Intrinsics.checkNotNullParameter(mainFlowBinding, "$this_apply");
                // Collapses the panel instead of emitting an event.
                mainFlowBinding.panel.setExpanded(false);
                return;
            }
            case 6: {
                CardsView cardsView = (CardsView) this.target;
                Intrinsics.checkNotNullParameter(cardsView, "this$0");
                cardsView.events.accept(CardsFeatureEvents.Event.ButtonClicked.INSTANCE);
                return;
            }
            case 5: {
                ReserveAndPayFeature reserveAndPayFeature = (ReserveAndPayFeature) this.target;
                Intrinsics.checkNotNullParameter(reserveAndPayFeature, "this$0");
                reserveAndPayFeature.events.accept(ReserveAndPayContract.Event.ButtonClicked.INSTANCE);
                return;
            }
            case 4: {
                NavigationBase navigationBase = (NavigationBase) this.target;
                Intrinsics.checkNotNullParameter(navigationBase, "this$0");
                navigationBase.events.accept(NavigationContract.Event.ButtonClicked.INSTANCE);
                return;
            }
            case 3: {
                // Cases 3 and 2 emit the same AppointmentContract ButtonClicked event from two
                // different views.
                AppointmentPicker appointmentPicker = (AppointmentPicker) this.target;
                Intrinsics.checkNotNullParameter(appointmentPicker, "this$0");
                appointmentPicker.events.accept(AppointmentContract.Event.ButtonClicked.INSTANCE);
                return;
            }
            case 2: {
                TimeChooserView timeChooserView = (TimeChooserView) this.target;
                Intrinsics.checkNotNullParameter(timeChooserView, "this$0");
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
                Context context = cardView.androidView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "androidView.context");
                // Unlike case 9, this close always happens, whatever hideKeyboard returns. The
                // keyboard is hidden first.
                ViewUtils.hideKeyboard(context, cardView.androidView);
                cardView.closeHandler.onClose();
                return;
            }
        }
    }
}
