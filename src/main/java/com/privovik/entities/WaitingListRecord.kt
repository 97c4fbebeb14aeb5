package com.privovik.entities

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import vr.b_2

open class WaitingListRecord(
    @b_2("id") var id: String = "",
    @b_2("day") var day: Date = Date(),
    @b_2("numberInLine") var numberInLine: Int = 0,
    @b_2("recurrEveryNumDays") var recurrEveryNumDays: Int = 0,
    @b_2("totalWithTip") var totalWithTip: Int = 0,
    @b_2("appointment_service") var appointmentService: RealmList<AppointmentService>? = RealmList(),
    @b_2("totalCostNoDiscount") var totalCostNoDiscount: Int = 0,
    @b_2("totalCostWithoutTaxes") var totalCostWithoutTaxes: Int = 0,
    @b_2("duration") var duration: Int = 0,
    @b_2("customerId") var customerId: String? = "",
    @b_2("barberId") var barberId: String = "",
    @b_2("shopId") var shopId: String = "",
    @b_2("recurrUntil") var recurrUntil: String? = "",
    @b_2("confirmationCode") var confirmationCode: String? = "",
    @b_2("updatedAt") var updatedAt: String = "",
    @b_2("recurringId") var recurringId: String? = null,
    @b_2("tipAmount") var tipAmount: Int = 0,
    @b_2("isRecurring") var isRecurring: Boolean = false,
    @b_2("maxRefundAmount") var maxRefundAmount: Int = 0,
    @b_2("totalCostNoTaxesAndDiscount") var totalCostNoTaxesAndDiscount: Int = 0,
    @b_2("endTime") var endTime: Date = Date(),
    @b_2("totalCost") var totalCost: Int = 0,
    @b_2("refundedAmount") var refundedAmount: Int = 0,
    @b_2("status") var status: Int = 0,
    @b_2("paymentStatus") var paymentStatus: String = "",
    @b_2("customer") var customer: Customer? = null,
    @b_2("shop") var shop: Shop? = null,
    var payment: Payment? = null,
    var barber: Barber? = null,
    @b_2("costs") var costs: Costs? = null,
    var promos: RealmList<Promocode> = RealmList(),
    @b_2("platform") var platform: String = "",
    @b_2("paidInShop") var paidInShop: Boolean = false
) : RealmObject() {
    class State(@Companion.StateId val id: String) {
        companion object {
            const val Wait = "wait"
            const val BookedNoPay = "booked"
            const val Failed = "failed"
            const val PaidCancelled = "paid+cancelled"
            const val Cancelled = "cancelled"
            const val Paid = "paid"
            const val Refunded = "refunded"
            const val RefundedCancelled = "refunded+cancelled"

            annotation class StateId
        }

    }

    enum class Status(statusCode: Int) {
        Active(0),
        Cancelled(1)
    }

    fun selectedServiceString(): String =
        appointmentService?.joinToString { it.name } ?: ""

    fun isCancelled(): Boolean {
        // This compares against the ordinal, so the Status declaration order must keep Cancelled
        // at 1.
        return status == Status.Cancelled.ordinal
    }

    fun getServiceTotal(): Int {
        return appointmentService?.map { it.service?.getCostWithoutTaxes() ?: it.cost }
            ?.sum() ?: 0
    }

    fun getTaxTotal(): Int {
        return appointmentService?.map { it.service?.taxAmount ?: 0 }?.sum() ?: 0
    }

    val finalCost: Int
        get() {
            // For example, tax 100, pre-tax cost 2000, tip 300, promo 0 and refund 500 gives 1900.
            return getTaxTotal() + getTotalCostWithoutPromoWithTip() - refundedAmount
        }
    val isRefunded: Boolean
        get() {
            // A record counts as refunded once nothing is left to refund, meaning maxRefundAmount
            // is 0.
            return maxRefundAmount == 0
        }

    public fun getPromoTotal(): Int {
        var promoTotal: Int = getServiceTotal()
        if (promos.isNotEmpty()) {
            // Only the first promo counts, even when several are attached.
            val promo: Promocode = promos[0]!!
            val promoValue: Int = promo.value
            // Kind 0 is a fixed amount, capped at the service total
            if (promo.kind == 0) {
                promoTotal = Integer.min(promoTotal, promoValue)
            } else {
                // Integer math removes 1/(100 / promoValue) of the total: with a total of 5000 and
                // value 20, 100 / 20 = 5 and the result is 5000 - 1000 = 4000. Values must be
                // 1..100, since 0 or anything above 100 divides by zero.
                promoTotal -= promoTotal / (100 / promoValue)
            }
        } else payment?.run {
            promoTotal = Integer.min(this.promoAmount, promoTotal)
        } ?: run {
            promoTotal = 0
        }
        return promoTotal
    }

    val state: State
        get() {
            val isPaid = Appointment.PaymentStatus.Paid.value.equals(paymentStatus) ||
                    (payment?.successful ?: false) || paidInShop
            // A missing payment is not a failure; only an unsuccessful payment is.
            val isFailed = !(payment?.successful ?: true)
            val isCancelled = this.isCancelled()
            val isRefunded: Boolean = this.isRefunded
            // Cancellation outranks failure for unpaid records, and refunds are checked before
            // cancellation for paid ones.
            return if (!isPaid) {
                if (isCancelled) {
                    State(State.Cancelled)
                } else if (isFailed) {
                    State(State.Failed)
                } else State(State.BookedNoPay)
            } else if (isRefunded) {
                if (isCancelled) {
                    State(State.RefundedCancelled)
                } else State(State.Refunded)
            } else if (isCancelled) {
                State(State.PaidCancelled)
            } else State(State.Paid)
        }
    val shouldShowPromoDiscount: Boolean
        get() {
            val noPromo: Boolean = promos.isEmpty()
            if (noPromo) return false
            val promo: Promocode? = promos[0]
            // Promos for which isSquirePromo() is true are not shown or subtracted as a discount.
            return !promo!!.isSquirePromo()
        }

    fun getTotalCostWithoutPromoWithTip(): Int {
        return if (shouldShowPromoDiscount) {
            val subtotal: Int = totalCostNoTaxesAndDiscount + tipAmount
            subtotal - getPromoTotal()
        } else {
            totalCostNoTaxesAndDiscount + tipAmount
        }
    }

}
