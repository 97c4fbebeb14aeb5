/*
 * Reduces each BribeVex action and the current state to a new state plus effects. Field edits go
 * through ContactInformation.reduce with no effects. NoOp passes a changed, idle state to
 * receiver.reduce. OTP outputs and name results count only while the matching processing state is
 * active; otherwise the state comes back unchanged with no effects. Processing ends either
 * Completed, with the parent notified of the final contact info, or back at Idle.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit

import com.privovik.squire.screens.booking_flow_v3.confirm.edit.ShowAlert
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVexUpdate as Upd
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.BribeVexAction as Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.State
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.State.ProcessingState.Completed
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.State.ProcessingState.Idle
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.State.ProcessingState.NameProcessing
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.State.ProcessingState.PhoneOrEmailProcessing
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation
import com.privovik.squire.screens.otp.OtpFlow
import app.squire.mapper.ModelMappers
import bribevex.BribeVexNotifyParentEffect as CustomerUpdate
import bribevex.BribeVexAlertSelector
import bribevex.ChangedDataNotificationEffect as NotifyParent
import app.error.text.ApiResult
import app.error.text.ListEmission

internal class UpdateFunction(private val receiver: BribeVex) :
    Function2<Msg, State, Upd<State, Msg>> {

    override fun invoke(
        action: Msg,
        currentState: State
    ): Upd<State, Msg> {
        // The when covers every action type and returns its result directly, so each branch must
        // build a full update.
        return when (action) {
            is Msg.ContactInformationChanged -> ModelMappers.newState(
                model = currentState.copy(
                    contactInfo = ContactInformation.reduce(currentState.contactInfo, action.msg)
                ),
                effects = emptySet()
            )
            is Msg.NoOp -> {
                // NoOp acts only from Idle; while any processing is under way it returns the state
                // unchanged with no effects.
                if (currentState.processingState != Idle) {
                    ModelMappers.newState(currentState, emptySet())
                } else {
                    // An idle state that reports no change also yields nothing. Only a changed,
                    // idle state reaches receiver.reduce.
                    if (currentState.changed) {
                        receiver.reduce(currentState)
                    } else {
                        ModelMappers.newState(currentState, emptySet())
                    }
                }
            }
            is Msg.HandleOtpFlowOutput -> {
                // OTP output counts only during PhoneOrEmailProcessing. Output that arrives in any
                // other state is dropped without effects.
                if (currentState.processingState != PhoneOrEmailProcessing) {
                    ModelMappers.newState(currentState, emptySet())
                } else {
                    when (val output = action.output) {
                        is OtpFlow.Completion.AllChangesConfirmed -> {
                            // Confirmed changes go into both the baseline and the edited copy, so
                            // once confirmed they stop counting as differences.
                            val changedNewInitialInfo =
                                receiver.applyConfirmedChanges(currentState.initialContactInfo,
                                    output.changes)
                            val updatedContactInfo =
                                receiver.applyConfirmedChanges(currentState.contactInfo,
                                    output.changes)
                            val updatesNewState = currentState.copy(
                                initialContactInfo = changedNewInitialInfo,
                                contactInfo = updatedContactInfo
                            )
                            // If the copies are now equal, nothing unconfirmed remains: the state
                            // becomes Completed and NotifyParent carries the final info. Suppose
                            // the email and last name were both edited and only the email was
                            // confirmed. The copies still differ in last name, so receiver.reduce
                            // gets the updated state.
                            if (updatedContactInfo == changedNewInitialInfo) {
                                ModelMappers.newStateWithEffect(
                                    updatesNewState.copy(processingState = Completed),
                                    NotifyParent(updatedContactInfo)
                                )
                            } else {
                                // The state still holds PhoneOrEmailProcessing here, and
                                // receiver.reduce gets it as is.
                                receiver.reduce(updatesNewState)
                            }
                        }
                        is OtpFlow.Completion.ChangesNotConfirmed -> {
                            // Only the changes OTP confirmed go into both copies, and the state
                            // returns to Idle. Edits left unconfirmed stay in contactInfo alone,
                            // so the copies still differ.
                            ModelMappers.newState(
                                model = currentState.copy(
                                    initialContactInfo = receiver.applyConfirmedChanges(
                                        currentState.initialContactInfo,
                                        output.confirmedChanges
                                    ),
                                    contactInfo = receiver.applyConfirmedChanges(
                                        currentState.contactInfo,
                                        output.confirmedChanges
                                    ),
                                    processingState = Idle
                                ),
                                effects = emptySet()
                            )
                        }
                    }
                }
            }
            is Msg.UpdateNameResult -> {
                // Name results count only during NameProcessing; a result in any other state is
                // dropped.
                if (currentState.processingState != NameProcessing) {
                    ModelMappers.newState(currentState, emptySet())
                } else {
                    // On failure, the state returns to Idle, an alert shows, and CustomerUpdate
                    // emits the error. On success, the state becomes Completed, CustomerUpdate
                    // emits the returned value, and the parent gets the current contactInfo.
                    when (val result = action.result) {
                        is ApiResult.Failure -> ModelMappers.newState(
                            model = currentState.copy(
                                processingState = Idle
                            ),
                            effects = setOf(
                                ShowAlert(result.error, BribeVexAlertSelector.INSTANCE),
                                CustomerUpdate(BribeVex.CustomerEvent.CustomerUpdate(ListEmission.error(result.error)))
                            )
                        )
                        is ApiResult.Success -> ModelMappers.newState(
                            model = currentState.copy(
                                processingState = Completed
                            ),
                            effects = setOf(
                                CustomerUpdate(BribeVex.CustomerEvent.CustomerUpdate(ListEmission.content(result.value))),
                                NotifyParent(currentState.contactInfo)
                            )
                        )
                    }
                }
            }
        }
    }
}
