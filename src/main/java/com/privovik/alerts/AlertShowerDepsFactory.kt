package com.privovik.alerts

import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory of [AlertShower.Deps] (the annotation processor's output, written out; Toothpick locates it by
 * its name): the shower's deps over the activity scope's shared [AlertShower.AlertEvent].
 */
class `AlertShower$Deps__Factory` : Factory<AlertShower.Deps> {

    override fun createInstance(scope: Scope): AlertShower.Deps =
        AlertShower.Deps(getTargetScope(scope).getInstance(AlertShower.AlertEvent::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
