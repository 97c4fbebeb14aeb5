// Stand-in for Badoo RIBs (com.badoo.ribs.core.routing.transition.handler.Slider): slides entering views in from an edge.
package com.badoo.ribs.core.routing.transition.handler

import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.badoo.ribs.core.routing.transition.TransitionDirection
import com.badoo.ribs.core.routing.transition.TransitionElement
import com.badoo.ribs.core.routing.transition.effect.Gravity

class Slider<C> @JvmOverloads constructor(
    private val gravity: Gravity = Gravity.LEFT,
    private val animationContainer: ViewGroup? = null,
    private val duration: Long = 300,
    private val interpolator: Interpolator = LinearInterpolator(),
    private val condition: (TransitionElement<out C>) -> Boolean = { true },
) : TransitionHandler<C> {

    override fun onTransition(elements: List<TransitionElement<out C>>) {
        elements.filter(condition).forEach { element ->
            val view = element.view ?: return@forEach
            // Leaving views get no animation in this stub. RIBs' Slider also slides exiting views
            // out toward the edge.
            if (element.direction != TransitionDirection.ENTER) return@forEach
            val container = animationContainer ?: view.parent as? ViewGroup
            val width = (container?.width ?: view.width).toFloat()
            val height = (container?.height ?: view.height).toFloat()
            when (gravity) {
                Gravity.LEFT -> view.translationX = -width
                Gravity.RIGHT -> view.translationX = width
                Gravity.TOP -> view.translationY = -height
                Gravity.BOTTOM -> view.translationY = height
            }
            view.animate().translationX(0f).translationY(0f)
                .setDuration(duration).setInterpolator(interpolator).start()
        }
    }
}
