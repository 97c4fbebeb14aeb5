/*
 * Models a waiting list record that Realm stores and Gson maps by field name, with money amounts
 * held as Int values. Computed members derive totals from the appointment services, the first
 * promo code and the linked payment. finalCost builds on getTotalCostWithoutPromoWithTip, which
 * subtracts getPromoTotal only when shouldShowPromoDiscount allows it. state combines the payment
 * status, payment success, paid-in-shop flag, cancellation status and maxRefundAmount into one
 * State id.
 */
package com.privovik.entities

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * for this class.
 */
open class WaitingListRecord(
    @SerializedName("id") var id: String = "",
    @SerializedName("day") var day: Date = Date(),
    @SerializedName("numberInLine") var numberInLine: Int = 0,
    @SerializedName("recurrEveryNumDays") var recurrEveryNumDays: Int = 0,
    @SerializedName("totalWithTip") var totalWithTip: Int = 0,
    @SerializedName("appointment_service") var appointmentService: RealmList<AppointmentService>? = RealmList(),
    @SerializedName("totalCostNoDiscount") var totalCostNoDiscount: Int = 0,
    @SerializedName("totalCostWithoutTaxes") var totalCostWithoutTaxes: Int = 0,
    @SerializedName("duration") var duration: Int = 0,
    @SerializedName("customerId") var customerId: String? = "",
    @SerializedName("barberId") var barberId: String = "",
    @SerializedName("shopId") var shopId: String = "",
    @SerializedName("recurrUntil") var recurrUntil: String? = "",
    @SerializedName("confirmationCode") var confirmationCode: String? = "",
    @SerializedName("updatedAt") var updatedAt: String = "",
    @SerializedName("recurringId") var recurringId: String? = null,
    @SerializedName("tipAmount") var tipAmount: Int = 0,
    @SerializedName("isRecurring") var isRecurring: Boolean = false,
    @SerializedName("maxRefundAmount") var maxRefundAmount: Int = 0,
    @SerializedName("totalCostNoTaxesAndDiscount") var totalCostNoTaxesAndDiscount: Int = 0,
    @SerializedName("endTime") var endTime: Date = Date(),
    @SerializedName("totalCost") var totalCost: Int = 0,
    @SerializedName("refundedAmount") var refundedAmount: Int = 0,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("paymentStatus") var paymentStatus: String = "",
    @SerializedName("customer") var customer: Customer? = null,
    @SerializedName("shop") var shop: Shop? = null,
    var payment: Payment? = null,
    var barber: Barber? = null,
    @SerializedName("costs") var costs: Costs? = null,
    var promos: RealmList<Promocode> = RealmList(),
    @SerializedName("platform") var platform: String = "",
    @SerializedName("paidInShop") var paidInShop: Boolean = false
) : RealmObject() {
    // Wraps one of the string constants below, and StateId annotates the parameter that takes
    // them.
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

    // statusCode is not stored; isCancelled compares status with the ordinal, so the order of the
    // constants gives the codes: Active is 0 and Cancelled is 1.
    enum class Status(statusCode: Int) {
        Active(0),
        Cancelled(1)
    }

    // Names are joined with the default ", " separator, and a null service list gives an empty
    // string.
    fun selectedServiceString(): String =
        appointmentService?.joinToString { it.name } ?: ""

    fun isCancelled(): Boolean {
        return status == Status.Cancelled.ordinal
    }

    // Each service adds its linked service's costWithoutTaxes, or its own cost when that is
    // missing; a null list totals 0.
    fun getServiceTotal(): Int {
        return appointmentService?.map { it.service?.costWithoutTaxes ?: it.cost }
            ?.sum() ?: 0
    }

    // A service with no linked service adds no tax.
    fun getTaxTotal(): Int {
        return appointmentService?.map { it.service?.taxAmount ?: 0 }?.sum() ?: 0
    }

    val finalCost: Int
        get() {
            // With tax 500, a total of 5000 without taxes or discount, tip 300, no shown promo and
            // 1000 refunded, this is 500 + 5300 - 1000 = 4800.
            return getTaxTotal() + getTotalCostWithoutPromoWithTip() - refundedAmount
        }
    val isRefunded: Boolean
        get() {
            // True whenever maxRefundAmount is 0, which includes a record still holding its
            // defaults.
            return maxRefundAmount == 0
        }

    public fun getPromoTotal(): Int {
        var promoTotal: Int = getServiceTotal()
        if (promos.isNotEmpty()) {
            // Only the first promo is used, and the !! throws if that element is null.
            val promo: Promocode = promos[0]!!
            val promoValue: Int = promo.value
            // Kind 0 is a fixed amount, capped at the service total
            if (promo.kind == 0) {
                promoTotal = Integer.min(promoTotal, promoValue)
            } else {
                // Integer math removes promoValue percent of the total: with a total of 5000 and
                // value 20, 5000 * 20 / 100 = 1000 and the result is 5000 - 1000 = 4000.
                promoTotal -= promoTotal * promoValue / 100
            }
        } else payment?.run {
            // Without promos, the payment's promoAmount is capped at the service total; with no
            // payment the result is 0.
            promoTotal = Integer.min(this.promoAmount, promoTotal)
        } ?: run {
            promoTotal = 0
        }
        return promoTotal
    }

    val state: State
        get() {
            // Counts as paid through the payment status string, a successful payment or payment in
            // the shop.
            val isPaid = Appointment.PaymentStatus.Paid.value.equals(paymentStatus) ||
                    (payment?.successful ?: false) || paidInShop
            // Only a payment that exists and is not successful counts as failed.
            val isFailed = !(payment?.successful ?: true)
            val isCancelled = this.isCancelled()
            val isRefunded: Boolean = this.isRefunded
            // Unpaid records check cancellation before failure; paid records check refund before
            // cancellation, so a paid, cancelled record with maxRefundAmount 0 is
            // RefundedCancelled.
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
            // A first promo flagged isSquirePromo hides the discount.
            return !promo!!.isSquirePromo
        }

    // With a total of 5000 without taxes or discount, tip 300 and a kind 0 promo of value 1000
    // over a service total of 4000, the result is 5300 - 1000 = 4300.
    fun getTotalCostWithoutPromoWithTip(): Int {
        return if (shouldShowPromoDiscount) {
            val subtotal: Int = totalCostNoTaxesAndDiscount + tipAmount
            subtotal - getPromoTotal()
        } else {
            totalCostNoTaxesAndDiscount + tipAmount
        }
    }

}
