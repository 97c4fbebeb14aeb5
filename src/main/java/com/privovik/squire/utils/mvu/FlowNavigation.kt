package com.privovik.squire.utils.mvu

/**
 * Names the Cicerone navigation of the fragment ("MVU") screens: its Router and NavigatorHolder
 * are bound in the activity's scope under this class's canonical name.
 */
class FlowNavigation
