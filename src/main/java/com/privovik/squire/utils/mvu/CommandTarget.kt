package com.privovik.squire.utils.mvu

import app.navigation.routerOf

/** Picks the router that a [app.navigation.TargetedCommand] runs on: the screen's own router, from its deps. */
object CommandTarget : (Any?) -> Any? {
    override fun invoke(deps: Any?): Any? = routerOf(deps, null, false)
}
