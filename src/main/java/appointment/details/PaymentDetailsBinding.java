/*
 * Holds each view of the appointment details layout in a final field, so the details view reaches
 * them without lookups. The constructor stores every argument in the field of the same name. It
 * then points nine alias fields at views it already holds, so it needs no extra arguments, and
 * each alias and its original are one object. A visibility or text change through either name
 * reaches the same view. getRoot hands back the outer FrameLayout.
 */
package appointment.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.privovik.squire.ribs.ui.RowAction;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.rows.RowInput;
import com.privovik.squireui.rows.RowPayment;

/**
 * View binding of rib_appointment_details, made by RibAppointmentDetailsInflater. The details view
 * also reads some views under the names of the checkout layout's binding; those fields hold the
 * same views as the layout's own (nameRow is barber, and so on).
 */
public final class PaymentDetailsBinding implements ViewBinding {
  /**
   * This is the outer FrameLayout that getRoot returns. It is distinct from ribRoot and
   * ribBookingDetails, which are separate ConstraintLayout fields.
   */
  public final @NonNull FrameLayout root;
  /**
   * addPromoCode is a text view, while promoCode is a separate RowInput row.
   */
  public final @NonNull MaterialTextView addPromoCode;
  public final @NonNull MaterialTextView addToCalendar;
  public final @NonNull RowInput barber;
  public final @NonNull View bottomSheetScrim;
  public final @NonNull RowAction cancel;
  public final @NonNull CardView cancelCard;
  public final @NonNull CloseButton cancelClose;
  public final @NonNull MaterialTextView cancelConfirmation;
  public final @NonNull OutlineButton cancelNo;
  /**
   * This is one of two ProcessingIndicator fields, processing being the other, so a caller must
   * pick the right one.
   */
  public final @NonNull ProcessingIndicator cancelProcessing;
  public final @NonNull PrimaryButton cancelYes;
  public final @NonNull CloseButton close;
  public final @NonNull MaterialTextView confirmationLabel;
  public final @NonNull MaterialTextView confirmationValue;
  public final @NonNull View divider1;
  public final @NonNull View divider2;
  public final @NonNull View divider3;
  public final @NonNull View divider4;
  public final @NonNull View divider5;
  public final @NonNull View dividerGiftCard;
  /**
   * giftCard and payment are both RowPayment views, matching the state's two nullable payment
   * sources.
   */
  public final @NonNull RowPayment giftCard;
  public final @NonNull AppCompatImageView map;
  public final @NonNull RowInput membershipDiscounts;
  public final @NonNull RowPayment payment;
  public final @NonNull ProcessingIndicator processing;
  public final @NonNull RowInput promoCode;
  public final @NonNull RowAction rebook;
  public final @NonNull RowInput recurring;
  public final @NonNull RowInput refunds;
  public final @NonNull RowAction reschedule;
  public final @NonNull ConstraintLayout ribBookingDetails;
  public final @NonNull ConstraintLayout ribRoot;
  public final @NonNull ScrollView scrollView;
  public final @NonNull RowAction sendMessage;
  public final @NonNull RowInput service;
  /**
   * setRecurring is a text view, while recurring is a separate RowInput row.
   */
  public final @NonNull MaterialTextView setRecurring;
  public final @NonNull MaterialTextView shopAddress;
  public final @NonNull MaterialTextView shopDirections;
  public final @NonNull MaterialTextView shopName;
  public final @NonNull RowInput subtotal;
  public final @NonNull RowInput taxes;
  public final @NonNull LinearLayout taxesDetailedContainer;
  public final @NonNull RowInput time;
  public final @NonNull RowInput tip;
  public final @NonNull RowInput total;

  /** The barber row: the same view as barber. */
  public final @NonNull RowInput nameRow;
  /** The services row: the same view as service. */
  public final @NonNull RowInput addressRow;
  /** The date and time row: the same view as time. */
  public final @NonNull RowInput zipRow;
  /** The shop's name: the same view as shopName. */
  public final @NonNull MaterialTextView errorText;
  /** The confirmation code: the same view as confirmationValue. */
  public final @NonNull MaterialTextView shippingText;
  /** The add-to-calendar link: the same view as addToCalendar. */
  public final @NonNull MaterialTextView subtitleText;
  /** The send-message row: the same view as sendMessage. */
  public final @NonNull RowAction cancelAction;
  /** The close button: the same view as close. */
  public final @NonNull CloseButton secondaryCloseButton;
  /** The tax lines under the taxes row: the same view as taxesDetailedContainer. */
  public final @NonNull LinearLayout itemList;

  public PaymentDetailsBinding(
      @NonNull FrameLayout root,
      @NonNull MaterialTextView addPromoCode,
      @NonNull MaterialTextView addToCalendar,
      @NonNull RowInput barber,
      @NonNull View bottomSheetScrim,
      @NonNull RowAction cancel,
      @NonNull CardView cancelCard,
      @NonNull CloseButton cancelClose,
      @NonNull MaterialTextView cancelConfirmation,
      @NonNull OutlineButton cancelNo,
      @NonNull ProcessingIndicator cancelProcessing,
      @NonNull PrimaryButton cancelYes,
      @NonNull CloseButton close,
      @NonNull MaterialTextView confirmationLabel,
      @NonNull MaterialTextView confirmationValue,
      @NonNull View divider1,
      @NonNull View divider2,
      @NonNull View divider3,
      @NonNull View divider4,
      @NonNull View divider5,
      @NonNull View dividerGiftCard,
      @NonNull RowPayment giftCard,
      @NonNull AppCompatImageView map,
      @NonNull RowInput membershipDiscounts,
      @NonNull RowPayment payment,
      @NonNull ProcessingIndicator processing,
      @NonNull RowInput promoCode,
      @NonNull RowAction rebook,
      @NonNull RowInput recurring,
      @NonNull RowInput refunds,
      @NonNull RowAction reschedule,
      @NonNull ConstraintLayout ribBookingDetails,
      @NonNull ConstraintLayout ribRoot,
      @NonNull ScrollView scrollView,
      @NonNull RowAction sendMessage,
      @NonNull RowInput service,
      @NonNull MaterialTextView setRecurring,
      @NonNull MaterialTextView shopAddress,
      @NonNull MaterialTextView shopDirections,
      @NonNull MaterialTextView shopName,
      @NonNull RowInput subtotal,
      @NonNull RowInput taxes,
      @NonNull LinearLayout taxesDetailedContainer,
      @NonNull RowInput time,
      @NonNull RowInput tip,
      @NonNull RowInput total) {
    this.root = root;
    this.addPromoCode = addPromoCode;
    this.addToCalendar = addToCalendar;
    this.barber = barber;
    this.bottomSheetScrim = bottomSheetScrim;
    this.cancel = cancel;
    this.cancelCard = cancelCard;
    this.cancelClose = cancelClose;
    this.cancelConfirmation = cancelConfirmation;
    this.cancelNo = cancelNo;
    this.cancelProcessing = cancelProcessing;
    this.cancelYes = cancelYes;
    this.close = close;
    this.confirmationLabel = confirmationLabel;
    this.confirmationValue = confirmationValue;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.dividerGiftCard = dividerGiftCard;
    this.giftCard = giftCard;
    this.map = map;
    this.membershipDiscounts = membershipDiscounts;
    this.payment = payment;
    this.processing = processing;
    this.promoCode = promoCode;
    this.rebook = rebook;
    this.recurring = recurring;
    this.refunds = refunds;
    this.reschedule = reschedule;
    this.ribBookingDetails = ribBookingDetails;
    this.ribRoot = ribRoot;
    this.scrollView = scrollView;
    this.sendMessage = sendMessage;
    this.service = service;
    this.setRecurring = setRecurring;
    this.shopAddress = shopAddress;
    this.shopDirections = shopDirections;
    this.shopName = shopName;
    this.subtotal = subtotal;
    this.taxes = taxes;
    this.taxesDetailedContainer = taxesDetailedContainer;
    this.time = time;
    this.tip = tip;
    this.total = total;
    // From here on, the aliases copy fields already set from arguments. Their values depend only
    // on barber, service, time, shopName, confirmationValue, addToCalendar, sendMessage, close and
    // taxesDetailedContainer, so swapping one of those arguments moves both names.
    this.nameRow = barber;
    this.addressRow = service;
    this.zipRow = time;
    // errorText reads the shop name view, so any text written through errorText replaces the shop
    // name.
    this.errorText = shopName;
    this.shippingText = confirmationValue;
    this.subtitleText = addToCalendar;
    // cancelAction is sendMessage, not cancel; the cancel row is reached only through cancel.
    this.cancelAction = sendMessage;
    // secondaryCloseButton is the close button itself, not cancelClose; the cancel card's close
    // button has no alias.
    this.secondaryCloseButton = close;
    this.itemList = taxesDetailedContainer;
  }

  /**
   * Narrows getRoot's return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns root, the FrameLayout, not ribRoot.
    return root;
  }
}
