package com.privovik.squire.ribs.appointment_details_flow.add_promo_code.mvu

import javax.inject.Qualifier

/** Names the parent's inputs to the promo code screen in its scope. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RibAddPromoCode
