// Stand-in for MVICore (com.badoo.mvicore.consumer.middleware.StandaloneMiddleware): names a middleware that wraps a consumer outside any Binder.
package com.badoo.mvicore.consumer.middleware

import com.badoo.mvicore.consumer.middleware.base.Middleware

class StandaloneMiddleware<In>(
    private val wrappedMiddleware: Middleware<Any, In>,
    val name: String? = null,
    val postfix: String? = null,
) : Middleware<Any, In>(wrappedMiddleware) {

    override fun accept(t: In) {
        wrappedMiddleware.accept(t)
    }
}
