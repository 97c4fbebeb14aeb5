package com.privovik.squireui.inputs

import app.ui.input.NumberChangeHandler
import app.viewbinding.InputSquirePhoneBinding
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Told by the phone formatter each time it has rewritten the number in [input]'s field: hands the number, with the
 * calling code shown beside the field, to the input's onPhoneChangeListener. A number that does not parse yet is
 * handed on as its raw text alone.
 */
class PhoneFormatterListener(
    private val input: SquirePhoneInput,
    private val binding: InputSquirePhoneBinding
) : NumberChangeHandler {

    override fun onNumberChanged(text: String) {
        val raw = binding.code.text.toString() + text
        val value = try {
            PhoneNumberUtil.getInstance().parseAndKeepRawInput(raw, null)
        } catch (e: NumberParseException) {
            PhoneNumberValue().setRawInput(raw)
        }
        input.onPhoneChangeListener(value)
    }
}
