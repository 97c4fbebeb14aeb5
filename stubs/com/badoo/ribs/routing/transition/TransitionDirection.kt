// Stand-in for Badoo RIBs (com.badoo.ribs.routing.transition.TransitionDirection).
package com.badoo.ribs.routing.transition

enum class TransitionDirection { ENTER, EXIT }
