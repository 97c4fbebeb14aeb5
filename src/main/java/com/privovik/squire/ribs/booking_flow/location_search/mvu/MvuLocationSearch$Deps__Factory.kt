package com.privovik.squire.ribs.booking_flow.location_search.mvu

import com.github.terrakok.cicerone.Router
import com.privovik.squire.data.repositories.LocationsRepository
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick's factory for the location search's Deps (found by name: MvuLocationSearch$Deps__Factory): the parent
 * listener (the choose-location step's view model), the locations repository and the router, from the scope given.
 */
class `MvuLocationSearch$Deps__Factory` : Factory<MvuLocationSearch.Deps> {

    override fun createInstance(scope: Scope): MvuLocationSearch.Deps {
        val targetScope = getTargetScope(scope)
        return MvuLocationSearch.Deps(
            targetScope.getInstance(MvuLocationSearch.ParentListener::class.java),
            targetScope.getInstance(LocationsRepository::class.java),
            targetScope.getInstance(Router::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
