package com.privovik.squire.ribs.root.mapper

import app.root.RootContract
import zk.BookingFlowMapViewModel

/**
 * What the root's feature makes of a code input: any input, a code, a link or none (Cancel), means
 * the start is decided and the root screen loads its content.
 */
object ToInput : (RootContract.CodeInput) -> BookingFlowMapViewModel.Wish? {
    override fun invoke(input: RootContract.CodeInput): BookingFlowMapViewModel.Wish = BookingFlowMapViewModel.Wish.Load
}
