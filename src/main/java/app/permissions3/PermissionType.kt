/*
 * Defines permission types as an enum implementing PermissionInfo, with each constant supplying
 * its icon, texts and manifest key. LOCATION asks for fine location and uses the same string for
 * both description and message. The enum-level rationale builds a denial text from the type's
 * title, but LOCATION overrides it with its own string.
 */
package app.permissions3

import app.permissions2.PermissionInfo
import com.privovik.SquireMOTW.R
import com.privovik.resources.Image
import com.privovik.resources.Text

/**
 * Permission types, each with its own user-facing strings and icon.
 */
enum class PermissionType : PermissionInfo {

  LOCATION {
    override fun getIcon():         Image = Image.ResImage(R.drawable.ic_location_big)

    override fun getTitle():        Text = Text.ResText(R.string.title_location)

    override fun getDescription():  Text = Text.ResText(R.string.reasoning_locations)

    override fun getMessage():      Text = Text.ResText(R.string.reasoning_locations)

    override fun getRationale():    Text = Text.ResText(R.string.denied_locations)

    override fun getKey():          String = android.Manifest.permission.ACCESS_FINE_LOCATION
  };

  override fun getRationale(): Text = Text.ResText(R.string.denied_explanation, listOf(getTitle()))

  companion object {
  }
}
