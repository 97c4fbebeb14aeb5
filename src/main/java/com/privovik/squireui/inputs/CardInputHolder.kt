package com.privovik.squireui.inputs

import com.stripe.android.view.CardInputWidget

/** Holds the card widget that a [SquireCardInput] inflated into its input container. */
class CardInputHolder(val widget: CardInputWidget)
