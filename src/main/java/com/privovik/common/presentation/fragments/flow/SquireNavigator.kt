package com.privovik.common.presentation.fragments.flow

import com.github.terrakok.cicerone.Command
import toothpick.config.Module

/**
 * A Cicerone navigation bound to a lifecycle: [module] binds its Router and NavigatorHolder into a scope, and the
 * navigator is attached to the holder while the owner is resumed.
 */
interface SquireNavigator {
    val module: Module

    fun executeCommands(command: Array<Command>)

    fun attachNavigator()

    /** The modules to install into the scope of the flow's screens. */
    fun modules(): Array<Module> = arrayOf(module)

    /** Starts the flow: the navigator is attached, so the commands of its first screen are applied. */
    fun start() = attachNavigator()
}
