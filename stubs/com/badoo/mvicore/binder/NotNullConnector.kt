// Stand-in for MVICore (com.badoo.mvicore.binder.NotNullConnector): maps each element, dropping nulls.
package com.badoo.mvicore.binder

import io.reactivex.Observable
import io.reactivex.ObservableSource

class NotNullConnector<Out, In>(private val mapper: (Out) -> In?) : (ObservableSource<out Out>) -> ObservableSource<In> {
    override fun invoke(element: ObservableSource<out Out>): ObservableSource<In> =
        Observable.wrap(element).flatMap { out ->
            mapper(out)?.let { Observable.just(it) } ?: Observable.empty()
        }
}
