package onboarding.steps

/**
 * What an onboarding step's input turns into: the text typed into it, or which step the step
 * action moved to (the first one, or any other).
 */
sealed class StepEffect {
    data class TextReceived(val text: String) : StepEffect()
    object FirstStep : StepEffect()
    object OtherStep : StepEffect()
}
