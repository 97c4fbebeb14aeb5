package com.privovik.squire.ribs.root

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.appointments.effects.AppointmentListFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import toothpick.Scope

/**
 * A fragment screen opened from a RIB, whose fragment takes its dependencies from that RIB's scope
 * (handed on by name as the fragment's parentRibScopeName argument). Kind 2 is the appointment list.
 */
class ScopedScreen(private val ribScope: Scope, private val kind: Int) : FragmentScreen {

    override val screenKey: String
        get() = "${javaClass.name}:$kind"

    override val clearContainer: Boolean
        get() = true

    override fun createFragment(factory: FragmentFactory): Fragment = when (kind) {
        2 -> AppointmentListFragment()
        else -> throw IllegalArgumentException("No scoped screen of kind $kind")
    }.apply {
        arguments = bundleOf("parentRibScopeName" to ribScope.name.toString())
    }
}
