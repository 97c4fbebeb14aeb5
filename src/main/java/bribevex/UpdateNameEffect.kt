/*
 * Updates the customer's name through the repository, using the customer id from args, and wraps
 * the result in one UpdateNameResult action.
 */
package bribevex

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.BribeVexAction

data class UpdateNameEffect(
    private val name: Name,
) : ReducerProvider<BribeVex.Deps, BribeVexAction> by Builder().single({ deps: BribeVex.Deps ->
    BribeVexAction.UpdateNameResult(
        deps.customersRepository.updateCustomerName(
            deps.args.customer.id,
            name
        )
    )
}) {

    // Overrides the data class output so logs show the effect as UpdateName.
    override fun toString(): String = "UpdateName(name=$name)"
}
