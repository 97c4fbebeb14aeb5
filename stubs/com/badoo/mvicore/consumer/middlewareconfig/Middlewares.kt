// Stand-in for MVICore (com.badoo.mvicore.consumer.middlewareconfig.Middlewares): the registered middleware configurations.
package com.badoo.mvicore.consumer.middlewareconfig

object Middlewares {
    val configurations: MutableList<MiddlewareConfiguration> = mutableListOf()
}
