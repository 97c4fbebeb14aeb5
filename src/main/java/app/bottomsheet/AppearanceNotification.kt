/*
 * Describes the sheet's appearance to listeners: resting on one appearance, or moving between two
 * with a progress fraction.
 */
package app.bottomsheet

import app.layout.IntrinsicHeight

sealed class AppearanceNotification {
    data class Idle(
        val appearance: IntrinsicHeight,
        val stillMoving: Boolean,
    ) : AppearanceNotification()

    data class Moving(
        val from: IntrinsicHeight,
        val to: IntrinsicHeight,
        val percent: Float,
    ) : AppearanceNotification()
}
