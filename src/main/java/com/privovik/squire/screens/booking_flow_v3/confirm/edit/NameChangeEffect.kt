package com.privovik.squire.screens.booking_flow_v3.confirm.edit

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.data.features.common.Name

/**
 * Saves [name] as the name of the customer being edited; the saved customer, or the failure, comes back as
 * UpdateNameResult.
 */
data class NameChangeEffect(
    val name: Name,
) : ReducerProvider<BribeVex.Deps, BribeVex.BribeVexAction> by Builder().single<BribeVex.Deps, BribeVex.BribeVexAction>({ deps ->
    BribeVex.BribeVexAction.UpdateNameResult(deps.customersRepository.updateCustomerName(deps.args.customer.id, name))
})
