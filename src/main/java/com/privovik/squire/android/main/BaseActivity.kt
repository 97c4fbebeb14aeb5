package com.privovik.squire.android.main

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import com.badoo.ribs.android.ActivityStarterImpl
import com.badoo.ribs.android.PermissionRequesterImpl
import com.badoo.ribs.core.Node

/**
 * Hosts the root RIB: builds it with [createPresenter], attaches it to the main container,
 * forwards the activity's lifecycle, back presses and saved state to it, and detaches it when the
 * activity is destroyed.
 */
abstract class BaseActivity : AppCompatActivity(), MainContainer {

    lateinit var rootNode: Node<*>
        private set

    /** The RIBs' permission requester over this activity (bound in AppActivityModule); permission results go to it. */
    @JvmField
    val dependencies: Lazy<PermissionRequesterImpl> = lazy { PermissionRequesterImpl(this) }

    /** The RIBs' activity starter over this activity; activity results go to it. */
    val router: ActivityStarterImpl by lazy { ActivityStarterImpl(this) }

    /** True once the root RIB's view is in the main container. */
    val isRootAttached: Boolean
        get() = ::rootNode.isInitialized && rootNode.isAttachedToView

    abstract fun createPresenter(bundle: Bundle?): Node<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootNode = createPresenter(savedInstanceState)
        rootNode.onAttach()
        rootNode.attachToView(getMainContainer())
    }

    override fun onStart() {
        super.onStart()
        rootNode.onStart()
    }

    override fun onResume() {
        super.onResume()
        rootNode.onResume()
    }

    override fun onPause() {
        rootNode.onPause()
        super.onPause()
    }

    override fun onStop() {
        rootNode.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        rootNode.onSaveInstanceState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!rootNode.handleBackPress()) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!router.onActivityResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        dependencies.value.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        if (::rootNode.isInitialized) {
            rootNode.onDetach()
        }
        super.onDestroy()
    }
}

/** The activity's container that the root RIB's view goes into. */
interface MainContainer {
    fun getMainContainer(): ViewGroup
}
