/*
 * Holds the state, actions, outputs and dependencies for editing a customer's contact details
 * while confirming a booking, plus the reduce step that decides what a save does. reduce compares
 * the edited contact info with the initial one. A changed phone or email moves the state to
 * PhoneOrEmailProcessing and returns a navigation effect into the OTP flow. Otherwise it builds an
 * updated Customer and returns effects that report the new name and the customer to the parent.
 * applyConfirmedChanges folds confirmed OTP changes back into the contact info.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit

import android.os.Parcel
import android.os.Parcelable
import com.privovik.alerts.AlertShower
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.data.BribeVexArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation
import com.privovik.squire.screens.otp.OtpFlow
import com.privovik.squire.screens.otp.data.ChangeToConfirm
import com.privovik.squire.screens.otp.data.OtpFlowArgs
import bribevex.BribeVexNotifyParentEffect
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.NameChangeEffect
import app.navigation.ScreenNavigationEffects
import app.navigation.factories.OtpFlowFactory
import javax.inject.Inject
import com.github.terrakok.cicerone.Router
import util.ViewFinder.toPhoneNumber
import app.error.text.ApiResult
import app.error.text.ListEmission
import app.callbacks.FragmentRoute
import app.state.Update
import androidx.fragment.app.Fragment
import kotlinx.parcelize.parcelableCreator

object BribeVex {
    data class State(
        val initialCustomer: Customer,
        val initialContactInfo: ContactInformation.State,
        val contactInfo: ContactInformation.State,
        val processingState: ProcessingState
    ) : Parcelable {

        /**
         * Computed from the constructor arguments when the State is created, so every copy() and
         * every parcel restore recomputes it and it is never written to the parcel; invalid
         * contact info is never counted as changed.
         */
        val changed: Boolean = contactInfo.isValid && contactInfo != initialContactInfo

        /**
         * Fields are written in constructor order, and createFromParcel must read them in exactly
         * the same sequence.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            initialCustomer.writeToParcel(out, flags)
            initialContactInfo.writeToParcel(out, flags)
            contactInfo.writeToParcel(out, flags)
            // The enum is stored by its constant name and restored with valueOf, so renaming a
            // constant makes earlier parcels throw on restore.
            out.writeString(processingState.name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(
                    Customer.CREATOR.createFromParcel(parcel),
                    parcelableCreator<ContactInformation.State>().createFromParcel(parcel),
                    parcelableCreator<ContactInformation.State>().createFromParcel(parcel),
                    ProcessingState.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

        enum class ProcessingState {
            Idle,
            PhoneOrEmailProcessing,
            NameProcessing,
            Completed
        }
    }



    sealed class BribeVexAction {

        data class ContactInformationChanged(
            val msg: ContactInformation.Message
        ) : BribeVexAction()

        data class HandleOtpFlowOutput(
            val output: OtpFlow.Completion
        ) : BribeVexAction()

        data class UpdateNameResult(
            val result: ApiResult<Customer>
        ) : BribeVexAction()

        object NoOp : BribeVexAction()
    }

    /**
     * Outputs that our container expects to receive
     */
    sealed class CustomerEvent {
        data class CustomerUpdate(
            val customerLce: ListEmission<Customer>
        ) : CustomerEvent()
    }

    /**
     * Check if property changed and start the updating process
     */
    fun reduce(
        state: BribeVex.State
    ): Update<BribeVex.State, BribeVex.BribeVexAction, BribeVex.Deps> {
        // A phone that is unchanged or newly null gives null here, so clearing the phone alone
        // never starts verification; emailChange below follows the same rule.
        val phoneChange = if (state.initialContactInfo.phone == state.contactInfo.phone) null
        else state.contactInfo.phone

        val emailChange = if (state.initialContactInfo.email == state.contactInfo.email) null
        else state.contactInfo.email

        when {
            // Phone or email change needs verification
            phoneChange != null || emailChange != null -> {
                val newState = state.copy(
                    processingState = BribeVex.State.ProcessingState.PhoneOrEmailProcessing
                )
                // Only the fields that really differ become OTP changes, for example a new email
                // with the same phone gives a single ChangeToConfirm.Email.
                val changes = listOfNotNull(
                    phoneChange?.let { ChangeToConfirm.Phone(it) },
                    emailChange?.let { ChangeToConfirm.Email(it) }
                )
                val params = OtpFlowArgs(changes = changes)

                // The route builds the OTP screen from these args when navigation runs, and its
                // screenKey is also used as the navigation key.
                val route = FragmentRoute(
                    value = params,
                    creator = { OtpFlowFactory.INSTANCE.invoke(it) as Fragment }
                )

                return Update(
                    state = newState,
                    effects = setOf(
                        ScreenNavigationEffects(
                            screen = route,
                            key = route.screenKey,
                        )
                    )
                )
            }
            // Name changed just pass off to parent to deal with
            else -> {
                // This branch runs whenever neither phone nor email differs, whether or not the
                // name did.
                val newState = state.copy(
                    processingState = BribeVex.State.ProcessingState.NameProcessing
                )

                val newName = state.contactInfo.name

                // The id, verification flags and photos come from initialCustomer, while the name,
                // phone and email come from the edited contact info; the phone is converted with
                // toPhoneNumber only when it is not null.
                val customer = with(state) {
                    Customer(
                        initialCustomer.id,
                        newName,
                        state.contactInfo.phone?.let { toPhoneNumber(it) },
                        contactInfo.email,
                        initialCustomer.emailVerified,
                        initialCustomer.phoneVerified,
                        initialCustomer.photos
                    )
                }

                val list = ListEmission(
                    null,
                    customer,
                    true
                )

                // Both effects are returned together: one carries the new name, and the other
                // hands the rebuilt customer to the parent as a CustomerUpdate.
                return Update(
                    state = newState,
                    effects = setOf(
                        NameChangeEffect(newName),
                        BribeVexNotifyParentEffect(CustomerEvent.CustomerUpdate(list))
                    )
                )
            }
        }
    }

    /**
     * Takes the first Phone and first Email from the confirmed changes and keeps the existing
     * value for any kind that is missing; for example, changes of [Phone("123")] replace only the
     * phone and leave the email as it was.
     */
    fun applyConfirmedChanges(
        state: ContactInformation.State,
        changes: List<ChangeToConfirm>
    ): ContactInformation.State {
        return state.copy(
            phone = changes.filterIsInstance<ChangeToConfirm.Phone>().firstOrNull()?.phone
                ?: state.phone,
            email = changes.filterIsInstance<ChangeToConfirm.Email>().firstOrNull()?.email
                ?: state.email
        )
    }

    /**
     * Implemented by the owner of this flow and received through Deps.parentListener.
     */
    interface ResultListener {
        /** Pass any relevant to the owner of this flow */
        fun onResult(event: CustomerEvent)
    }

    /**
     * Has the required input/constructor that this container requires
     */
    class Deps @Inject constructor(
        val args: BribeVexArgs,
        val router: Router,
        val parentListener: ResultListener,
        val customersRepository: CustomersRepository,
        val alertShowerInputs: AlertShower.AlertEvent,
        val errorDelegate: ErrorDelegate,
        val otpFlowResultInput: BookingConfirmationFlow.OtpResultFlow
    )
}
