package app.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The system settings page of this app (its details page, where a denied permission can be
 * granted), as the intent the RIBs activity starter opens.
 */
object SettingsScreen : (Context) -> Intent {
    override fun invoke(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.applicationContext.packageName, null))
}
