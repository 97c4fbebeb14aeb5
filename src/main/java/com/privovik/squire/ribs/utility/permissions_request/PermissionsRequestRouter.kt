package com.privovik.squire.ribs.utility.permissions_request

import android.os.Parcelable
import b8.e_2
import kotlinx.parcelize.Parcelize
import q7.h_2
import r7.b_2
import s7.c_2

class PermissionsRequestRouter(
    buildParams: b_2<PermissionsRequestBuilder.Params>,
    transitionHandler: e_2<PermissionsRequestRouter.Configuration>? = null,
) : h_2<PermissionsRequestRouter.Configuration>(
    buildParams,
    PermissionsRequestRouter.Configuration.Content.Default,
    emptyList(),
    transitionHandler,
) {
  /**
   * Default is the only configuration, and each configuration resolves to a new s7.b_2.
   */
  override fun a(configuration: Configuration): c_2 = s7.b_2()

  sealed class Configuration : Parcelable {
    sealed class Content : Configuration() {
      @Parcelize
      object Default : Content()
    }
  }
}
