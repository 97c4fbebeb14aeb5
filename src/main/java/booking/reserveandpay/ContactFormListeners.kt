package booking.reserveandpay

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.viewbinding.ContactFormBinding
import com.privovik.squireui.inputs.TextChangeListener
import com.stripe.android.view.CardValidCallback

/*
 * The listeners of the full reserve-and-pay contact form (ContactFormView): each contact field's
 * text goes to the feature as a FieldChanged event, the card's validity as CardValidChanged, and
 * the rest moves focus and the keyboard about the form.
 */

/** The first name as typed. */
class FirstNameChangeListener(private val view: ContactFormView) : (String) -> Unit {
    override fun invoke(text: String) = view.events.accept(ContactFormEvent.FieldChanged(ContactFormEvent.Field.FIRST_NAME, text))
}

/** The last name as typed. */
class LastNameChangeListener(private val view: ContactFormView) : (String) -> Unit {
    override fun invoke(text: String) = view.events.accept(ContactFormEvent.FieldChanged(ContactFormEvent.Field.LAST_NAME, text))
}

/** The whole phone number (country code and number) on each change. */
class PhoneChangeListener(private val view: ContactFormView) : (String) -> Unit {
    override fun invoke(phone: String) = view.events.accept(ContactFormEvent.FieldChanged(ContactFormEvent.Field.PHONE, phone))
}

/** The email address as typed. */
class EmailChangeListener(private val view: ContactFormView) : (String) -> Unit {
    override fun invoke(text: String) = view.events.accept(ContactFormEvent.FieldChanged(ContactFormEvent.Field.EMAIL, text))
}

/** Done or next on the email field goes on to the card entry. */
class EmailEditorActionListener(private val binding: ContactFormBinding) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean =
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.cardInput.requestFocus()
            true
        } else {
            false
        }
}

/** Whether the card entered is complete and valid. */
class CardValidListener(private val view: ContactFormView) : CardValidCallback {
    override fun onInputChanged(isValid: Boolean, invalidFields: Set<CardValidCallback.Fields>) =
        view.events.accept(ContactFormEvent.CardValidChanged(isValid))
}

/** Done on the card's CVC closes the keyboard and puts the pay button in focus. */
class CvcDoneListener(private val view: ContactFormView, private val binding: ContactFormBinding) : () -> Unit {
    override fun invoke() {
        view.hideKeyboard()
        binding.payButton.requestFocus()
    }
}

/** While the country list under the phone field is open, the form keeps the phone field in view. */
class PhoneLayoutListener(private val binding: ContactFormBinding) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val phone = binding.phoneInput
        if (phone.isCountrySelectorVisible && binding.scrollView.scrollY > phone.top) {
            binding.scrollView.smoothScrollTo(0, phone.top)
        }
    }
}

/** A phone number being edited loses its error mark. */
class PhoneTextCallback(private val binding: ContactFormBinding) : TextChangeListener {
    override fun onTextChanged(value: String) = binding.phoneInput.setError(null)
}

/** A touch on the overlay around the form closes the keyboard; the touch goes on as usual. */
class OverlayTouchListener(private val view: ContactFormView, @Suppress("unused") private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) view.hideKeyboard()
        return false
    }
}

/** When the phone field's country list opens, the form scrolls the phone field into view. */
class CountryVisibilityListener(private val binding: ContactFormBinding) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) binding.scrollView.smoothScrollTo(0, binding.phoneInput.top)
    }
}
