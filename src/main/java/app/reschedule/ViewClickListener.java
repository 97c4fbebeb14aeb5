package app.reschedule;

import android.content.Context;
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
import app.choosetime.ChooseTimeView;
import app.choosetime.TimeChooserView;
import app.gallery2.GalleryViewImpl;
import app.profile.view.ProfileViewImpl;
import raldafen.RaldaFenViewImpl;
import app.signin.SignInFeature;
import booking.chooseCardSmall.ChooseCardSmallView;
import booking.chooseCardSmall.ChooseCardSmallViewImpl;
import booking.promo.PromoCodeFragment;
import booking.thankyou.BookingThankYouFragment;
import app.ui.bottomsheet.BaseBottomSheetFragment;
import lorviDor.LorviDorView;
import lorviDor.LorviDorViewModel;
import calbevel.CalbeVelViewImpl;
import dialogs.SimpleDialogFragment;
import onboarding.OnboardingStepView;
import onboardingfeature.OnboardingFeature;
import overlay.OverlayView;
import profileflow.ProfileFlowView;
import profileflowfeature.ProfileFlowFeature;
import splash.SplashView;
import ui.booking.confirmation.BindingResult;
import ui.booking.confirmation.ConfirmationViewModel;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature;
import com.privovik.squire.ribs.profile_flow.choose_picture.feature.ChoosePictureFeature;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo;
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding;
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment;
import io.intercom.android.sdk.helpcenter.component.HelpCenterUiComponentsKt;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import io.intercom.android.sdk.homescreen.ArticleSearchCardViewHolder;
import io.intercom.android.sdk.homescreen.NewConversationCardViewHolder;

import kotlin.jvm.functions.Function0;

/**
 * One click listener shared by many screens. The kind picks the branch and the type the target
 * must have. A mismatched target fails with ClassCastException only when the view is clicked, not
 * when the listener is built.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    /**
     * Target comes first, then kind. Kinds 0 to 28 each have their own branch, and any other value
     * falls through to the default.
     */
    public ViewClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The target is cast afresh on every click and is held strongly for as long as the view
        // keeps this listener.
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 is set on the reschedule button by RescheduleViewDelegate. It calls
                    // accept on the delegate's relay, so the delegate must be built with mask bit
                    // 2 set, or events is null and this throws.
                    RescheduleViewDelegate rescheduleView = (RescheduleViewDelegate) this.target;
                    rescheduleView.events.accept(RescheduleViewModel.RescheduleAction.Reschedule.INSTANCE);
                    return;
                }
            case 1:
                {
                    RaldaFenViewImpl raldaFenView = (RaldaFenViewImpl) this.target;
                    raldaFenView.emitter.accept(SignInFeature.Wish.ButtonClicked.INSTANCE);
                    return;
                }
            case 2:
                {
                    CalbeVelViewImpl secondStepView = (CalbeVelViewImpl) this.target;
                    secondStepView.submit();
                    return;
                }
            case 3:
                {
                    CollapsibleCardView cardView = (CollapsibleCardView) this.target;
                    Context context = cardView.androidView.getContext();
                    // Closes only when there was no keyboard to hide
                    if (!ViewUtils.hideKeyboard(context, cardView.androidView)) {
                        cardView.closeHandler.close();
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
                    BindingResult confirmationView = (BindingResult) this.target;
                    confirmationView.events.accept(ConfirmationViewModel.Event.ButtonClicked.INSTANCE);
                    return;
                }
            case 7:
                {
                    LorviDorView barberView = (LorviDorView) this.target;
                    // Sends a Select event carrying null rather than a chosen item.
                    barberView.events.accept(new LorviDorViewModel.Event.Select(null));
                    return;
                }
            case 8:
                {
                    ChooseCardSmallViewImpl cardSmallView = (ChooseCardSmallViewImpl) this.target;
                    cardSmallView.events.accept(ChooseCardSmallView.Event.ButtonClicked.INSTANCE);
                    return;
                }
            case 9:
                {
                    // Kinds 9 and 10 take different target types but emit the same ChooseTimeView
                    // ButtonClicked event.
                    TimeChooserView timeChooserView = (TimeChooserView) this.target;
                    timeChooserView.events.accept(ChooseTimeView.Event.ButtonClicked.INSTANCE);
                    return;
                }
            case 10:
                {
                    AppointmentPicker appointmentPicker = (AppointmentPicker) this.target;
                    appointmentPicker.events.accept(ChooseTimeView.Event.ButtonClicked.INSTANCE);
                    return;
                }
            case 11:
                {
                    OverlayView overlayView = (OverlayView) this.target;
                    overlayView.closeHandler.close();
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
                    GalleryViewImpl galleryView = (GalleryViewImpl) this.target;
                    galleryView.events.accept(ChoosePictureFeature.Wish.ButtonClicked.INSTANCE);
                    return;
                }
            case 15:
                {
                    OnboardingStepView onboardingView = (OnboardingStepView) this.target;
                    onboardingView.events.accept(OnboardingFeature.Wish.ButtonClicked.INSTANCE);
                    return;
                }
            case 16:
                {
                    ProfileFlowView profileFlowView = (ProfileFlowView) this.target;
                    profileFlowView.events.accept(ProfileFlowFeature.Wish.ButtonClicked.INSTANCE);
                    return;
                }
            case 17:
                {
                    ProfileViewImpl profileView = (ProfileViewImpl) this.target;
                    profileView.events.accept(ProfileFeature.Wish.ButtonClicked.INSTANCE);
                    return;
                }
            case 18:
                {
                    SplashView splashView = (SplashView) this.target;
                    splashView.onClick.invoke();
                    return;
                }
            case 19:
                {
                    AppointmentListFragment appointmentList = (AppointmentListFragment) this.target;
                    appointmentList.getNavigator().navigateBack();
                    return;
                }
            case 20:
                {
                    // The cast checks the concrete fragment type, though only the EffektFragment
                    // dispatch is used. Another EffektFragment passed as target fails here.
                    EffektFragment cartFragment = (DraleRoFragment) this.target;
                    cartFragment.dispatch(new DraleRo.Event.Proceed(0L, 1, null));
                    return;
                }
            case 21:
                {
                    // Kinds 21 and 22 both only dismiss, but each cast still demands its own
                    // concrete bottom sheet type.
                    BaseBottomSheetFragment promoCode = (PromoCodeFragment) this.target;
                    promoCode.dismiss();
                    return;
                }
            case 22:
                {
                    BaseBottomSheetFragment dialog = (SimpleDialogFragment) this.target;
                    dialog.dismiss();
                    return;
                }
            case 23:
                {
                    EffektFragment thankYou = (BookingThankYouFragment) this.target;
                    thankYou.dispatch(BookingThankYou.Event.Done.INSTANCE);
                    return;
                }
            case 24:
                // From kind 24 on, the click goes to a static method of the target's class along
                // with the clicked view. These target types come from the Stripe and Intercom
                // SDKs.
                InformationZoneView.b((InformationZoneView) this.target, view);
                return;
            case 25:
                ArticleFragment.h((ArticleFragment) this.target, view);
                return;
            case 26:
                // Kind 26 expects a Function0 as target, not a view or fragment.
                HelpCenterUiComponentsKt.a((Function0) this.target, view);
                return;
            case 27:
                // The target here is the activity's binding object, not the activity itself.
                IntercomArticleSearchActivity.k((IntercomActivityArticleSearchBinding) this.target, view);
                return;
            case 28:
                ArticleSearchCardViewHolder.a((ArticleSearchCardViewHolder) this.target, view);
                return;
            default:
                // Every kind outside 0 to 28 lands here, negative ones included. A mistyped kind
                // therefore fails with ClassCastException unless the target is a
                // NewConversationCardViewHolder.
                NewConversationCardViewHolder.a((NewConversationCardViewHolder) this.target, view);
                return;
        }
    }
}
