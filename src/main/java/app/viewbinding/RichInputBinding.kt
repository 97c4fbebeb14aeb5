package app.viewbinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** Views of a rich input (layout input_squire_rich): the text field and its trailing action. */
class RichInputBinding(
  @JvmField val rootView: ConstraintLayout,
  @JvmField val action: ImageView,
  @JvmField val input: TextInputEditText,
  @JvmField val inputLayout: TextInputLayout
) : ViewBinding {
  override fun getRoot(): View = rootView
}
