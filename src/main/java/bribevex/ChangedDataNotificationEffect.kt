/*
 * Compares the customer in deps.args with the contact info captured when the effect was created,
 * and emits one success alert naming what changed. The block runs on Dispatchers.Main through
 * Builder.idle and sends its result only to alertShowerInputs.
 */
package bribevex

import com.privovik.alerts.data.AlertType
import app.state.Builder
import app.state.ReducerProvider
import com.privovik.SquireMOTW.R
import com.privovik.alerts.AlertShower
import com.privovik.common.utils.isInvalidEmail
import com.privovik.common.utils.isInvalidPhone
import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.BribeVexAction
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation
import com.privovik.entities.formatted
import kotlinx.coroutines.Dispatchers

data class ChangedDataNotificationEffect(
    private val currentContactInfo: ContactInformation.State,
) : ReducerProvider<BribeVex.Deps, BribeVexAction> by Builder(Dispatchers.Main).idle<BribeVex.Deps, BribeVexAction>({ deps: BribeVex.Deps ->

    val customer = deps.args.customer
    /**
     * Stays null when the customer has no phone, so null is what gets compared and validated.
     */
    val phone = customer.phone?.formatted
    val name = customer.name
    val email = customer.email

    /**
     * The two validity flags are computed here, but only name, phone and email take part in the
     * comparison below.
     */
    val updatedContactInfo = ContactInformation.State(
        name.firstName,
        name.lastName,
        phone,
        email,
        !isInvalidPhone(phone),
        !isInvalidEmail(email)
    )

    val hasNameChanged =
        updatedContactInfo.name != currentContactInfo.name
    val hasPhoneChanged =
        updatedContactInfo.phone != currentContactInfo.phone
    val hasEmailChanged =
        updatedContactInfo.email != currentContactInfo.email

    val changedFields = listOf(
        hasNameChanged,
        hasPhoneChanged,
        hasEmailChanged
    ).count { it }

    /**
     * If two or more fields changed, the message is the multiple one. For example, a new name and
     * email give a count of 2. A single change picks its own message, and no change returns
     * without an alert.
     */
    val msg = when {
        changedFields > 1 -> Text.ResText(R.string.edit_your_information_success_multiple)
        hasNameChanged -> Text.ResText(R.string.edit_your_information_success_name)
        hasPhoneChanged -> Text.ResText(R.string.edit_your_information_success_phone)
        hasEmailChanged -> Text.ResText(R.string.edit_your_information_success_email)
        else -> return@idle
    }

    deps.alertShowerInputs.flow.emit(AlertShower.Input.Alert(msg, AlertType.Success))
})
