// Stand-in for Badoo RIBs (com.badoo.ribs.core.routing.transition.TransitionDirection).
package com.badoo.ribs.core.routing.transition

enum class TransitionDirection { ENTER, EXIT }
