/*
 * Drives the permission prompt screen for one PermissionType taken from the build payload. The
 * type's view model comes from the companion map. requestPermissions checks the current grant
 * through the PermissionRequester and does one of two things: it reports PermissionGranted to the
 * parent, or it pushes a copy of the view model whose permissionDenied flag shows whether the
 * prompt was seen before and no rationale is due. onViewCreated must run before back press can
 * close anything, because it stores the view as requestDisposable.
 */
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
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestObserver
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.Binder
import app.ui.VisibilityCallback
import app.callbacks2.ScreenEventDispatcher
import app.addtip.AddTipEventHandler

class PermissionsRib(buildParams: BuildParams<PermissionsRequestBuilder.Params>,
                     @JvmField val inputs: ObservableSource<PermissionsInput>,
                     val output: Consumer<PermissionsOutput>,
                     @JvmField val permissionRequester: PermissionRequester,
                     val activityStarter: ActivityStarter,
                     val sharedPreferences: SharedPreferences)
    : Interactor<PermissionsView>(buildParams, null) {

    /**
     * Null until onViewCreated, so a back press before then closes nothing but is still consumed.
     */
    var requestDisposable: VisibilityCallback? = null
    @JvmField
    val permissionType: PermissionType = buildParams.payload.permissionType

    /**
     * Null for any type missing from permissionConfigs, and requestPermissions would then throw at
     * its config!! calls.
     */
    val config = permissionConfigs[permissionType]
    /**
     * A BehaviorSubject hands the latest model to each new subscriber, so a late subscriber still
     * sees the last result.
     */
    @JvmField val viewModels = BehaviorSubject.create<PermissionsView.ViewModel>()

    // Back press closes the view and is always consumed
    override fun handleBackPress(): Boolean {
        requestDisposable?.onClose()

        return true
    }
    /**
     * The parent's inputs go to AddTipEventHandler's PermissionsRib branch: a request closes the card, a check asks nothing.
     */
    @JvmField val inputConsumer: Consumer<PermissionsInput> = Consumer {
        when(it) {
            is PermissionsInput.PermissionsInputRequest, is PermissionsInput.PermissionsInputCheck -> AddTipEventHandler(this, 15).accept(it)
        }
    }
    @JvmField val resultConsumer: Consumer<PermissionsView.PermissionsViewState> = Consumer {
        // The view's answers (allow, open settings, close) go to ScreenEventDispatcher's PermissionsRib branch.
        ScreenEventDispatcher(this, 7).accept(it)

    }
    /**
     * The event's contents are ignored, and each event triggers a fresh check.
     */
    @JvmField val requesterConsumer: Consumer<PermissionRequester.RequestPermissionsEvent> = Consumer {
        requestPermissions()
    }

    /** The permission type as a getter too (ScreenEventDispatcher); FeatureEventHandler reads the field. */
    fun getPermissionType(): PermissionType = permissionType

    override fun onAttach(ribLifecycle: Lifecycle, savedInstanceState: Bundle?) {
        ribLifecycle.createDestroy { }
    }

    fun requestPermissions() {
        val result = permissionRequester.checkPermissions(this, arrayOf(permissionType.permission))
        // The flag is keyed by the permission string and defaults to false when absent; this class
        // only reads it.
        val wasShown = sharedPreferences.getBoolean(permissionType.permission, false)
        if (result.granted.contains(permissionType.permission)) {
            output.accept(PermissionsOutput.PermissionGranted)
        } else {
            // Each branch sends a copy of the config, so the shared map entry keeps its original
            // flag. Example: not granted, flag true, no rationale gives permissionDenied = true;
            // flag false gives false whatever the rationale.
            if (!wasShown) {
                viewModels.onNext(config!!.copy(permissionDenied = false))
            } else if (result.shouldShowRationale.contains(permissionType.permission)) {
                viewModels.onNext(config!!.copy(permissionDenied = false))
            } else {
                viewModels.onNext(config!!.copy(permissionDenied = true))
            }
        }
    }

    override fun onViewCreated(view: PermissionsView, viewLifecycle: Lifecycle) {
        val vieww = view as PermissionsView
        requestDisposable = vieww
        vieww.onOpen()
        // The observer gets this interactor, so it can reach requestPermissions and the fields it
        // reads.
        viewLifecycle.addObserver(PermissionsRequestObserver(this))
        // The base config goes to the view right away, before any check has run.
        vieww.accept(config)

        // Binds the view and this interactor for the view's lifecycle
        viewLifecycle.startStop(StartStopBinding(vieww, this) as Binder.() -> Unit)
    }

    companion object PermissionsRibCompanion {

        /**
         * Only LOCATION and STORAGE have entries, and both start with permissionDenied false. Each
         * holds title, description, request-text and icon resources.
         */
        val permissionConfigs = hashMapOf(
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

        /** [permissionConfigs] under the name Java reads (FeatureEventHandler). */
        @JvmField
        val VIEW_MODELS: HashMap<PermissionType, PermissionsView.ViewModel> = permissionConfigs
    }
}
