package com.privovik.common.presentation.fragments.flow

import androidx.lifecycle.LifecycleOwner
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import toothpick.Scope
import toothpick.config.Module

/**
 * Makes the [SquireNavigator] of [owner]: a new Cicerone whose Router and NavigatorHolder are bound under the
 * canonical name of [navigationClass] (unnamed when it is null: a flow fragment's own router, the plain Router its
 * screens' deps take); the holder is read from the scope given by [scopeProvider] once it is open.
 */
class NavigatorInitializer(
    private val owner: LifecycleOwner,
    private val navigatorFactory: () -> Navigator,
    private val navigationClass: Class<*>?,
    private val scopeProvider: () -> Scope
) : () -> SquireNavigator {

    override fun invoke(): SquireNavigator {
        val name = navigationClass?.canonicalName
        val cicerone = Cicerone.create()
        val module = object : Module() {
            init {
                if (name == null) {
                    bind(Router::class.java).toInstance(cicerone.router)
                    bind(NavigatorHolder::class.java).toInstance(cicerone.getNavigatorHolder())
                } else {
                    bind(Router::class.java).withName(name).toInstance(cicerone.router)
                    bind(NavigatorHolder::class.java).withName(name).toInstance(cicerone.getNavigatorHolder())
                }
            }
        }
        return SquireNavigatorDelegate(
            owner.lifecycle,
            { if (name == null) scopeProvider().getInstance(NavigatorHolder::class.java) else scopeProvider().getInstance(NavigatorHolder::class.java, name) },
            navigatorFactory(),
            module
        )
    }
}
