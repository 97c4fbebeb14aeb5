/*
 * Renders one permission's state in a sheet whose base class decides the status and handles the
 * clicks. showPermissionState fills the title, description, icon and button label from the
 * PermissionInfo, each chosen by the status. onViewCreated wires the two buttons back to the base
 * class's submit and close handlers.
 */
package app.permissions3

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.privovik.SquireMOTW.R
import com.privovik.squire.databinding.FragmentPermissionsBinding
import app.permissions2.BasePermissionsFragment
import app.permissions2.PermissionInfo
import app.permissions2.PermissionStatus
import app.mapper.AppMappers.viewBinding

/**
 * Shows the title, explanation, icon and action button for a single permission.
 */
class PermissionsFragment :
    BasePermissionsFragment(R.layout.fragment_permissions) {

  companion object

  /**
   * Relies on the sheet's content view (in its dialog), so reading binding before the view exists, or after it is
   * destroyed, throws.
   */
  val binding by viewBinding<PermissionsFragment, FragmentPermissionsBinding> {
    FragmentPermissionsBinding.bind(it.contentView!!)
  }

  override fun showPermissionState(permission: PermissionInfo, permissionStatus: PermissionStatus) {
    binding.apply {
      title.text = permission.title.resolve(requireContext())
      // GRANTED clears the text; each other status picks description, message or rationale, so for
      // LOCATION the first two show the same string.
      descriptionView.text = when (permissionStatus) {
        PermissionStatus.CAN_BE_ASKED -> permission.description.resolveToString(requireContext())
        PermissionStatus.CAN_BE_ASKED_WITH_RATIONALE -> permission.message.resolveToString(requireContext())
        PermissionStatus.DENIED       -> permission.rationale.resolveToString(requireContext())
        PermissionStatus.GRANTED      -> null
      }

      // A DENIED status shows the settings icon and the open-settings label; every other status,
      // GRANTED included, shows the type's own icon and the allow label.
      permissionIcon.setImageDrawable(
        when (permissionStatus) {
          PermissionStatus.DENIED -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_settings_big)
          else                    -> permission.icon.resolveDrawable(requireContext())
        }
      )

      continueButton.setText(
        when (permissionStatus) {
          PermissionStatus.DENIED -> R.string.button_permissions_open_settings
          else                    -> R.string.button_permissions_allow
        }
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.continueButton.setOnClickListener { onSubmitClicked() }
    binding.closeButton   .setOnClickListener { onCloseClicked()  }
  }

  /**
   * Returns only the root, so the base class treats the whole sheet as one view.
   */
  override fun getPermissionViews(): List<View> =
    listOf(binding.root)
}
