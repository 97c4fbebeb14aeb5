package ui.keyboard

/** How a screen handles the soft keyboard: [show] it for the screen's input, [hide] it again. */
interface KeyboardBehavior {
    fun show()

    fun hide()
}
