/*
 * Starts navigation to a destination given as entity objects, as raw coordinates, or as a LatLon
 * and data-layer address. Both navigateTo overloads convert their input to these and call
 * startNavigation. startNavigation builds an intent with buildIntent and reports the failure when
 * none resolves. buildIntent first tries a google.navigation intent, whose query prefers the
 * address over coordinates. It then tries a geo intent, which needs coordinates and uses the
 * address, when present, as the query.
 */
package com.privovik.common.external

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.privovik.entities.Address
import com.privovik.entities.Location
import com.privovik.squire.data.features.shops.LatLon
import com.privovik.common.logging.ErrorReporter
import com.privovik.common.external.toAddressData
import com.privovik.common.external.toLatLon
import java.net.URLEncoder
import javax.inject.Inject

class MapsNavigator @Inject constructor(
    private val activity: Activity,
) {

    fun navigateTo(
        location: Location?,
        address: Address?,
    ) {
        startNavigation(
            location = location?.toLatLon(),
            address = address.toAddressData(),
        )
    }

    /** Navigates to a point given by its coordinates alone (the location screens' "open in maps"). */
    fun navigateTo(latitude: Double, longitude: Double) {
        startNavigation(location = LatLon(latitude, longitude), address = null)
    }

    fun startNavigation(
        location: LatLon?,
        address: com.privovik.squire.data.features.shops.Address?,
    ) {
        val intent = buildIntent(location, address)

        if (intent != null) {
            activity.startActivity(intent)
        } else {
            ErrorReporter.instance.report("Couldn't resolve a map activity")
        }
    }

    fun buildQuery(
        location: LatLon?,
        address: com.privovik.squire.data.features.shops.Address?,
    ): String? {
        return when {
            // The address wins over coordinates, and its toString is URL-encoded.
            address != null -> URLEncoder.encode(address.toString())
            // For example, a latitude of 52.5 and a longitude of 13.4 give "52.5,13.4".
            location != null -> "${location.latitude},${location.longitude}"
            else -> null
        }
    }

    fun buildIntent(
        location: LatLon?,
        address: com.privovik.squire.data.features.shops.Address?,
    ): Intent? {
        val googleMapIntent: Intent? = buildQuery(location, address)?.let {
            Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${it}"))
        }

        // A geo intent exists only when coordinates are given. For example, location 52.5,13.4
        // with no address gives geo:52.5,13.4?q=52.5,13.4.
        val geoIntent: Intent? = buildQuery(location, null)?.let { loc ->
            val query = buildQuery(null, address) ?: loc
            Intent(Intent.ACTION_VIEW, Uri.parse("geo:$loc?q=$query"))
        }

        // The navigation intent is used whenever some activity resolves it, and the geo intent is
        // the fallback. Null means there is no handler or no destination at all.
        val activeIntent = when {
            googleMapIntent?.resolveActivity(activity.packageManager) != null -> googleMapIntent
            geoIntent?.resolveActivity(activity.packageManager) != null -> geoIntent
            else -> null
        }

        return activeIntent?.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    }
}
