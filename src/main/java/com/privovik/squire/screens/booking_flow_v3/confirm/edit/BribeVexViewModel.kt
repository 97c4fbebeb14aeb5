/*
 * Sets up the view model for the screen that edits a customer's contact details. The customer from
 * the screen args becomes one contact-information value, with flags for a phone or email that
 * fails validation. That value fills both the initial and the editable copy, processing starts
 * Idle, and the first update also asks for the Load effect. StoreViewModel receives this first
 * update, along with LoadFunction and an UpdateFunction bound to BribeVex.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit

import androidx.lifecycle.SavedStateHandle
import com.privovik.common.utils.ViewUtils
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVexUpdate as Upd
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.Deps
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.BribeVexAction as Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.State
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.State.ProcessingState.Idle
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation
import app.ui.flow.StoreViewModel
import com.privovik.entities.formatted
import app.squire.mapper.ModelMappers
import bribevex.SubscribeToInputsEffect as Load
import javax.inject.Inject

class BribeVexViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: Deps
) : StoreViewModel<State, Msg, Deps>(
    initialStore(deps),
    LoadFunction,
    UpdateFunction(BribeVex),
    deps,
    savedStateHandle
) {

    companion object {
        private fun initialStore(deps: Deps): Upd<State, Msg> {
            val args = deps.args
            val sourceCustomer = args.customer
            // The phone is kept in its formatted form and may be null when the customer has no
            // phone.
            val plf = sourceCustomer.phone?.formatted
            val firstName = sourceCustomer.name.firstName
            val lastName = sourceCustomer.name.lastName
            // Validation runs on the same formatted value that goes into the state, so the flag
            // matches what the screen shows.
            val isPhoneIncorrect = !ViewUtils.isValidPhone(plf)
            val isEmailIncorrect = !ViewUtils.isValidEmail(sourceCustomer.email)
            // One instance serves as both the initial and the editable copy, so the two start out
            // equal. Later edits change only contactInfo, which lets UpdateFunction compare them
            // to find unconfirmed edits.
            val contactInformation = ContactInformation.State(
                firstName = firstName,
                phone = plf,
                lastName = lastName,
                email = sourceCustomer.email,
                isPhoneIncorrect = isPhoneIncorrect,
                isEmailIncorrect = isEmailIncorrect
            )
            // The initial update pairs the state with the Load effect, so the first update already
            // carries that request.
            return ModelMappers.newState(
                State(
                    initialCustomer = args.customer,
                    initialContactInfo = contactInformation,
                    contactInfo = contactInformation,
                    processingState = Idle
                ),
                setOf(Load)
            )
        }
    }

}
