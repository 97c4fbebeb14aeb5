// Stand-in for Badoo RIBs (com.badoo.ribs.core.Interactor): a node's logic, told of the rib and view lifecycles.
package com.badoo.ribs.core

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.builder.BuildParams
import com.badoo.ribs.core.view.RibView
import io.reactivex.disposables.Disposable

abstract class Interactor<V : RibView>(
    val buildParams: BuildParams<*>,
    private val disposables: Disposable?,
) : Identifiable {

    /** The node is attached: [ribLifecycle] runs until the node is detached. */
    open fun onAttach(ribLifecycle: Lifecycle, savedInstanceState: Bundle?) {}

    /** The node's view exists: [viewLifecycle] runs until the view is detached. */
    open fun onViewCreated(view: V, viewLifecycle: Lifecycle) {}

    open fun onSaveInstanceState(outState: Bundle) {}

    /** True when the back press was handled here. */
    open fun handleBackPress(): Boolean = false

    open fun onDetach() {
        disposables?.dispose()
    }
}
