// Stand-in for MVICore (com.badoo.mvicore.consumer.middlewareconfig.MiddlewareConfiguration): which consumers get which middlewares.
package com.badoo.mvicore.consumer.middlewareconfig

import com.badoo.mvicore.consumer.middleware.base.Middleware
import io.reactivex.functions.Consumer

/**
 * Just stores them; MVICore's also applies them to consumers.
 */
class MiddlewareConfiguration(
    val condition: WrappingCondition,
    val factories: List<(Consumer<*>) -> Middleware<*, *>>,
)

fun interface WrappingCondition {
    fun shouldWrap(target: Any, name: String?, standalone: Boolean): Boolean

    companion object {
        @JvmField
        val Always = WrappingCondition { _, _, _ -> true }
    }
}
