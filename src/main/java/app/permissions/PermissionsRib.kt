package app.permissions

import com.badoo.ribs.android.ActivityStarter
import com.badoo.ribs.android.PermissionRequester
import com.badoo.ribs.core.Interactor
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.view.RibView
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.privovik.SquireMOTW.R
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestBuilder
import com.privovik.squire.ribs.utility.permissions_request.`PermissionsRequestInteractor$onViewCreated$1`
import e.g as createDestroy
import app.ui.util.w
import app.ui.VisibilityCallback

class PermissionsRib(buildParams: BuildParams<PermissionsRequestBuilder.Params>,
                     val input: ObservableSource<PermissionsInput>,
                     val output: Consumer<PermissionsOutput>,
                     val permissionRequester: PermissionRequester,
                     val activityStarter: ActivityStarter,
                     val sharedPreferences: SharedPreferences)
    : Interactor(buildParams, null) {

    var requestDisposable: VisibilityCallback? = null
    val permissionType: PermissionType = buildParams.a.permissionType

    /**
     * Only LOCATION and STORAGE have entries. Any other type leaves config null, and the `!!` in
     * requestPermissions then throws.
     */
    val config = permissionConfigs[permissionType]
    val viewModels = BehaviorSubject<PermissionsView.ViewModel>()

    // Back press closes the view and is always consumed
    override fun e(): Boolean {
        requestDisposable?.onClose()

        return true
    }
    /**
     * Request and check go down the same path, so a check may prompt again.
     */
    val inputConsumer: Consumer<PermissionsInput> = Consumer {
        when(it) {
            is PermissionsInput.PermissionsInputRequest -> requestPermissions()
            is PermissionsInput.PermissionsInputCheck -> requestPermissions()
        }
    }
    val resultConsumer: Consumer<PermissionsView.PermissionsViewState> = Consumer {

    }
    /**
     * Any event from the requester triggers a fresh request; the event's payload is ignored.
     */
    val requesterConsumer: Consumer<PermissionRequester.b_2> = Consumer {
        requestPermissions()
    }

    override fun f(ribLifecycle: Lifecycle, savedInstanceState: Bundle?) {
        ribLifecycle.createDestroy { }
    }

    fun requestPermissions() {
        val result = permissionRequester.a(this, arrayOf(permissionType.permission))
        // The permission string is also the SharedPreferences key. A missing key reads as false,
        // so the denied variant never appears until that key holds true.
        val wasShown = sharedPreferences.getBoolean(permissionType.permission, false)
        if (result.b.contains(permissionType.permission)) {
            output.e(PermissionsOutput.PermissionGranted)
        } else {
            // copy builds a new ViewModel each time, so the shared entry in permissionConfigs
            // keeps permissionDenied false.
            if (!wasShown) {
                viewModels.j(config!!.copy(permissionDenied = false))
            } else if (result.d.contains(permissionType.permission)) {
                viewModels.j(config!!.copy(permissionDenied = false))
            } else {
                // This is reached only when the key is true and the permission is in neither
                // result.b nor result.d.
                viewModels.j(config!!.copy(permissionDenied = true))
            }
        }
    }

    override fun g(view: RibView, viewLifecycle: Lifecycle) {
        // Throws ClassCastException if the rib is attached to any view other than a
        // PermissionsView.
        val vieww = view as PermissionsView
        // Kept so the back-press handler can call onClose on this view.
        requestDisposable = vieww
        vieww.onOpen()
        viewLifecycle.a(`PermissionsRequestInteractor$onViewCreated$1`(this))
        vieww.e(config)

        // Binds the view and this interactor for the view's lifecycle
        viewLifecycle.w(PermissionsViewBindings(vieww, this))
    }

    companion object PermissionsRibCompanion {

        private val permissionConfigs = hashMapOf(
            Pair(
                PermissionType.LOCATION,
                PermissionsView.ViewModel(
                    R.string.title_location,
                    R.string.reasoning_locations,
                    R.string.denied_locations,
                    R.drawable.ic_location_big,
                    false
                )
            ),
            Pair(
                PermissionType.STORAGE,
                PermissionsView.ViewModel(
                    R.string.title_storage,
                    R.string.reasoning_storage,
                    R.string.storage_settings_reasoning,
                    R.drawable.ic_photos,
                    false
                )
            )
        )
    }
}
