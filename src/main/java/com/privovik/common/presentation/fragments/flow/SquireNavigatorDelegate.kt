/*
 * Cicerone navigator binding tied to a Lifecycle. Construction registers an observer; onResume
 * sets the navigator on the holder and onPause removes it, so the holder has it only while
 * resumed. The attached flag keeps repeated attachNavigator calls from setting it twice.
 * executeCommands applies commands straight to the navigator, whether it is attached or not.
 */
package com.privovik.common.presentation.fragments.flow

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner


import toothpick.config.Module

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder

internal class SquireNavigatorDelegate(
    private val lifecycle: Lifecycle,
    private val navigatorHolderProvider: () -> NavigatorHolder,
    private val navigator: Navigator,
    override val module: Module
): SquireNavigator {

    private var attached: Boolean = false
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            attachNavigator()
        }

        override fun onPause(owner: LifecycleOwner) {
            // The holder is fetched through the provider on each call rather than kept in a field.
            navigatorHolderProvider().removeNavigator()
            attached = false
        }
    }

    init {
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun executeCommands(command: Array<Command>) {
        navigator.applyCommands(command)
    }

    override fun attachNavigator() {

        if(!attached) {
            navigatorHolderProvider().setNavigator(navigator)
            attached = true
        }
    }
}
