package app.permissions3

import app.permissions2.PermissionInfo
import com.privovik.SquireMOTW.R
import com.privovik.resources.Image
import com.privovik.resources.Text

/**
 * Permission types, each with its own user-facing strings and icon.
 */
enum class PermissionType : PermissionInfo {

  /**
   * description and message use the same string, so NEEDED and REFUSED show the same text here.
   */
  LOCATION {
    override val icon:              Image = Image.ResImage(R.drawable.ic_location_big)

    override val title:             Text = Text.ResText(R.string.title_location)

    override val description:       Text = Text.ResText(R.string.reasoning_locations)

    override val message:           Text = Text.ResText(R.string.reasoning_locations)

    override val rationale:         Text = Text.ResText(R.string.denied_locations)

    override val manifestPermission: String = android.Manifest.permission.ACCESS_FINE_LOCATION
  };

  /**
   * Shared default, which LOCATION replaces with its own string; it fills the denied text with
   * this permission's title.
   */
  override val rationale: Text get() = Text.ResText(R.string.denied_explanation, listOf(title))

  companion object {
  }
}
