/*
 * Models one booked appointment that Gson fills from JSON and Realm stores as a persisted object.
 * The server's raw amounts are kept as Int fields. The derived properties build display totals
 * from them, using the nested Costs breakdown when it is present and falling back to flat fields
 * or zero when it is not. The state property combines paymentStatus, payment, paidInShop, status
 * and maxRefundAmount into a single State id. The realmGet$ and realmSet$ overrides let Realm's
 * proxy interface reach every persisted property.
 */
package com.privovik.entities

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.com_privovik_entities_AppointmentRealmProxyInterface
import io.realm.internal.RealmObjectProxy
import java.time.LocalDate
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also provides the no-argument constructor that Realm
 * and Gson can use. payment, barber and promos have no SerializedName, so with Gson's default
 * naming they are read under their own property names. appointmentService reads
 * "appointment_service" and also accepts "services".
 */
open class Appointment(
    @field:SerializedName("id")
    var id: String = "",
    @field:SerializedName("dateTime")
    var dateTime: Date = Date(),
    @field:SerializedName("day")
    var day: String? = null,
    @field:SerializedName("numberInLine")
    var numberInLine: Int = 0,
    @field:SerializedName("confirmationCode")
    var confirmationCode: String? = "",
    @field:SerializedName("recurrEveryNumDays")
    var recurrEveryNumDays: Int = 0,
    @field:SerializedName("totalWithTip")
    var totalWithTip: Int = 0,
    @field:SerializedName("appointment_service", alternate = ["services"])
    var appointmentService: RealmList<AppointmentService>? = RealmList(),
    @field:SerializedName("totalCostNoDiscount")
    var totalCostNoDiscount: Int = 0,
    @field:SerializedName("totalCostWithoutTaxes")
    var totalCostWithoutTaxes: Int = 0,
    @field:SerializedName("duration")
    var duration: Int = 0,
    @field:SerializedName("customerId")
    var customerId: String? = "",
    @field:SerializedName("barberId")
    var barberId: String = "",
    @field:SerializedName("shopId")
    var shopId: String = "",
    @field:SerializedName("recurrUntil")
    var recurrUntil: String? = "",
    @field:SerializedName("updatedAt")
    var updatedAt: String = "",
    @field:SerializedName("recurringId")
    var recurringId: String? = null,
    @field:SerializedName("tipAmount")
    var tipAmount: Int = 0,
    @field:SerializedName("isRecurring")
    var isRecurring: Boolean = false,
    @field:SerializedName("maxRefundAmount")
    var maxRefundAmount: Int = 0,
    @field:SerializedName("totalCostNoTaxesAndDiscount")
    var totalCostNoTaxesAndDiscount: Int = 0,
    @field:SerializedName("endTime")
    var endTime: Date = Date(),
    @field:SerializedName("totalCost")
    var totalCost: Int = 0,
    @field:SerializedName("refundedAmount")
    var refundedAmount: Int = 0,
    @field:SerializedName("status")
    var status: Int = 0,
    @field:SerializedName("paymentStatus")
    var paymentStatus: String? = "",
    @field:SerializedName("customer")
    var customer: Customer? = null,
    @field:SerializedName("shop")
    var shop: Shop? = null,
    var payment: Payment? = null,
    var barber: Barber? = null,
    @field:SerializedName("costs")
    var costs: Costs? = null,
    var promos: RealmList<Promocode> = RealmList(),
    @field:SerializedName("platform")
    var platform: String = "",
    @field:SerializedName("paidInShop")
    var paidInShop: Boolean = false,
    @field:SerializedName("membershipDiscounts")
    var membershipDiscounts: RealmList<MembershipDiscount>? = RealmList()
) : RealmObject(), com_privovik_entities_AppointmentRealmProxyInterface {

    init {
        // A managed proxy subclass binds its Realm state here
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
    }

    // Its values are matched against the paymentStatus string, and in this class only Paid.value
    // is compared.
    enum class PaymentStatus(val value: String) {
        Scheduled("scheduled"),
        Authorized("authorized"),
        Paid("paid"),
        Failed("failed")
    }

    // If costs is null this returns totalWithTip, so costs null with totalWithTip 2500 gives 2500.
    val total get() = costs?.total ?: totalWithTip

    // This getter and the four after it return 0 when costs is null, so a missing breakdown reads
    // as a zero amount.
    val giftCardTotal get() = costs?.giftCardTotal ?: 0

    val promoTotal get() = costs?.promosTotal ?: 0

    val serviceTotal get() = costs?.servicesTotal ?: 0

    val taxTotal get() = costs?.taxesAndFeesTotal ?: 0

    val tipTotal get() = costs?.tipsTotal ?: 0

    // With totalCostNoTaxesAndDiscount 3000, tipAmount 500 and promoTotal 400 the result is 3100
    // when the promo is shown and 3500 when it is not. promoTotal comes from costs, so with null
    // costs nothing is subtracted.
    val totalCostWithoutPromoWithTip get() = if (shouldShowPromoDiscount) totalCostNoTaxesAndDiscount + tipAmount - promoTotal else totalCostNoTaxesAndDiscount + tipAmount

    // Names are joined with Kotlin's default ", " separator, and a null or empty list gives "".
    fun selectedServiceString() = appointmentService?.joinToString { it.name }.orEmpty()

    // Continuing the example, 3100 + taxTotal 250 - refundedAmount 0 gives 3350. The refund here
    // comes from the flat field, not from costs.
    val finalCost
        get() = totalCostWithoutPromoWithTip + taxTotal - refundedAmount

    // Only the first promo is checked, and isNotEmpty is evaluated first, so an empty list gives
    // false without indexing.
    val shouldShowPromoDiscount get() = promos.isNotEmpty() && !promos[0]!!.isSquirePromo

    // A null day gives null. A string that does not match EntitiesUtils.serverDateTimeFormatter
    // makes LocalDate.parse throw DateTimeParseException.
    val day_2: LocalDate?
        get() = day?.let { LocalDate.parse(it, EntitiesUtils.serverDateTimeFormatter) }

    // State is a plain class and not a data class, so equality is identity and each read of state
    // builds a new instance. Compare id values, not State objects.
    class State(@StateId val id: String) {
        companion object {
            const val Cancelled = "cancelled"
            const val Failed = "failed"
            const val Refunded = "refunded"
            /**
             * Combined states join the two words with "+".
             */
            const val RefundedCancelled = "refunded+cancelled"
            const val Paid = "paid"
            const val PaidCancelled = "paid+cancelled"
            const val BookedNoPay = "booked"

            @Retention(AnnotationRetention.RUNTIME)
            annotation class StateId
        }
    }

    val state: State
        get() {
            // This is true only when all three hold: paymentStatus is not "paid", payment is not
            // successful (a null payment counts as not successful) and the appointment was not
            // paid in the shop.
            val bookedNoPay = paymentStatus != PaymentStatus.Paid.value && payment?.successful != true && !paidInShop
            // A null payment is not treated as failed; only an explicit successful == false is.
            val failed = payment?.successful == false
            val cancelled = isCancelled
            val refunded = isRefunded

            // bookedNoPay is tested first, and inside it cancelled wins over failed; refunded is
            // only considered once bookedNoPay is false. Example: paymentStatus "scheduled",
            // payment.successful false and status 1 give Cancelled, not Failed. Example:
            // paymentStatus "paid", maxRefundAmount 0 and status 0 give Refunded.
            return when {
                bookedNoPay -> when {
                    cancelled -> State(State.Cancelled)
                    failed -> State(State.Failed)
                    else -> State(State.BookedNoPay)
                }
                refunded -> if (cancelled) State(State.RefundedCancelled) else State(State.Refunded)
                else -> if (cancelled) State(State.PaidCancelled) else State(State.Paid)
            }

        }

    // The tip stays editable when there is no payment, or when captured is false or null.
    val tipCanBeModified get() = payment?.captured != true

    // Each statusCode is compared to the raw status Int, so codes other than 0 to 2 are neither
    // cancelled nor waiting list.
    enum class Status(val statusCode: Int) {
        Active(0), Cancelled(1), WaitingList(2)
    }

    // Platform values are compared case-insensitively by isBookedOnAndroid, and Ios is never
    // checked there.
    enum class Platform(val value: String) {
        Android("Android"),
        BrandedAndroid("Branded Android"),
        Ios("Ios")
    }

    // This depends only on maxRefundAmount; refundedAmount is not consulted.
    val isRefunded get() = maxRefundAmount == 0

    val isCancelled get() = status == Status.Cancelled.statusCode

    val isWaitingList get() = status == Status.WaitingList.statusCode

    // For example, "android" or "BRANDED ANDROID" both match.
    val isBookedOnAndroid
        get() = platform.equals(Platform.Android.value, true) || platform.equals(
            Platform.BrandedAndroid.value,
            true
        )

    // This is true for null or "". It differs from state, which compares paymentStatus against
    // "paid".
    val isReservationOrBookNoPay: Boolean get() = paymentStatus.isNullOrEmpty()

    // The realmGet$ overrides satisfy Realm's proxy interface, and in this class each one just
    // returns its Kotlin property.
    override fun `realmGet$appointmentService`(): RealmList<AppointmentService>? {
        return appointmentService
    }

    override fun `realmGet$barber`(): Barber? {
        return barber
    }

    override fun `realmGet$barberId`(): String {
        return barberId
    }

    override fun `realmGet$confirmationCode`(): String? {
        return confirmationCode
    }

    override fun `realmGet$costs`(): Costs? {
        return costs
    }

    override fun `realmGet$customer`(): Customer? {
        return customer
    }

    override fun `realmGet$customerId`(): String? {
        return customerId
    }

    override fun `realmGet$dateTime`(): Date {
        return dateTime
    }

    override fun `realmGet$day`(): String? {
        return day
    }

    override fun `realmGet$duration`(): Int {
        return duration
    }

    override fun `realmGet$endTime`(): Date {
        return endTime
    }

    override fun `realmGet$id`(): String {
        return id
    }

    override fun `realmGet$isRecurring`(): Boolean {
        return isRecurring
    }

    override fun `realmGet$maxRefundAmount`(): Int {
        return maxRefundAmount
    }

    override fun `realmGet$membershipDiscounts`(): RealmList<MembershipDiscount>? {
        return membershipDiscounts
    }

    override fun `realmGet$numberInLine`(): Int {
        return numberInLine
    }

    override fun `realmGet$paidInShop`(): Boolean {
        return paidInShop
    }

    override fun `realmGet$payment`(): Payment? {
        return payment
    }

    override fun `realmGet$paymentStatus`(): String? {
        return paymentStatus
    }

    override fun `realmGet$platform`(): String {
        return platform
    }

    // This getter is declared nullable even though promos itself is non-null.
    override fun `realmGet$promos`(): RealmList<Promocode>? {
        return promos
    }

    override fun `realmGet$recurrEveryNumDays`(): Int {
        return recurrEveryNumDays
    }

    override fun `realmGet$recurrUntil`(): String? {
        return recurrUntil
    }

    override fun `realmGet$recurringId`(): String? {
        return recurringId
    }

    override fun `realmGet$refundedAmount`(): Int {
        return refundedAmount
    }

    override fun `realmGet$shop`(): Shop? {
        return shop
    }

    override fun `realmGet$shopId`(): String {
        return shopId
    }

    override fun `realmGet$status`(): Int {
        return status
    }

    override fun `realmGet$tipAmount`(): Int {
        return tipAmount
    }

    override fun `realmGet$totalCost`(): Int {
        return totalCost
    }

    override fun `realmGet$totalCostNoDiscount`(): Int {
        return totalCostNoDiscount
    }

    override fun `realmGet$totalCostNoTaxesAndDiscount`(): Int {
        return totalCostNoTaxesAndDiscount
    }

    override fun `realmGet$totalCostWithoutTaxes`(): Int {
        return totalCostWithoutTaxes
    }

    override fun `realmGet$totalWithTip`(): Int {
        return totalWithTip
    }

    override fun `realmGet$updatedAt`(): String {
        return updatedAt
    }

    // The realmSet$ overrides assign straight to the backing property and do no validation.
    override fun `realmSet$appointmentService`(appointmentService: RealmList<AppointmentService>?) {
        this.appointmentService = appointmentService
    }

    override fun `realmSet$barber`(barber: Barber?) {
        this.barber = barber
    }

    override fun `realmSet$barberId`(barberId: String) {
        this.barberId = barberId
    }

    override fun `realmSet$confirmationCode`(confirmationCode: String?) {
        this.confirmationCode = confirmationCode
    }

    override fun `realmSet$costs`(costs: Costs?) {
        this.costs = costs
    }

    override fun `realmSet$customer`(customer: Customer?) {
        this.customer = customer
    }

    override fun `realmSet$customerId`(customerId: String?) {
        this.customerId = customerId
    }

    override fun `realmSet$dateTime`(dateTime: Date) {
        this.dateTime = dateTime
    }

    override fun `realmSet$day`(day: String?) {
        this.day = day
    }

    override fun `realmSet$duration`(duration: Int) {
        this.duration = duration
    }

    override fun `realmSet$endTime`(endTime: Date) {
        this.endTime = endTime
    }

    override fun `realmSet$id`(id: String) {
        this.id = id
    }

    override fun `realmSet$isRecurring`(isRecurring: Boolean) {
        this.isRecurring = isRecurring
    }

    override fun `realmSet$maxRefundAmount`(maxRefundAmount: Int) {
        this.maxRefundAmount = maxRefundAmount
    }

    override fun `realmSet$membershipDiscounts`(membershipDiscounts: RealmList<MembershipDiscount>?) {
        this.membershipDiscounts = membershipDiscounts
    }

    override fun `realmSet$numberInLine`(numberInLine: Int) {
        this.numberInLine = numberInLine
    }

    override fun `realmSet$paidInShop`(paidInShop: Boolean) {
        this.paidInShop = paidInShop
    }

    override fun `realmSet$payment`(payment: Payment?) {
        this.payment = payment
    }

    override fun `realmSet$paymentStatus`(paymentStatus: String?) {
        this.paymentStatus = paymentStatus
    }

    override fun `realmSet$platform`(platform: String) {
        this.platform = platform
    }

    // The setter accepts only a non-null RealmList, while the matching getter returns a nullable
    // type.
    override fun `realmSet$promos`(promos: RealmList<Promocode>) {
        this.promos = promos
    }

    override fun `realmSet$recurrEveryNumDays`(recurrEveryNumDays: Int) {
        this.recurrEveryNumDays = recurrEveryNumDays
    }

    override fun `realmSet$recurrUntil`(recurrUntil: String?) {
        this.recurrUntil = recurrUntil
    }

    override fun `realmSet$recurringId`(recurringId: String?) {
        this.recurringId = recurringId
    }

    override fun `realmSet$refundedAmount`(refundedAmount: Int) {
        this.refundedAmount = refundedAmount
    }

    override fun `realmSet$shop`(shop: Shop?) {
        this.shop = shop
    }

    override fun `realmSet$shopId`(shopId: String) {
        this.shopId = shopId
    }

    // Any Int is accepted here, and isCancelled, isWaitingList and state read it as is.
    override fun `realmSet$status`(status: Int) {
        this.status = status
    }

    override fun `realmSet$tipAmount`(tipAmount: Int) {
        this.tipAmount = tipAmount
    }

    override fun `realmSet$totalCost`(totalCost: Int) {
        this.totalCost = totalCost
    }

    override fun `realmSet$totalCostNoDiscount`(totalCostNoDiscount: Int) {
        this.totalCostNoDiscount = totalCostNoDiscount
    }

    override fun `realmSet$totalCostNoTaxesAndDiscount`(totalCostNoTaxesAndDiscount: Int) {
        this.totalCostNoTaxesAndDiscount = totalCostNoTaxesAndDiscount
    }

    override fun `realmSet$totalCostWithoutTaxes`(totalCostWithoutTaxes: Int) {
        this.totalCostWithoutTaxes = totalCostWithoutTaxes
    }

    override fun `realmSet$totalWithTip`(totalWithTip: Int) {
        this.totalWithTip = totalWithTip
    }

    override fun `realmSet$updatedAt`(updatedAt: String) {
        this.updatedAt = updatedAt
    }
}
