package app.permissions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.VisibilityCallback

interface PermissionsView : d8.a_2, VisibilityCallback,
        nu.m_2<PermissionsView.PermissionsViewState>,
        ru.e_2<PermissionsView.ViewModel> {

    sealed class PermissionsViewState {
        object PermissionsViewStateInitial: PermissionsViewState()
        object PermissionsViewStateGranted : PermissionsViewState()
        object PermissionsViewStateDenied : PermissionsViewState()
    }

    interface PermissionsViewBuilder : d8.b_2

    /**
     * Every field except permissionDenied is a resource ID, checked by the StringRes and
     * DrawableRes annotations. PermissionsRib changes only permissionDenied from one request to
     * the next.
     */
    data class ViewModel(
        @StringRes val title: Int,
        @StringRes val description: Int,
        @StringRes val permissionRequest: Int,
        @DrawableRes val icon: Int,
        val permissionDenied: Boolean
    )
}
