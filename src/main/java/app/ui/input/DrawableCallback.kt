package app.ui.input

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

/** An animation callback that hands the drawable to [onDrawableEvent] each time its animation has ended. */
abstract class DrawableCallback : Animatable2Compat.AnimationCallback() {

    abstract fun onDrawableEvent(drawable: Drawable)

    override fun onAnimationEnd(drawable: Drawable?) {
        if (drawable != null) onDrawableEvent(drawable)
    }
}
