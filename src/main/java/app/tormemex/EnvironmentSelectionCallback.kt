package app.tormemex

/** Told which backend environment the user tapped in the list. */
fun interface EnvironmentSelectionCallback {
    fun onEnvironmentSelected(environmentName: String)
}
