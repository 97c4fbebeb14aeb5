package booking.reserveandpay

import app.booking.util.BookingUtils
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.CurrencyFormatter
import com.privovik.entities.SelectedPaymentType
import com.privovik.resources.Text
import com.privovik.squire.data.features.booking.ReservationMode
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature

/**
 * What the reserve-and-pay form shows for the feature's state: the booking's total, shop and
 * barber, the known customer, the payment link with the chosen method's icon (a saved card's brand,
 * Google Pay), and a pay button that works once the booking is set up. While paying, the form shows
 * progress and its inputs are locked.
 */
object StartStopMapper : (ReserveAndPayFeature.State) -> ContactFormContract.ContactFormViewModel {
    override fun invoke(state: ReserveAndPayFeature.State): ContactFormContract.ContactFormViewModel {
        val setup = state.setup
        val total = setup?.let { CurrencyFormatter.INSTANCE.formatExact(it.total, it.shopInfo.currency) }
        val summary: Text = if (setup == null || total == null) {
            Text.PlainText("")
        } else {
            Text.ResText(
                R.string.reserve_and_pay_summary,
                listOf(total, setup.barberInfo.firstName, setup.shopInfo.brandName ?: setup.shopInfo.name),
            )
        }
        val payLabel: Text = if (state.reservationMode == ReservationMode.ReservationWithoutPaymentInfo || total == null) {
            Text.ResText(R.string.reserve_and_pay_reserve)
        } else {
            Text.ResText(R.string.reserve_and_pay_pay, listOf(total))
        }
        val canPay = setup != null && !state.isProcessing
        val linkIcon = when (val type = state.selectedPaymentType) {
            is SelectedPaymentType.SelectedCard -> type.card.details?.let { BookingUtils.getPaymentIcon(it) } ?: R.drawable.ic_payment_card
            is SelectedPaymentType.GooglePay -> R.drawable.ic_google_pay_gray
            else -> 0
        }
        return ContactFormContract.ContactFormViewModel(
            state.isProcessing,
            Text.ResText(R.string.reserve_and_pay_heading),
            summary,
            R.string.reserve_and_pay_other_method,
            linkIcon,
            state.showMore,
            setup?.customer,
            false,
            false,
            canPay,
            payLabel,
            if (state.isProcessing) true else state.cardError,
            !state.isProcessing,
        )
    }
}
