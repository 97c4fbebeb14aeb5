package app.booking.module

import com.badoo.ribs.core.view.RibView

/** The view of a two-step container (the profile's edit steps): what it shows of the steps' state. */
interface OnboardingView : RibView {

    /**
     * [buttonVisible]: the button shows (on the second step it hides while the keyboard is up);
     * [secondStepVisible] / [firstStep]: which step is current; [buttonText] the current step's text;
     * [buttonEnabled] whether the button can be pressed.
     */
    class ViewModel(
        @JvmField val buttonVisible: Boolean,
        @JvmField val secondStepVisible: Boolean,
        @JvmField val firstStep: Boolean,
        @JvmField val buttonText: String,
        @JvmField val buttonEnabled: Boolean,
    )
}
