/*
 * Identifies a screen either as the default or by its class.
 */
package analytics.tracking

sealed class Screen {
    object Default : Screen()
    data class ClassName(val screenClass: Class<out Any>) : Screen()
}
