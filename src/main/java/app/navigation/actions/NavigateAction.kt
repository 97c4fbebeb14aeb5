package app.navigation.actions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.RequestEffect
import com.github.terrakok.cicerone.androidx.Creator

/** Opens the fragment that [creator] makes, under [key] (else the creator's class name). */
class NavigateAction @JvmOverloads constructor(
    key: String? = null,
    creator: Creator<FragmentFactory, Fragment>,
) : RequestEffect(creator, key)
