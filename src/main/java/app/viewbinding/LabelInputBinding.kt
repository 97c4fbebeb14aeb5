package app.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/** Views of a label input (layout input_squire_label): the root is the value text itself. */
class LabelInputBinding(
  @JvmField val rootView: MaterialTextView,
  @JvmField val valueText: MaterialTextView
) : ViewBinding {

  val label: MaterialTextView
    get() = valueText

  override fun getRoot(): View = rootView
}
