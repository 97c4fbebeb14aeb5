package booking.payment

import app.listitem.CheckmarkListItem
import booking.spacing.BottomGap
import com.privovik.SquireMOTW.R
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod

/** The payment-method rows of the booking sheets. */
object PaymentMethodItemFactory {

    /**
     * A row for method: its icon and title, a checkmark when selected, and taps only when enabled.
     * The row's id is the method's, so a tap hands that id back.
     */
    fun create(method: PaymentMethod, selected: Boolean, enabled: Boolean): CheckmarkListItem = CheckmarkListItem(
        id = method.id,
        decoration = BottomGap.Item,
        icon = when (method) {
            is PaymentMethod.GooglePay -> Image.ResImage(R.drawable.ic_google_pay_gray)
            is PaymentMethod.PayInPerson -> Image.ResImage(R.drawable.ic_pay_in_person)
            is PaymentMethod.PaymentCard -> Image.ResImage(method.paymentCard.brand.iconRes)
            is PaymentMethod.StripeCard -> Image.ResImage(method.stripeCardInfo.brand.iconRes)
        },
        title = when (method) {
            is PaymentMethod.GooglePay -> Text.ResText(R.string.payment_google_pay)
            is PaymentMethod.PayInPerson -> Text.ResText(R.string.payment_pay_in_person)
            is PaymentMethod.PaymentCard -> Text.PlainText("•••• " + method.paymentCard.last4)
            is PaymentMethod.StripeCard -> Text.PlainText("•••• " + method.stripeCardInfo.number.takeLast(4))
        },
        visible = selected,
        enabled = enabled,
    )
}
