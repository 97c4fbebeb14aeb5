package app.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/** Views of a dropdown input (layout input_squire_dropdown): a TextInputLayout around the field. */
class DropdownBinding(
  @JvmField val rootView: TextInputLayout,
  @JvmField val input: MaterialAutoCompleteTextView,
  @JvmField val inputLayout: TextInputLayout
) : ViewBinding {
  /** The field whose list drops down (the same view as [input]). */
  @JvmField val dropdownView: MaterialAutoCompleteTextView = input

  override fun getRoot(): View = rootView
}
