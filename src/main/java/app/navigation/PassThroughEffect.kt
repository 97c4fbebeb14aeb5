package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator

/** Opens the fragment that [passThrough] makes: a screen that the flow passes its user through (card entry, sign-in). */
class PassThroughEffect(
    passThrough: Creator<FragmentFactory, Fragment>,
    key: String? = null,
) : RequestEffect(passThrough, key)
