package app.defaults

/** The section and category of the analytics events that record a message shown with a title only. */
object Defaults {
    const val CATEGORY = "message"
    const val LABEL = "shown"
}
