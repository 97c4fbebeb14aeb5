package app.navigation

import com.github.terrakok.cicerone.androidx.FragmentScreen

/** A fragment screen handed to the Cicerone router; it opens as [screen] does. */
class ScreenDescriptor(val screen: FragmentScreen) : FragmentScreen by screen
