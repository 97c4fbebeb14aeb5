package com.privovik.squire.ribs.booking_flow.add_new_card.feature

import javax.inject.Qualifier

/** Names the boolean that tells the add-card screen whether it is embedded in another screen. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RibAddNewCardParam
