/*
 * A payment row inflated from a layout into itself, showing an icon, a source label and free info
 * text. setPaymentSource derives both the label and the icon from a PaymentSource, whose icon is
 * chosen by type when it is constructed.
 */
package com.privovik.squireui.rows

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.privovik.SquireMOTW.R

class RowPayment @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * These are assigned in init by findViewById, so they are usable right after construction.
   */
  var paymentIcon: ImageView
  var paymentSource: TextView
  var paymentInfo: TextView

  fun setPaymentIcon(@DrawableRes paymentIconResId: Int) {
    paymentIcon.setImageResource(paymentIconResId)
  }

  fun setPaymentInfo(info: String) {
    paymentInfo.text = info
  }

  fun setPaymentSource(paymentSource: PaymentSource) {
    // Wallets, paid appointments and gift cards show fixed text. Any other type shows masked last
    // digits; for example, VISA with "1234" shows •••• 1234.
    this.paymentSource.text = when(paymentSource.uiPaymentType) {
      PaymentType2.GOOGLE_PAY -> "Google Pay"
      PaymentType2.APPLE_PAY -> "Apple Pay"
      PaymentType2.PUBLIC_PAID -> "Appointment paid"
      PaymentType2.GIFTCARD -> "Gift card"
      else -> "•••• ${paymentSource.lastDigits} "
    }

    paymentIcon.setImageResource(paymentSource.iconResId)

    // The icon is still set above but hidden for paid appointments. Every other type makes it
    // visible again, undoing an earlier hide.
    if (paymentSource.uiPaymentType == PaymentType2.PUBLIC_PAID) {
      paymentIcon.visibility = View.GONE
    }
    else {
      paymentIcon.visibility = View.VISIBLE
    }
  }

  init {
    // The layout is inflated and attached to this row before the lookups below, which search the
    // row's children.
    LayoutInflater.from(context).inflate(R.layout.row_payment, this, true)

    paymentIcon = findViewById(R.id.payment_icon)
    paymentSource = findViewById(R.id.payment_source)
    paymentInfo = findViewById(R.id.payment_info)
  }

  data class PaymentSource(
    val uiPaymentType: PaymentType2,
    val lastDigits: String = ""
  ) {
    /**
     * DINERS, DISCOVER, UNKNOWN and PUBLIC_PAID fall back to the generic card icon.
     */
    val iconResId = when(uiPaymentType) {
      PaymentType2.GOOGLE_PAY -> R.drawable.ic_google_pay_gray
      PaymentType2.APPLE_PAY -> R.drawable.ic_payment_apple_pay
      PaymentType2.VISA -> R.drawable.ic_payment_visa
      PaymentType2.MASTER_CARD -> R.drawable.ic_payment_mastercard
      PaymentType2.AMERICAN_EXPRESS -> R.drawable.ic_payment_amex
      PaymentType2.GIFTCARD -> R.drawable.ic_gift_card_white
      else -> R.drawable.ic_payment_card
    }
  }

  enum class PaymentType2(val displayName: String) {
    GOOGLE_PAY("Google Pay"),
    APPLE_PAY("Apple Pay"),

    VISA("Visa"),
    MASTER_CARD("MasterCard"),
    AMERICAN_EXPRESS("American Express"),
    DINERS("Diners Club"),
    DISCOVER("Discover"),
    UNKNOWN("Card"),
    GIFTCARD("Gift card"),

    PUBLIC_PAID("");

    companion object
  }
}
