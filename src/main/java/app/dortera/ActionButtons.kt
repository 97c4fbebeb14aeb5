/*
 * Agree button text plus optional skip text, null by default.
 */
package app.dortera

import com.privovik.resources.Text

public data class ActionButtons(
  val agreeButton: Text,
  val skipButton: Text? = null
)
