// Stand-in for MVICore (com.badoo.mvicore.binder.Connection, `using`): a source-to-consumer link with an optional transformer.
package com.badoo.mvicore.binder

import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

class Connection<Out, In>(
    val from: ObservableSource<out Out>,
    val to: Consumer<in In>,
    val connector: ((ObservableSource<out Out>) -> ObservableSource<In>)? = null,
    val name: String? = null,
)

/** Connects the pair through [transformer]; outputs it maps to null are dropped. */
infix fun <Out, In> Pair<ObservableSource<out Out>, Consumer<in In>>.using(transformer: (Out) -> In?): Connection<Out, In> =
    Connection(first, second, NotNullConnector(transformer))
