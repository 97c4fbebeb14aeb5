/*
 * Shows a bottom sheet for editing contact information as a list with a contact-information item
 * and a confirm button. The view model comes from a scoped factory, and edits in the contact item
 * are dispatched as ContactInformationChanged actions. Each new State reaches render, which
 * rebuilds the whole item list and then picks the sheet's scrim and height mode from the
 * processing state.
 */
package bribevex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.layout.ConstrainedHeight
import app.layout.WrapContentHeight
import app.listitem.ContactInformationListItem
import app.listitem.ContactInfoAdapterDelegates.createContactInfoAdapter
import app.recycler.bindLifecycle
import app.recycler.items.PrimaryButtonIndicatorItem
import app.recycler.items.PrimaryButtonDelegateFactory.createPrimaryButtonDelegate
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui.flow.ScopedViewModelFactory
import app.ui.flow.StoreViewModel
import app.payment.addDelegates
import app.payment.setAppearance
import booking.spacing.TopGap
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBottomSheetListBinding
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.BribeVexAction
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVexViewModel
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.data.BribeVexArgs
import toothpick.config.Module
import ui.scrim.ScrimInfo

class BribeVexFragment :
    BaseBottomSheetFragment<BribeVex.State, BribeVexAction, BribeVex.Deps>(R.layout.fragment_bottom_sheet_list) {

    /**
     * LazyThreadSafetyMode.NONE means there is no synchronization, so the first access must happen
     * on one thread. The access also needs scope to be ready.
     */
    val vm by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(scope, this)).get(BribeVexViewModel::class.java)
    }
    /**
     * Binds to contentView!!, so reading binding before the content view exists throws.
     */
    private val binding by FragmentViewBindingProperty { _: BribeVexFragment ->
        FragmentBottomSheetListBinding.bind(contentView!!)
    }
    internal var bribeVexArgs: BribeVexArgs by FragmentArgumentProperty()

    /** The screen's store, as EffektFragment asks for it. */
    override fun viewModel(): StoreViewModel<*, *, *> = vm

    /** The screen's args, as its Toothpick module (BribeVexModule) binds them. */
    fun args(): BribeVexArgs = bribeVexArgs

    /**
     * Uses requireContext, which throws if the fragment is not attached. It first runs from render
     * when the state is Idle or NameProcessing.
     */
    private val defaultSheet by lazy {
        ScrimInfo.fromContext(requireContext())
    }

    private val secondarySheet by lazy {
        ScrimInfo.hidden()
    }

    /**
     * An empty array plus one module, so the scope gets only BribeVexModule, built with this
     * fragment.
     */
    override fun getModules(): Array<Module> = arrayOf<Module>() + BribeVexModule(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Set before calling super so the base class's onCreateView already sees the postponed
        // flag.
        enterTransitionPostponed = true

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.setText(R.string.edit_your_information)

        with(binding.list) {

            bindLifecycle(this@BribeVexFragment, this)
            addDelegates(
                createContactInfoAdapter { msg ->
                    dispatch(BribeVexAction.ContactInformationChanged(msg))
                },
                createPrimaryButtonDelegate {
                    dispatch(BribeVexAction.NoOp)
                },
            )

            // With no animator, resubmitting the full list on every render does not animate
            // changes.
            itemAnimator = null
        }

        with(binding.closeButton) {
            setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getTransitionViews(): List<View> = listOf(binding.root)

    /**
     * Builds a fresh list on every call instead of patching the old one. The contact item gets
     * idle, and the button gets state.changed && idle. For example, changed = true during
     * NameProcessing still passes false.
     */
    override fun render(state: BribeVex.State) {
        with(binding.list) {
            val items = ArrayList<Any>()

            val idle = state.processingState == BribeVex.State.ProcessingState.Idle

            items.add(
                ContactInformationListItem(
                    state.contactInfo,
                    idle,
                    listOf(TopGap.one)
                )
            )

            items.add(
                PrimaryButtonIndicatorItem(
                    "Confirm",
                    Text.ResText(R.string.confirm),
                    false,
                    state.changed && idle
                )
            )

            submitItems(items, null)
        }

        // PhoneOrEmailProcessing uses secondarySheet with wrap-content height, while Idle and
        // NameProcessing use defaultSheet with constrained height. bottomSheetBehavior!! throws if
        // the behavior is null.
        when (state.processingState) {
            BribeVex.State.ProcessingState.PhoneOrEmailProcessing -> {
                bottomSheetBehavior!!.apply {
                    setAppearance(secondarySheet)
                    setBottomSheetAppearance(WrapContentHeight)
                }
            }
            BribeVex.State.ProcessingState.Idle, BribeVex.State.ProcessingState.NameProcessing -> {
                bottomSheetBehavior!!.apply {
                    setAppearance(defaultSheet)
                    setBottomSheetAppearance(ConstrainedHeight)
                }
            }
            // Completed ends the flow by dismissing the sheet.
            BribeVex.State.ProcessingState.Completed -> dismiss()
        }
    }

    companion object
}
