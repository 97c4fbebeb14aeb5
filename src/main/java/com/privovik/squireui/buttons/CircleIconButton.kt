package com.privovik.squireui.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/**
 * A round button that shows only an icon, such as the map's "my location" button. Its icon and
 * background come from the layout.
 */
class CircleIconButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : AppCompatImageButton(context, attrs, defStyle)
