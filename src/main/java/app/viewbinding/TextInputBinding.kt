package app.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** Views of a text input (layout input_squire_text): a TextInputLayout root around the field. */
class TextInputBinding(
  @JvmField val rootView: TextInputLayout,
  @JvmField val input: TextInputEditText,
  @JvmField val inputLayout: TextInputLayout
) : ViewBinding {
  override fun getRoot(): View = rootView
}
