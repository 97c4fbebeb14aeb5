package app.tormemex

/** What the environment chooser tells its parent: closed without a choice, or a choice made (the app restarts). */
sealed class TormeMexOutput {
    object Cancel : TormeMexOutput()
    object Proceed : TormeMexOutput()
}
