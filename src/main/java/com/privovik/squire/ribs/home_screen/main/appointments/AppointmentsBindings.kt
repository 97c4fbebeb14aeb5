package com.privovik.squire.ribs.home_screen.main.appointments

import androidx.lifecycle.Lifecycle
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.Binder

/** Makes the bindings of [block] for the time [lifecycle] is started. */
fun start(lifecycle: Lifecycle, block: (Binder) -> Any?) {
    lifecycle.startStop { block(this) }
}
