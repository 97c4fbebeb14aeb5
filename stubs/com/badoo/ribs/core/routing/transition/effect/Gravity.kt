// Stand-in for Badoo RIBs (com.badoo.ribs.core.routing.transition.effect.Gravity): the edge a Slider slides from.
package com.badoo.ribs.core.routing.transition.effect

enum class Gravity { LEFT, RIGHT, TOP, BOTTOM }
