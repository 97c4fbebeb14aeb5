/*
 * Holds references to the views of a checkout form rooted at a FrameLayout: header texts, payment
 * rows, contact and address input rows, promo code, price breakdown, and the motion and constraint
 * layouts. Instances are built through the positional constructor, so the caller must find each
 * view and pass it in. The constructor stores a subset of its arguments in public final fields,
 * and getRoot returns the FrameLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.rows.RowInput;
import com.privovik.squireui.rows.RowPayment;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CheckoutFormBinding implements ViewBinding {

    public final CloseButton closeButton;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;
    public final MaterialTextView label;
    public final MaterialTextView hint;
    public final AppCompatImageView icon;
    public final MaterialTextView caption;
    public final View divider;
    /**
     * Both payment rows share the RowPayment type, so swapping paymentCard and paymentDetails in a
     * constructor call still compiles.
     */
    public final RowPayment paymentCard;
    public final RowPayment paymentDetails;
    public final MaterialTextView footer;
    public final AppCompatImageView badge;
    /**
     * The RowInput fields share one type as well. The constructor lists them in a different order
     * from these declarations, so match arguments by their position in the parameter list, not by
     * this field order.
     */
    public final RowInput name;
    public final RowInput emailAddress;
    public final RowInput phoneNumber;
    public final RowInput address;
    public final Space spacer;
    /**
     * motion is the form's MotionLayout and is held separately from layout.
     */
    public final MotionLayout motion;
    public final TextView header;
    public final MaterialTextView paymentTotals;
    public final RowInput promoCode;
    public final MaterialTextView price;
    public final MaterialTextView taxes;
    public final MaterialTextView total;
    public final MaterialTextView checkout;
    /**
     * layout is filled from the constructor's layout argument, not from contentLayout, which comes
     * earlier in the parameter list.
     */
    public final ConstraintLayout layout;
    public final RowInput zipPostalCode;
    public final RowInput state;
    public final RowInput city;
    /**
     * Card number and expiry are RowInput rows. Their label texts are passed to the constructor,
     * but only the two input rows are reachable from this binding.
     */
    public final RowInput cardNumberField;
    public final RowInput expiryDateField;

    public final FrameLayout root;

    /**
     * Parameter order differs from the field order above. Many adjacent arguments are
     * MaterialTextView or RowInput, so the compiler does not catch a misplaced argument; it shows
     * up only as the wrong view behind a field.
     */
    public CheckoutFormBinding(final FrameLayout root,
                              final MaterialTextView label,
                              final RowPayment paymentCard,
                              final ConstraintLayout contentLayout,
                              final MaterialTextView title,
                              final RowInput promoCode,
                              final MaterialTextView subtitle,
                              final CloseButton closeButton,
                              final MaterialTextView caption,
                              final AppCompatImageView icon,
                              final MaterialTextView price,
                              final View headerDivider,
                              final View divider,
                              final View backIcon,
                              final MaterialTextView footer,
                              final LinearLayout paymentCardDetails,
                              final AppCompatImageView badge,
                              final RowInput name,
                              final RowPayment paymentDetails,
                              final Space spacer,
                              final View imagePlaceholder,
                              final RowInput emailAddress,
                              final RowInput phoneNumber,
                              final MotionLayout motion,
                              final ScrollView scrollView,
                              final MaterialTextView hint,
                              final LinearLayout paymentContainer,
                              final TextView header,
                              final MaterialTextView paymentTotals,
                              final MaterialTextView taxes,
                              final MaterialTextView total,
                              final Barrier barrier,
                              final MaterialTextView checkout,
                              final AppCompatImageView paymentIcon,
                              final ConstraintLayout layout,
                              final Space bottomSpace,
                              final RowInput address,
                              final View view,
                              final RowInput city,
                              final RowInput state,
                              final RowInput zipPostalCode,
                              final MaterialTextView cardLabel,
                              final RowInput cardNumberField,
                              final MaterialTextView expiryLabel,
                              final RowInput expiryDateField) {
        // Each assignment copies the parameter of the same name. Arguments without a matching
        // field, such as scrollView, barrier or backIcon, are not stored.
        this.root = root;
        this.label = label;
        this.paymentCard = paymentCard;
        this.title = title;
        this.promoCode = promoCode;
        this.subtitle = subtitle;
        this.closeButton = closeButton;
        this.caption = caption;
        this.icon = icon;
        this.price = price;
        this.divider = divider;
        this.footer = footer;
        this.badge = badge;
        this.name = name;
        this.paymentDetails = paymentDetails;
        this.spacer = spacer;
        this.emailAddress = emailAddress;
        this.phoneNumber = phoneNumber;
        this.motion = motion;
        this.hint = hint;
        this.header = header;
        this.paymentTotals = paymentTotals;
        this.taxes = taxes;
        this.total = total;
        this.checkout = checkout;
        this.layout = layout;
        this.address = address;
        this.city = city;
        this.state = state;
        this.zipPostalCode = zipPostalCode;
        this.cardNumberField = cardNumberField;
        this.expiryDateField = expiryDateField;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
