package app.setup

import toothpick.Scope

/** Producer of a [Scope] for this app. */
interface ScopeProvider {

    /**
     * Returns the Toothpick scope the caller should inject from.
     */
    val scope: Scope
}
