// Stand-in for MVICore (com.badoo.mvicore.consumer.middleware.base.Middleware): a Consumer that sees each element before the consumer it wraps.
package com.badoo.mvicore.consumer.middleware.base

import io.reactivex.functions.Consumer

abstract class Middleware<Out, In>(protected val wrapped: Consumer<In>) : Consumer<In> {

    open fun onElement(element: In) {}

    override fun accept(t: In) {
        onElement(t)
        wrapped.accept(t)
    }
}
