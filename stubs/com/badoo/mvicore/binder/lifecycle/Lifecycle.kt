// Stand-in for MVICore (com.badoo.mvicore.binder.lifecycle.Lifecycle): BEGIN/END events that switch a Binder's connections on and off.
package com.badoo.mvicore.binder.lifecycle

import io.reactivex.ObservableSource

interface Lifecycle : ObservableSource<Lifecycle.Event> {
    enum class Event { BEGIN, END }
}
