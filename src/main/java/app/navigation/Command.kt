package app.navigation

import androidx.fragment.app.Fragment

/** A screen to open, given by the factory of its fragment; a [TargetedCommand] opens it. */
class Command(screenFactory: () -> Fragment) : Screen(null, screenFactory)
