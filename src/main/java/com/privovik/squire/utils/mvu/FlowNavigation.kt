package com.privovik.squire.utils.mvu

import javax.inject.Qualifier

/**
 * Names the Cicerone navigation of the fragment ("MVU") screens: its Router and NavigatorHolder
 * are bound in the activity's scope under this qualifier's canonical name, and injected with it.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FlowNavigation
