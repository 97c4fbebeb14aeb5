package com.privovik.squire.screens.booking_flow_v3.booking

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import toothpick.Scope

/**
 * The Cicerone screen of the fragment booking flow ("v3"), pushed by RootInteractor.openBooking. Its fragment
 * takes its dependencies from the opening RIB's scope (handed on by name as parentRibScopeName) and starts
 * from bookingFlowArgs; both arguments are read by BookingFlowFragment's argument properties.
 */
class BookingFlowScreen(private val ribScope: Scope, private val args: BookingFlowArgs) : FragmentScreen {

    override val screenKey: String
        get() = FRAGMENT_CLASS

    override fun createFragment(factory: FragmentFactory): Fragment =
        factory.instantiate(javaClass.classLoader!!, FRAGMENT_CLASS).apply {
            arguments = bundleOf(
                "parentRibScopeName" to ribScope.name.toString(),
                "bookingFlowArgs" to args,
            )
        }

    private companion object {
        const val FRAGMENT_CLASS = "com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowFragment"
    }
}
