package app.permissions

import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactoryBuilder
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.VisibilityCallback

interface PermissionsView : RibView, VisibilityCallback,
        ObservableSource<PermissionsView.PermissionsViewState>,
        Consumer<PermissionsView.ViewModel> {

    sealed class PermissionsViewState {
        object PermissionsViewStateInitial: PermissionsViewState()
        object PermissionsViewStateGranted : PermissionsViewState()
        object PermissionsViewStateDenied : PermissionsViewState()
    }

    interface PermissionsViewBuilder : ViewFactoryBuilder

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
