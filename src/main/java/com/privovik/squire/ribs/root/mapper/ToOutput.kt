package com.privovik.squire.ribs.root.mapper

import app.root.RootContract
import zk.BookingFlowMapViewModel

/** The root's feature tells its parent nothing: its only output, NoOutput, maps to no navigation event. */
object ToOutput : (BookingFlowMapViewModel.Output) -> RootContract.NavigationEvent? {
    override fun invoke(output: BookingFlowMapViewModel.Output): RootContract.NavigationEvent? = null
}
