/*
 * Sets out what the permission screen's view must do. It is a RibView and a VisibilityCallback,
 * which PermissionsRib opens and closes. It emits PermissionsViewState values to observers and
 * takes a ViewModel to render.
 */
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

    /**
     * States the view reports; PermissionsRib passes them to ScreenEventDispatcher.
     */
    sealed class PermissionsViewState {
        object PermissionsViewStateInitial: PermissionsViewState()
        object PermissionsViewStateGranted : PermissionsViewState()
        object PermissionsViewStateDenied : PermissionsViewState()
    }

    interface PermissionsViewBuilder : ViewFactoryBuilder<Any?, PermissionsView>

    /**
     * The first four fields are Android string and drawable resource ids. PermissionsRib sets
     * permissionDenied on copies, while the map's own entries keep false.
     */
    data class ViewModel(
        @JvmField @StringRes val title: Int,
        @JvmField @StringRes val description: Int,
        @JvmField @StringRes val permissionRequest: Int,
        @JvmField @DrawableRes val icon: Int,
        @JvmField val permissionDenied: Boolean
    )
}
