package app.setup;

import toothpick.Scope;

/** Producer of a [Scope] for this app. */
public interface ScopeProvider {

    /**
     * Returns the Toothpick scope the caller should inject from.
     */
    Scope getScope();
}
