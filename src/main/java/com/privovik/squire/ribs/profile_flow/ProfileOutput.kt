package com.privovik.squire.ribs.profile_flow

/** How the profile screen ends for the root: done (still signed in) or left signed out. */
sealed class ProfileOutput {
    object Finished : ProfileOutput()
    object Canceled : ProfileOutput()
}
