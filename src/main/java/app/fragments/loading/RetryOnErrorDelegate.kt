/*
 * Builds an error overlay with an icon, a message and an optional action button for its
 * FragmentOverlayDelegate base class. onCreateView inflates the layout, picks centring layout
 * params to match the parent's type, fills the views and keeps the binding. setRootVisible then
 * shows or hides the overlay through that binding. onDestroyView drops the binding, and after that
 * setRootVisible does nothing.
 */
package app.fragments.loading

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.privovik.common.utils.context
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.stripe.android.R.id as StripeViewIds
import com.privovik.common.presentation.databinding.LayoutRetryOnErrorBinding

internal class RetryOnErrorDelegate(
    fragment: Fragment,
    getRootView: () -> View,
    image: Image,
    text: Text,
    private val buttonState: ButtonState
) : FragmentOverlayDelegate<RetryOnErrorDelegate>(
    fragment,
    getRootView
) {

    private val icon = image
    private val message = text

    /**
     * This is set only at the end of onCreateView and cleared in onDestroyView, so it is null
     * outside that span.
     */
    private var binding : LayoutRetryOnErrorBinding? = null

    fun setRootVisible(visible: Boolean) {
        // Hiding uses INVISIBLE rather than GONE, so the overlay keeps its measured size in the
        // parent's layout.
        binding?.root?.visibility = if(visible) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreateView(parent: ViewGroup): View {
        val binding = inflateBinding(parent)
        // Center the view inside whichever supported container it is attached to
        binding.root.layoutParams = when (parent) {
            is CoordinatorLayout -> CoordinatorLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
            is FragmentContainerView -> {
                // FragmentContainerView is a FrameLayout, so this branch must come before the
                // FrameLayout one, or it could never be reached.
                binding.root.setTag(StripeViewIds.fragment_container_view_tag, fragment)
                FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)
            }
            is FrameLayout -> FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)
            is ConstraintLayout -> ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                // Constraining all four edges to the parent centres the wrap-content overlay both
                // vertically and horizontally.
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            else -> throw IllegalArgumentException("Can't attach $binding to ${binding.root}")
        }
        // The overlay starts hidden and appears only once setRootVisible(true) is called.
        binding.root.visibility = View.INVISIBLE
        binding.iconImage.setImageDrawable(icon.resolveDrawable(binding.context))
        binding.messageText.text = message.resolve(binding.context)
        // Copying buttonState into a local lets the Visible branch smart-cast it and read action,
        // title and icon.
        when(val state = buttonState) {
            ButtonState.Hidden -> binding.actionBtn.visibility = View.GONE
            is ButtonState.Visible -> {
                binding.actionBtn.visibility = View.VISIBLE
                // The click listener runs the action each time the button is tapped, for as long
                // as this view exists.
                binding.actionBtn.setOnClickListener { state.action.invoke() }
                binding.actionBtn.setText(state.title.resolveToString(binding.context))
                binding.actionBtn.setIconDrawable(state.icon.resolveDrawable(binding.context))
            }
        }
        return binding.root.also {
            // The binding is stored only after every view is configured, so it never exposes a
            // half-built overlay.
            this.binding = binding
        }
    }

    private fun inflateBinding(parent: ViewGroup): LayoutRetryOnErrorBinding {
        return LayoutRetryOnErrorBinding.inflate(LayoutInflater.from(parent.context))
    }

    override fun onDestroyView() {
        binding = null
    }

    /**
     * Hidden removes the button from layout with GONE. Visible carries the text, image and click
     * action the button needs.
     */
    sealed class ButtonState {
        class Visible(val text: Text, val image: Image, val action: () -> Unit ) : ButtonState() {
            /**
             * title and icon simply expose the text and image the button shows.
             */
            val title get() = text
            val icon get() = image
        }

        object Hidden : ButtonState()
    }
}
