package app.tormemex

/** What the environment chooser's parent can tell it; the root tells it nothing. */
sealed class TormeMexInput
