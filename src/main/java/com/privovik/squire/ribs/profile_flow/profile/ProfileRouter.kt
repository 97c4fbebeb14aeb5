package com.privovik.squire.ribs.profile_flow.profile

import android.os.Parcelable

import b8.e_2

import choosepicture.ChoosePictureBuilder

import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder

import edit.EditBuilder

import app.dratevik.DrateVikBuilder

import kotlinx.parcelize.Parcelize

import app.profile.view.RequestStoragePermissionMapper
import app.profile.view.RouteToEditMapper
import app.profile.view.RouteToNotificationsMapper
import app.profile.view.RouteToOverlayMapper
import app.profile.view.RouteToProfileMapper
import app.profile.view.RouteToProfileSettingsMapper

import q7.h_2

import s7.a_2
import s7.c_2

import vv.d0_2

/**
 * Starts on Content.Default; navigationHandler may stay null.
 */
class ProfileRouter(
    buildParams: r7.b_2,
    val choosePictureBuilder: ChoosePictureBuilder,
    val permissionsRequestBuilder: PermissionsRequestBuilder,
    val editPhoneBuilder: EditBuilder,
    val editEmailBuilder: EditBuilder,
    val drateVikBuilder: DrateVikBuilder,
    val editPasswordBuilder: EditBuilder,
    navigationHandler: e_2<Configuration>? = null,
) : h_2<Configuration>(
    buildParams,
    Configuration.Content.Default,
    d0_2.c,
    navigationHandler,
) {
    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            @Parcelize object Default : Content()
            @Parcelize object EditEmail : Content()
            @Parcelize object EditPhone : Content()
            @Parcelize object DrateVik : Content()
            @Parcelize object Permissions : Content()
        }
        sealed class Overlay : Configuration() {
            @Parcelize object ChoosePhoto : Overlay()
            @Parcelize object EditPassword : Overlay()
        }
    }

    /**
     * The when is exhaustive over the sealed Configuration tree, so a new object won't compile
     * until it gets a branch here. Only Default avoids building a mapper around this router.
     */
    override fun a(configuration: Configuration): c_2 = when (configuration) {
        is Configuration.Content.Default -> s7.b_2()
        is Configuration.Overlay.ChoosePhoto -> a_2.c.a(RouteToProfileMapper(this))
        is Configuration.Content.Permissions -> a_2.c.a(RequestStoragePermissionMapper(this))
        is Configuration.Content.EditPhone -> a_2.c.a(RouteToProfileSettingsMapper(this))
        is Configuration.Content.EditEmail -> a_2.c.a(RouteToNotificationsMapper(this))
        is Configuration.Content.DrateVik -> a_2.c.a(RouteToOverlayMapper(this))
        is Configuration.Overlay.EditPassword -> a_2.c.a(RouteToEditMapper(this))
    }
}
