/*
 * Shows a bottom sheet where the user types a promo code and submits it to
 * BookingPromoCodeViewModel. onViewCreated wires the input and submit button, and render maps each
 * State it is given onto the UI by applyState. Idle unlocks the input, restores the constrained
 * height and scrim, and shows the keyboard. ApplyInProgress locks everything and shrinks the sheet
 * to wrap content, and Applied locks the sheet and dismisses it.
 */
package booking.promo

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.layout.ConstrainedHeight
import app.layout.WrapContentHeight
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui.flow.ScopedViewModelFactory
import app.ui.flow.StoreViewModel
import app.viewbinding.PrimaryActionBinding
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.common.utils.ViewUtils
import com.privovik.squire.screens.booking_flow_v3.cart.promo.BookingPromoCode
import com.privovik.squire.screens.booking_flow_v3.cart.promo.BookingPromoCodeViewModel
import com.privovik.SquireMOTW.R
import ui.scrim.ScrimInfo
import toothpick.config.Module

class PromoCodeFragment : BaseBottomSheetFragment<BookingPromoCode.State, BookingPromoCode.Msg, BookingPromoCode.Deps>(
    0, R.layout.fragment_booking_promo_code
) {

    companion object {}

    /**
     * The lazy is unsynchronized, so every first access, through createViewModel or the click
     * listener, must happen on one thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(scope(), this)).get(BookingPromoCodeViewModel::class.java)
    }

    /**
     * Throws if binding is read while contentView() returns null.
     */
    private val binding by FragmentViewBindingProperty { _: PromoCodeFragment ->
        primaryActionBinding(contentView()!!)
    }

    /**
     * Scrim used while the input is editable; appearanceFactory below is the hidden one used while
     * locked.
     */
    private val scrimInfo by lazy { ScrimInfo.Factory2.fromContext(requireContext()) }
    private val appearanceFactory by lazy { ScrimInfo.Factory2.hidden() }

    /**
     * Recomputed from the text instead of forced on, so "  " keeps submit disabled.
     */
    private fun updateSubmitEnabled() {
        val enabled = binding.labeledInput.text.isNotBlank()
        binding.primaryButton.isEnabled = enabled
    }

    /**
     * Each step here is undone by the Idle branch of render, so a failed apply that returns to
     * Idle fully unlocks the sheet.
     */
    private fun lockInput() {
        binding.closeButton.setOnClickListener(null)
        binding.labeledInput.inputEnabled = false
        binding.labeledInput.ignoreTextChanges = true
        dismissible = false
        binding.primaryButton.isEnabled = false
        // Throws if the sheet behavior has not been set up yet.
        val behavior = bottomSheetBehavior!!
        behavior.setBottomSheetAppearance(WrapContentHeight)
        behavior.setAppearanceFactory(appearanceFactory)
    }

    /**
     * Adding to an empty array makes PromoModule bound to this fragment the only module.
     */
    override fun modules(): Array<Module> = emptyArray<Module>() + PromoModule(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // render starts the transition for Idle or ApplyInProgress; if the first state is Applied,
        // the sheet is dismissed without starting it.
        enterTransitionPostponed = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        // Sends the current text; updateSubmitEnabled enables the button only for non-blank text.
        binding.primaryButton.setOnClickListener { viewModel.submit(binding.labeledInput.text) }
        binding.labeledInput.apply {
            addOnTextChangedListener { updateSubmitEnabled() }
            setShowAcceptButton(false)
            // The && short-circuits, so with a disabled button the listener returns false and the
            // editor action is not consumed.
            editText.setOnEditorActionListener { _, _, _ -> binding.primaryButton.isEnabled && binding.primaryButton.performClick() }
            // Replaces any existing filters, so only AllCaps applies and typed codes reach submit
            // in upper case.
            editText.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        }
    }

    override fun createViewModel(): StoreViewModel<BookingPromoCode.State, BookingPromoCode.Msg, BookingPromoCode.Deps> {
        return viewModel
    }

    override fun render(state: BookingPromoCode.State) {
        when (state.applyState) {
            BookingPromoCode.State.ApplyState.Idle -> {
                // Re-installs the close listener that lockInput cleared.
                binding.closeButton.setOnClickListener{ dismiss() }
                binding.labeledInput.inputEnabled = true
                binding.labeledInput.ignoreTextChanges = false
                dismissible = true
                updateSubmitEnabled()
                val behavior = bottomSheetBehavior!!
                behavior.setBottomSheetAppearance(ConstrainedHeight)
                behavior.setAppearanceFactory(scrimInfo)
                // Focus and keyboard are requested on every Idle render, not just the first.
                binding.labeledInput.editText.apply {
                    requestFocus()
                    ViewUtils.showKeyboard(context, this)
                }
                startPostponedEnterTransition()
            }
            BookingPromoCode.State.ApplyState.ApplyInProgress -> {
                lockInput()
                startPostponedEnterTransition()
            }
            BookingPromoCode.State.ApplyState.Applied -> {
                // Locks before dismissing so no input or close click is accepted during the
                // dismiss.
                lockInput()
                dismiss()
            }
        }
    }

    override fun setupBehavior(behavior: SquireBottomSheetBehavior<FrameLayout>, sheet: ViewGroup) {
        super.setupBehavior(behavior, sheet)
        // Initial scrim; the Idle branch of render sets it again after lockInput swapped in the
        // hidden factory.
        behavior.setAppearanceFactory(scrimInfo)
        behavior.addAppearanceCallback({ appearance, isDismissing ->
            if (!isDismissing && appearance is ConstrainedHeight) {
                binding.labeledInput.run {
                    if (inputEnabled) {
                        editText.requestFocus()
                    }
                }
            }
        })
    }

}
