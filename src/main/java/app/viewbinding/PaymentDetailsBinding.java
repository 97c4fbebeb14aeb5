/*
 * Holds the views of a payment form rooted in a FrameLayout, exposing each through a final field
 * set once by the constructor and returning the root from getRoot. The form is built from repeated
 * row widgets, eleven RowInput fields, four RowAction fields and two RowPayment fields, alongside
 * text views, buttons, two ProcessingIndicator views and plain View separators. Nothing is looked
 * up here; the caller must pass views already inside root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.squire.ribs.ui.RowAction;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.rows.RowInput;
import com.privovik.squireui.rows.RowPayment;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PaymentDetailsBinding implements ViewBinding {
  public final @NonNull FrameLayout root;

  public final @NonNull MaterialTextView discountText;

  public final @NonNull MaterialTextView errorText;

  /**
   * First of the eleven RowInput fields; all share one type, so only the field name tells them
   * apart.
   */
  public final @NonNull RowInput addressRow;

  public final @NonNull View divider;

  /**
   * First of four RowAction fields, with footerAction, saveAction and cancelAction.
   */
  public final @NonNull RowAction actionRow;

  public final @NonNull CardView cardView;

  /**
   * One of two CloseButton fields, the other being secondaryCloseButton.
   */
  public final @NonNull CloseButton closeButton;

  public final @NonNull OutlineButton outlineButton;

  /**
   * progressIndicator and loadingIndicator are separate ProcessingIndicator views, so showing or
   * hiding one leaves the other as it was.
   */
  public final @NonNull ProcessingIndicator progressIndicator;

  public final @NonNull PrimaryButton primaryButton;

  public final @NonNull CloseButton secondaryCloseButton;

  public final @NonNull MaterialTextView shippingText;

  /**
   * separatorTop, separatorBottom, spacerTop and spacerBottom are typed only as View, so only View
   * methods apply without a cast.
   */
  public final @NonNull View separatorTop;

  public final @NonNull View separatorBottom;

  public final @NonNull View spacerTop;

  public final @NonNull View spacerBottom;

  /**
   * paymentRow and savedPaymentRow are the two RowPayment fields.
   */
  public final @NonNull RowPayment paymentRow;

  public final @NonNull AppCompatImageView iconImage;

  public final @NonNull RowInput cardNumberRow;

  public final @NonNull RowPayment savedPaymentRow;

  public final @NonNull ProcessingIndicator loadingIndicator;

  public final @NonNull RowInput cityRow;

  public final @NonNull RowAction footerAction;

  public final @NonNull RowInput expiryRow;

  public final @NonNull RowInput nameRow;

  public final @NonNull RowAction saveAction;

  public final @NonNull RowAction cancelAction;

  public final @NonNull RowInput phoneRow;

  /**
   * subtitleText, taxText, titleText and totalText share the MaterialTextView type with
   * discountText, errorText and shippingText, so each takes the same text calls.
   */
  public final @NonNull MaterialTextView subtitleText;

  public final @NonNull MaterialTextView taxText;

  public final @NonNull MaterialTextView titleText;

  public final @NonNull MaterialTextView totalText;

  public final @NonNull RowInput countryRow;

  public final @NonNull RowInput notesRow;

  public final @NonNull LinearLayout itemList;

  public final @NonNull RowInput couponRow;

  public final @NonNull RowInput zipRow;

  public final @NonNull RowInput extraInputRow;

  public PaymentDetailsBinding(@NonNull FrameLayout root, @NonNull MaterialTextView discountText, @NonNull MaterialTextView errorText, @NonNull RowInput addressRow, @NonNull View divider, @NonNull RowAction actionRow, @NonNull CardView cardView,
      @NonNull CloseButton closeButton, @NonNull MaterialTextView hintText, @NonNull OutlineButton outlineButton, @NonNull ProcessingIndicator progressIndicator, @NonNull PrimaryButton primaryButton,
      @NonNull CloseButton secondaryCloseButton, @NonNull MaterialTextView labelText, @NonNull MaterialTextView shippingText, @NonNull View topDivider, @NonNull View separatorTop, @NonNull View separatorBottom, @NonNull View spacerTop, @NonNull View bottomDivider,
      @NonNull View spacerBottom, @NonNull RowPayment paymentRow, @NonNull AppCompatImageView iconImage, @NonNull RowInput cardNumberRow, @NonNull RowPayment savedPaymentRow, @NonNull ProcessingIndicator loadingIndicator, @NonNull RowInput cityRow,
      @NonNull RowAction footerAction, @NonNull RowInput expiryRow, @NonNull RowInput nameRow, @NonNull RowAction saveAction, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout formLayout,
      @NonNull ScrollView scrollView, @NonNull RowAction cancelAction, @NonNull RowInput phoneRow, @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView taxText,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView totalText, @NonNull RowInput countryRow, @NonNull RowInput notesRow, @NonNull LinearLayout itemList,
      @NonNull RowInput couponRow, @NonNull RowInput zipRow, @NonNull RowInput extraInputRow) {
    this.root = root;
    this.discountText = discountText;
    this.errorText = errorText;
    this.addressRow = addressRow;
    this.divider = divider;
    this.actionRow = actionRow;
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.outlineButton = outlineButton;
    this.progressIndicator = progressIndicator;
    this.primaryButton = primaryButton;
    this.secondaryCloseButton = secondaryCloseButton;
    this.shippingText = shippingText;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.spacerTop = spacerTop;
    this.spacerBottom = spacerBottom;
    this.paymentRow = paymentRow;
    this.iconImage = iconImage;
    this.cardNumberRow = cardNumberRow;
    this.savedPaymentRow = savedPaymentRow;
    this.loadingIndicator = loadingIndicator;
    this.cityRow = cityRow;
    this.footerAction = footerAction;
    this.expiryRow = expiryRow;
    this.nameRow = nameRow;
    this.saveAction = saveAction;
    this.cancelAction = cancelAction;
    this.phoneRow = phoneRow;
    this.subtitleText = subtitleText;
    this.taxText = taxText;
    this.titleText = titleText;
    this.totalText = totalText;
    this.countryRow = countryRow;
    this.notesRow = notesRow;
    this.itemList = itemList;
    this.couponRow = couponRow;
    this.zipRow = zipRow;
    this.extraInputRow = extraInputRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the FrameLayout passed first to the constructor.
    return root;
  }
}
