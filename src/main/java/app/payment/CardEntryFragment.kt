// DslViewBindingListAdapterDelegate is internal to adapterdelegates4; these lists build it directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment

import kotlin.reflect.KProperty
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.cardinput.delegates.CardInputAdapterDelegate
import app.cardinput.delegates.CardInputBindingFactory
import app.cardinput.delegates.CardInputDelegateSetup
import app.cardinput.delegates.CardInputFieldSelector
import app.cardinput.delegates.CardInputItemMatcher
import app.cardinput.delegates.CardInputParentInflater
import app.cardinput.delegates.EmptyHolderAction
import app.cardinput.delegates.EmptyItemAction
import app.cardinput.delegates.ViewInflateFunction
import app.inputitems.CardInputListItem
import app.recycler.items.PrimaryButtonIndicatorItem
import app.recycler.items.PrimaryButtonDelegateFactory.createPrimaryButtonDelegate
import app.ui.bottomsheet.ComposeBottomSheetFragment
import app.ui.flow.ScopedViewModelFactory
import booking.spacing.TopGap
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.common.utils.ViewUtils
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBottomSheetListBinding
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.Deps
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.Presentation
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry.State
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntryViewModel
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data.CardEntryArgs
import com.stripe.android.model.CardParams
import toothpick.config.Module
import toothpick.ktp.binding.module
import ui.scrim.ScrimInfo
import app.layout.IntrinsicHeight
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import booking.ui.DslViewBindingListAdapterDelegate

/**
 * Bottom sheet for entering a payment card: it renders a two-item list (card input and primary
 * button) from each State and turns card edits and button taps into Msg dispatches. The same State
 * also decides whether the sheet can be dismissed and which scrim and height it uses.
 */
class CardEntryFragment : ComposeBottomSheetFragment<State, Msg, Deps>(R.layout.fragment_bottom_sheet_list) {

    /**
     * Built on first access with no synchronization. ScopedViewModelFactory gets this fragment's
     * scope, so the view model is created inside the scope that getModules fills.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            ScopedViewModelFactory(scope, this)
        ).get(CardEntryViewModel::class.java)
    }

    /**
     * contentView!! throws if the binding is read before the content view exists, so only touch it
     * from onViewCreated onward.
     */
    val binding by FragmentViewBindingProperty { FragmentBottomSheetListBinding.bind(contentView!!) }

    override fun viewModel(): CardEntryViewModel = viewModel

    /**
     * Puts the fragment's args into the injection scope as the CardEntryArgs instance. Reading
     * cardEntryArgs here fails unless the screen factory set the args before the modules are
     * requested.
     */
    override fun getModules(): Array<Module> =
        arrayOf<Module>() + module { bind(CardEntryArgs::class.java).toInstance(cardEntryArgs) }

    /** The args' delegate, as the screen factory (Java) sets the args. */
    @JvmField
    val argsDelegate = FragmentArgumentProperty<CardEntryArgs>()

    /**
     * Stored through argsDelegate. delegatedProperties lists this property so Java callers can
     * reach it through the delegate.
     */
    internal var cardEntryArgs: CardEntryArgs
        by argsDelegate

    /**
     * Lazy because requireContext throws until the fragment is attached. render uses this scrim
     * whenever the sheet is not switched to its in-parent processing look.
     */
    private val inParentSheetState by lazy {
        ScrimInfo.factory.fromContext(requireContext())
    }

    /**
     * The hidden scrim that render applies while an IN_PARENT flow is processing or has created
     * the card.
     */
    private val inModalSheetState by lazy {
        ScrimInfo.factory.hidden()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // shouldBookDirectly wins over customerId. With shouldBookDirectly false, a null or empty
        // customerId shows card_details and a non-empty one shows add_a_new_card. The button label
        // in render follows the same order.
        binding.title.setText(
            (if (cardEntryArgs.shouldBookDirectly) Text.ResText(R.string.payment_information)
            else if (cardEntryArgs.customerId.isNullOrEmpty()) Text.ResText(R.string.card_details)
            else Text.ResText(R.string.add_a_new_card)).resolve(requireContext())
        )

        with(binding.list) {
            // The card input delegate forwards every CardParams it reports, null included, as
            // Msg.OnCardEntered. The button delegate sends Msg.Submit.
            addDelegates(
                DslViewBindingListAdapterDelegate(
                    CardInputBindingFactory(ViewInflateFunction),
                    CardInputItemMatcher(),
                    CardInputAdapterDelegate(
                        CardInputDelegateSetup { params: CardParams? -> dispatch(Msg.OnCardEntered(params)) },
                        CardInputFieldSelector,
                        EmptyItemAction,
                        EmptyHolderAction
                    ),
                    CardInputParentInflater
                ),
                createPrimaryButtonDelegate {
                    // Hides the keyboard before submitting so it does not stay over the sheet
                    // while processing.
                    ViewUtils.hideKeyboard(context, binding.root)
                    dispatch(Msg.Submit)
                }
            )
            // No item animator, so the list resubmitted on each render updates without change
            // animations.
            itemAnimator = null
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override val focusViews: List<View>
        get() = listOf(binding.root)

    override fun render(state: State) {
        with(binding) {
            // The fixed keys "INPUT" and "ADD_CARD" let each resubmission update the same two
            // rows. Both rows are disabled while processing. The button shows its spinner only for
            // IN_MODAL loading, because IN_PARENT loading changes the sheet instead.
            list.submitItems(
                listOf(
                    CardInputListItem(
                        key = "INPUT",
                        decorations = listOf(TopGap.three),
                        labelText = Text.ResText(R.string.card_entry),
                        hintText = Text.ResText(R.string.squire_card_hint),
                        error = state.cardInputError,
                        isEnabled = !state.isProcessing
                    ),
                    PrimaryButtonIndicatorItem(
                        key = "ADD_CARD",
                        labelText = if (state.cardEntryArgs.shouldBookDirectly) {
                            Text.ResText(R.string.confirm_booking_button_book)
                        } else if (state.cardEntryArgs.customerId.isNullOrEmpty()) {
                            Text.ResText(R.string.confirm)
                        } else {
                            Text.ResText(R.string.add)
                        },
                        isEnabled = state.confirmButtonEnabled && !state.isProcessing,
                        isLoading = state.isProcessing && state.loading == Presentation.IN_MODAL
                    )
                ),
                null
            )

            // The sheet cannot be dismissed while a request is processing.
            isDismissible = !state.isProcessing
            // Example: with loading IN_PARENT and cardCreated true, the sheet takes the hidden
            // scrim and wraps its content. With IN_MODAL, it always keeps the context scrim and
            // the constrained height. bottomSheetBehavior!! relies on setupBehavior having run.
            if (state.loading == Presentation.IN_PARENT && (state.isProcessing || state.cardCreated)) {
                bottomSheetBehavior!!.apply {
                    setAppearance(inModalSheetState)
                    setCurrentAppearance(IntrinsicHeight.WrapContentHeight)
                }
            } else {
                bottomSheetBehavior!!.apply {
                    setAppearance(inParentSheetState)
                    setCurrentAppearance(IntrinsicHeight.ConstrainedHeight)
                }
            }
        }
    }

    override fun setupBehavior(
        behavior: SquireBottomSheetBehavior<FrameLayout>,
        container: ViewGroup
    ) {
        super.setupBehavior(behavior, container)
        behavior.run {
            // Registers both heights that render switches between, so any appearance render sets
            // must be listed here.
            setAllAppearances(
                listOf(IntrinsicHeight.ConstrainedHeight,
                    IntrinsicHeight.WrapContentHeight)
            )
            setCurrentAppearance(IntrinsicHeight.ConstrainedHeight)
        }
    }

    /**
     * The order is fixed: binding sits at index 0 and the args at index 1. Inserting an entry
     * ahead of them breaks the factory's indexing.
     */
    companion object {
        /** The fragment's delegated properties as the screen factory indexes them: the args are [1]. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(CardEntryFragment::binding, CardEntryFragment::cardEntryArgs)
    }
}
