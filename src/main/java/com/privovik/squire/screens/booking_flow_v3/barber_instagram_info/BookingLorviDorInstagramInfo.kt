/*
 * Defines a one-message contract (Dismiss), a Parcelable State of photos plus an optional
 * nickname, and the injected Deps that the view model reads its args from.
 */
package com.privovik.squire.screens.booking_flow_v3.barber_instagram_info

import android.os.Parcelable
import com.privovik.common.external.InstagramNavigator
import com.privovik.squire.data.features.common.InstagramPhoto
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data.BookingLorviDorInstagramInfoArgs
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.IgnoredOnParcel
import com.github.terrakok.cicerone.Router

object BookingLorviDorInstagramInfo {
  sealed class Msg {
    object Dismiss: Msg()
  }
  @Parcelize
  data class State(val images: List<InstagramPhoto>, val nickName: String?): Parcelable {
    /**
     * Computed from nickName when a State is built and skipped when parcelling, so it is
     * recomputed after a restore; null, empty or whitespace-only names give false.
     */
    @IgnoredOnParcel val hasNickName = !nickName.isNullOrBlank()
  }
  class Deps @Inject constructor(
    val args: BookingLorviDorInstagramInfoArgs,
    val router: Router,
    val instagramNavigator: InstagramNavigator,
  )
}
