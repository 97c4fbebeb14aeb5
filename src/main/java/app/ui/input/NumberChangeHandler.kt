package app.ui.input

/** Told the formatted number each time [PhoneNumberTextWatcher] has rewritten the field. */
interface NumberChangeHandler : PhoneNumberTextWatcher.OnNumberChangedListener {

    fun onNumberChanged(text: String)
}
