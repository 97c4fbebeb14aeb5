package app.dralero.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import app.ui.bottomsheet.BaseBottomSheetFragment2
import app.ui.flow.ScopedViewModelFactory
import app.viewbinding.KeyValueRowBinding
import com.privovik.SquireMOTW.R
import com.privovik.squire.databinding.BottomSheetCartButtonsBinding
import com.privovik.squire.databinding.BottomSheetCartHeaderBinding
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRoBottomSheetBehavior
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRoViewModel
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The booking cart (DraleRo) of the fragment booking flow: a bottom sheet nested in BookingFlowFragment's
 * cart container. Its header shows the order summary and the tip row, its content the action buttons; every
 * click goes to [DraleRoViewModel] as a message, and every state the view model publishes is rendered.
 * The view helpers live in delegates (see [propertyDelegates]) because the click handlers and lambdas of
 * this package read them by index.
 */
class DraleRoFragment :
    BaseBottomSheetFragment2<DraleRo.State, DraleRo.Msg, DraleRo.Deps>(R.layout.bottom_sheet_cart_header, R.layout.bottom_sheet_cart_buttons) {

    private val viewModel: DraleRoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(scope, this))[DraleRoViewModel::class.java]
    }

    /** Index 0 of [propertyDelegates]: renders the summary, the rows and the buttons. */
    @JvmField
    val summaryRendererHelper: ReadWriteProperty<Any?, DraleRoSummaryRenderer?> = Delegates.observable(null) { _, _, _ -> }
    var summaryRenderer: DraleRoSummaryRenderer? by summaryRendererHelper

    /** Index 1 of [propertyDelegates]: enables the buttons from the state, the motion layout and the tips. */
    @JvmField
    val enableHelper: ReadWriteProperty<Any?, SubmitButtonEnabler?> = Delegates.observable(null) { _, _, _ -> }
    var enableHelper2: SubmitButtonEnabler? by enableHelper

    /** Index 2 of [propertyDelegates]: moves the sheet between its heights. */
    @JvmField
    val behaviourHelper: ReadWriteProperty<Any?, CartBottomSheetController?> = Delegates.observable(null) { _, _, _ -> }
    var behaviourController: CartBottomSheetController? by behaviourHelper

    /** Index 3 of [propertyDelegates]: the tip row. */
    @JvmField
    internal val tipViewsController: ReadWriteProperty<Any?, CartTipHelper?> = Delegates.observable(null) { _, _, _ -> }
    internal var tipHelper: CartTipHelper? by tipViewsController

    override fun viewModel(): DraleRoViewModel = viewModel

    override fun storeViewModel(): DraleRoViewModel = viewModel


    override fun createBehavior(): SquireBottomSheetBehavior<FrameLayout> = DraleRoBottomSheetBehavior(requireContext())

    override fun createContentView(view: View, container: ViewGroup): View = view

    override fun getBackAction(): () -> Unit = DismissCartAction(this).asAction()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = BottomSheetCartHeaderBinding.bind(headerView)
        val buttons = BottomSheetCartButtonsBinding.bind(contentView)
        val behavior = bottomSheetBehavior
        // The buttons keep their height and the header, whose details scroll, gets what is left of the cart's, as the
        // sheet's appearance controller measures a sheet: a cart as tall as its place keeps its buttons on screen.
        sheetBinding.headerContainer.updateLayoutParams<LinearLayout.LayoutParams> { height = 0; weight = 1f }
        enableHelper2 = SubmitButtonEnabler(header, buttons)
        tipHelper = CartTipHelper(header, TipSubmitCallback(this).asCallback(), BindTipTextsHandler(this).asCallback(), SetInvertedFlagWriter(this).asCallback())
        behaviourController = CartBottomSheetController(behavior, SetFlagDelegateWriter(this).asCallback())
        summaryRenderer = DraleRoSummaryRenderer(
            requireContext(),
            behavior,
            header,
            buttons,
            BookingSelectionHandler(this).asCallback(),
            ResetUiAction(this).asAction(),
            BindTextFieldsCallback(this).asCallback(),
            CustomNoteSubmit(this).asCallback(),
            NoteSubmitCallback(this).asCallback(),
        )
        header.closeIcon.setOnClickListener { DismissCartAction(this).asAction()() }
        header.buttonEditCart.setOnClickListener { ShowCartAction(this).asAction()() }
        header.addPromoCode.setOnClickListener { dispatch(DraleRo.Input.OnAddPromoCode()) }
        buttons.buttonChooseTime.setOnClickListener { dispatch(DraleRo.Input.OnSelectTimeClicked()) }
        buttons.buttonNextAvailableTime.setOnClickListener { dispatch(DraleRo.Input.OnSelectNextAvailableTimeClicked()) }
        buttons.buttonImDone.setOnClickListener { dispatch(DraleRo.Input.OnConfirmationClicked()) }
        buttons.buttonToPayment.setOnClickListener { dispatch(DraleRo.Input.OnPaymentClicked()) }
        // Taps on the sheet itself must not fall through to the screen below it.
        header.root.setOnClickListener(NoOpClickListener.INSTANCE)
    }

    /** Renders the cart's state; the sheet base hands every state of the view model in here. */
    override fun render(state: DraleRo.State) {
        behaviourController?.show(state.sheetVisibility)
        // The cart lies below the step in a plain container, where the behavior can't move it: it shows unless Hidden
        // (no barber or no services yet), and Minimized (collapsed) it shows its bar without the details, so the step
        // keeps the rest of the height.
        view?.isVisible = state.sheetVisibility != DraleRo.State.SheetVisibility.Hidden
        summaryRenderer?.bindingHeader?.nestedScrollView?.isVisible = state.sheetVisibility != DraleRo.State.SheetVisibility.Minimized
        enableHelper2?.let {
            it.enableFromState.setValue(it, SubmitButtonEnabler.enableProperties[0], state.editProgress != DraleRo.State.EditProgress.Progress)
        }
        summaryRenderer?.bindState(
            DraleRoSummaryRenderer.State(
                state.bookingInfo,
                state.panelContent,
                state.editProgress,
                cartIsNotFullyVisible = state.sheetVisibility == DraleRo.State.SheetVisibility.Hidden ||
                    state.sheetVisibility == DraleRo.State.SheetVisibility.Minimized,
            )
        )
    }

    override fun onDestroyView() {
        summaryRenderer = null
        enableHelper2 = null
        behaviourController = null
        tipHelper = null
        super.onDestroyView()
    }

    companion object {
        /** The view helpers' properties, in the order the click handlers index them. */
        @JvmField
        val propertyDelegates: Array<KProperty<Any?>> = arrayOf(
            DraleRoFragment::summaryRenderer,
            DraleRoFragment::enableHelper2,
            DraleRoFragment::behaviourController,
            DraleRoFragment::tipHelper,
        )

        @JvmStatic
        fun getEnableHelper2(fragment: DraleRoFragment): SubmitButtonEnabler? = fragment.enableHelper2

        /** Shows [key] and [value] in a title/value row; a row with neither is hidden. */
        @JvmStatic
        fun bindTipRow(fragment: DraleRoFragment, binding: KeyValueRowBinding, key: CharSequence?, value: CharSequence?) {
            binding.titleView.text = key
            binding.valueView.text = value
            binding.rootLayout.visibility = if (key == null && value == null) View.GONE else View.VISIBLE
        }
    }
}

/* The fragment's callbacks are written as Java lambdas, whose results Kotlin sees as Any?: these hand them on as
 * the Unit-returning function types the view helpers take. */
@Suppress("UNCHECKED_CAST")
private fun Function0<*>.asAction(): () -> Unit = this as () -> Unit

@Suppress("UNCHECKED_CAST")
private fun <P> Function1<*, *>.asCallback(): (P) -> Unit = this as (P) -> Unit

@Suppress("UNCHECKED_CAST")
private fun <P1, P2, P3> Function3<*, *, *, *>.asCallback(): (P1, P2, P3) -> Unit = this as (P1, P2, P3) -> Unit
