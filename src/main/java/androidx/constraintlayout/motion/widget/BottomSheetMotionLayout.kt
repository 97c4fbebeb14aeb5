package androidx.constraintlayout.motion.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The app's MotionLayout for rows of a bottom sheet (the cart sheet's header rows), kept in MotionLayout's package as
 * the sheet layouts name it. It animates between its scene's states like any MotionLayout.
 */
open class BottomSheetMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr)
