// Stand-in for MVICore (com.badoo.mvicore.feature.Store): takes wishes, emits states.
package com.badoo.mvicore.feature

import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface Store<Wish : Any, State : Any> : Consumer<Wish>, ObservableSource<State>, Disposable {
    val state: State
}
