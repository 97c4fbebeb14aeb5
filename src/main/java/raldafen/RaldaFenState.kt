/*
 * Flow states as singletons: initial, cancelled or finished.
 */
package raldafen

sealed class RaldaFenState {
    object Initial : RaldaFenState()
    object Cancelled : RaldaFenState()
    object Finished : RaldaFenState()
}
