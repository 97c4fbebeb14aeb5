/*
 * Realm-stored cost breakdown where each getter reads one optional part as an Int and uses 0 when
 * that part is null.
 */
package com.privovik.entities

import io.realm.RealmObject

open class Costs(
    var tips: Tips? = null,
    var services: Services? = null,
    var taxes: Taxes? = null,
    var fees: Fees? = null,
    var promos: Promos? = null,
    var giftCard: GiftCard? = null,
    var total: Int = 0
) : RealmObject() {

    val tipsTotal: Int
        get() = tips?.amount ?: 0

    val servicesTotal: Int
        get() = services?.totalWithoutTaxes ?: 0

    /**
     * Sums taxes and fees, with a null part counting as 0, so taxes of 150 with no fees gives 150.
     */
    val taxesAndFeesTotal: Int
        get() = (taxes?.total ?: 0) + (fees?.total ?: 0)

    val giftCardTotal: Int
        get() = giftCard?.amount ?: 0

    val promosTotal: Int
        get() = promos?.total ?: 0

}
