package com.privovik.common.presentation.fragments.flow

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Navigator
import com.privovik.common.presentation.fragments.EffektFragment
import kotlin.properties.ReadOnlyProperty
import money.LifecycleVarDelegatesKt.lifecycleVar

/**
 * The [SquireNavigator] of a nested flow of this fragment: made on first read from [navigatorFactory], its Router and
 * NavigatorHolder bound under [navigationClass]'s name in the fragment's scope, and dropped when the fragment is
 * destroyed.
 */
fun EffektFragment<*, *, *>.squireNavigatorDelegate(
    navigatorFactory: () -> Navigator,
    navigationClass: Class<*>?,
): ReadOnlyProperty<Any, SquireNavigator?> =
    lifecycleVar(this, false, NavigatorDisposer, NavigatorInitializer(this, navigatorFactory, navigationClass, { scope }))

/**
 * The [SquireNavigator] of [fragment]'s nested flow (see [squireNavigatorDelegate]); with no [navigationClass] its
 * router is bound unnamed: the plain Router that the flow's own deps and its screens' deps take, while FlowNavigation
 * stays the router of the screen that holds the flow (BookingFlowFragment's parentRouter).
 */
fun navigatorDelegate(
    fragment: EffektFragment<*, *, *>,
    navigatorFactory: () -> Navigator,
    navigationClass: Class<*>?,
): ReadOnlyProperty<Any, SquireNavigator?> =
    fragment.squireNavigatorDelegate(navigatorFactory, navigationClass)
