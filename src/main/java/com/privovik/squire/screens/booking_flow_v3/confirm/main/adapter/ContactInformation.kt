/*
 * Holds the contact form's fields and updates them through a pure reducer. Each Message produces a
 * copy of State with one field replaced. The phone and email messages also recompute their error
 * flags with the shared validators. State is Parcelable, but name and isValid are derived at
 * construction and skipped when parcelled, so they are rebuilt from the restored fields.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import android.os.Parcelable
import com.privovik.common.utils.isEmailCorrect
import com.privovik.common.utils.isPhoneCorrect
import com.privovik.squire.data.features.common.Name
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.IgnoredOnParcel

object ContactInformation {
    sealed class Message {
        data class OnFirstNameChanged(val value: String) : Message()
        data class OnLastNameChanged(val value: String) : Message()
        data class OnPhoneChanged(val value: String) : Message()
        data class OnEmailChanged(val value: String) : Message()
    }

    @JvmStatic
    fun reduce(state: State, msg: Message): State = when (msg) {
        is Message.OnFirstNameChanged -> state.copy(
            firstName = msg.value
        )
        is Message.OnLastNameChanged -> state.copy(
            lastName = msg.value
        )
        is Message.OnPhoneChanged -> state.copy(
            phone = msg.value,
            isPhoneIncorrect = !msg.value.isPhoneCorrect()
        )
        is Message.OnEmailChanged -> state.copy(
            email = msg.value,
            isEmailIncorrect = !msg.value.isEmailCorrect()
        )
    }

    @Parcelize
    data class State(
        @JvmField
        val firstName: String? = null,
        @JvmField
        val lastName: String? = null,
        @JvmField
        val phone: String? = null,
        @JvmField
        val email: String? = null,

        val isPhoneIncorrect: Boolean = false,
        val isEmailIncorrect: Boolean = false
    ) : Parcelable {
        /**
         * Computed once per instance, and every reducer step builds a new instance through copy,
         * so it stays in step with the name fields.
         */
        @IgnoredOnParcel val name: Name = Name(firstName, lastName)

        /**
         * True only when all four fields are non-blank and neither error flag is set. For example,
         * a default State() is invalid because every field is null.
         */
        @IgnoredOnParcel val isValid: Boolean = !firstName.isNullOrBlank()
                && !lastName.isNullOrBlank()
                && !phone.isNullOrBlank()
                && !email.isNullOrBlank()
                && !isEmailIncorrect
                && !isPhoneIncorrect
    }
}
