package com.privovik.squire.screens.booking_flow_v3.booking

import android.animation.AnimatorInflater
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import app.dralero.ui.DraleRoFragment
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.fragments.flow.SquireNavigator
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.squire.databinding.FragmentBookingFlowBinding
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import ui.booking.BookingStep as CurrentScreen
import com.privovik.squire.utils.mvu.FlowNavigation
import money.fragmentLifecycleVar
import app.booking.mappers.BookingFlowModule
import ui.flow.BaseFlowFragment
import com.privovik.common.presentation.fragments.flow.squireNavigatorDelegate
import app.callbacks.FragmentCommandRouter
import com.github.terrakok.cicerone.Navigator as Presenter
import com.github.terrakok.cicerone.Router
import app.ui.bottomsheet.SheetUtils
import com.privovik.squireui.utils.setTextResource
import app.collapsing.TransitionAnimations
import app.ui.flow.ScopedViewModelFactory
import javax.inject.Inject
import app.ui.flow.StoreViewModel
import app.collapsing.BackPressCallback
import app.ui.bottomsheet.BaseBottomSheetFragment2
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelectionFragment

class BookingFlowFragment :
    BaseFlowFragment<BookingFlow.State, BookingFlow.Action, BookingFlow.Deps>(
        layoutRes = R.layout.fragment_booking_flow
    ) {

    @FlowNavigation
    @Inject
    lateinit var parentRouter: Router

    /**
     * The binding is built from requireView(), so it can only be read while the fragment has a
     * view.
     */
    private val binding: FragmentBookingFlowBinding by FragmentViewBindingProperty { fragment: BookingFlowFragment ->
        FragmentBookingFlowBinding.bind(fragment.requireView())
    }

    /**
     * No synchronization, so the first access must come from a single thread.
     */
    @get:JvmName("flowViewModel")
    private val viewModel: BookingFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(scope, this))[BookingFlowViewModel::class.java]
    }

    override fun provideViewModel(): StoreViewModel<*, *, *> = viewModel

    private var parentRibScopeName: String by FragmentArgumentProperty()
    var bookingFlowArgs: BookingFlowArgs by FragmentArgumentProperty()

    private val overlayFlowNavigator: SquireNavigator? by squireNavigatorDelegate(
        { FragmentCommandRouter(this, R.id.overlayContainer, false) },
        BookingOverlay::class.java
    )

    override val ribScope: TransitionAnimations = TransitionAnimations.SlideVertical
    override fun getNestedFragments(): Map<Class<out EffektFragment<*, *, *>>, ViewGroup> =
        mapOf(
            DraleRoFragment::class.java to binding.cartContainer
        )

    /**
     * The overlay navigator must be non-null here; otherwise the !! throws a NullPointerException.
     */
    override fun getModules() = super.getModules()
        .plus(BookingFlowModule(this))
        .plus(overlayFlowNavigator!!.module)

    /**
     * An empty argument counts as unset and falls back to the parent scope name.
     */
    override fun getScopeName() = parentRibScopeName.ifEmpty { null } ?: super.getScopeName()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.header.includeToolbar) {
            backButton.setOnClickListener { dispatch(BookingFlow.Action.Back) }
            // The month opens in the step's calendar row: the step's list shows that row (it may be scrolled down to the times).
            secondaryButton.setOnClickListener { timeSelection()?.let { it.dispatch(BookingChooseTimeSelection.Action.OnExpandCalendarClicked); it.binding.timesContent.scrollToPosition(0) } }
        }
        // The activity's Back leaves the flow as the toolbar's back does (the thank-you's own, added later, goes first). A
        // screen the flow added over its step (the confirmation, the promo code) takes it first: its sheet, if dismissible,
        // hides and the flow goes back to the step and the cart beneath.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback {
            val over = overStep()
            val sheet = generateSequence(over) { it.childFragmentManager.fragments.lastOrNull { child -> child.id == R.id.container } }.lastOrNull()
            when {
                over == null -> dispatch(BookingFlow.Action.Back)
                (sheet as? BaseBottomSheetFragment2<*, *, *>)?.isDismissible == true -> sheet.runAction { router.exit() }
            }
        })

        // The child manager's back stack emptying while the overlay is still shown is reported as
        // Back, so the state can close the overlay.
        val overlayBack = FragmentManager.OnBackStackChangedListener {
            if ((childFragmentManager.backStackEntryCount == 0) && binding.overlayContainer.isVisible) {
                dispatch(BookingFlow.Action.Back)
            }
        }
        childFragmentManager.addOnBackStackChangedListener(overlayBack)
        // The step ends where the cart begins; a screen added over the step (the confirmation and what follows it, the
        // promo code: sheets over their scrim) takes the whole of the flow's body, over the cart.
        val stepLayout = FragmentManager.OnBackStackChangedListener {
            val covered = overStep() != null
            binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomToTop = if (covered) ConstraintLayout.LayoutParams.UNSET else R.id.cartContainer
                bottomToBottom = if (covered) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
            }
            showSecondaryButton()
        }
        childFragmentManager.addOnBackStackChangedListener(stepLayout)
        // Both listeners belong to this view and go with it.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                childFragmentManager.removeOnBackStackChangedListener(overlayBack)
                childFragmentManager.removeOnBackStackChangedListener(stepLayout)
            }
        })
    }

    /** The time step's selection, whose month view the toolbar's right button opens. */
    private fun timeSelection(): BookingChooseTimeSelectionFragment? =
        childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<BookingChooseTimeSelectionFragment>().firstOrNull()

    /** The toolbar's right button shows on the time step alone, while no screen is added over it. */
    private fun showSecondaryButton() {
        binding.header.includeToolbar.secondaryButton.isVisible =
            lastCurrentScreen == CurrentScreen.ChooseTime && overStep() == null
    }

    /** The screen the flow added over its step (the confirmation, the promo code), if any. */
    private fun overStep(): Fragment? = childFragmentManager.fragments.filter { it.id == R.id.container }.drop(1).lastOrNull()

    override fun getAppBarViews(): List<View> = listOf(binding.header.root)

    private var lastCurrentScreen: CurrentScreen? by fragmentLifecycleVar()

    override fun render(viewState: BookingFlow.State) = with(viewState) {
        val appBar = binding.header.root

        if (toolbarInput.liftOnScroll) {
            // Keep an existing animator and inflate one only when none is set.
            appBar.stateListAnimator = appBar.stateListAnimator
                ?: AnimatorInflater.loadStateListAnimator(
                    appBar.context,
                    com.stripe.android.R.animator.design_appbar_state_list_animator
                )

            // Read before setLiftOnScroll(true) so the check below sees the prior value.
            val previouslyLifted = appBar.isLiftOnScroll
            appBar.setLiftOnScroll(true)
            // Re-evaluate the lifted state when lift-on-scroll was just enabled or the screen changed
            if (!previouslyLifted || lastCurrentScreen != step) {
                val sheetContainer = SheetUtils.findSheetContainer(binding.container)
                // This is null when no sheet container is found, which falls back to appBar.P1.
                val canScroll = sheetContainer?.canScrollVertically(-1)
                appBar.setLifted(canScroll ?: appBar.isLifted)
            }
        } else {
            appBar.stateListAnimator = null
            appBar.setLifted(false)
            appBar.setLiftOnScroll(false)
            appBar.elevation = 0f
        }

        // Stored after the comparison above, so the next render compares against this step.
        lastCurrentScreen = step
        showSecondaryButton()

        with(binding.header.includeToolbar) {
            title.setTextResource(toolbarInput.title)
            progressBar.isGone = !toolbarInput.showProgress
            // An empty child back stack shows the close icon; otherwise the chevron follows the
            // toolbar type.
            val navIconId = when {
                childFragmentManager.backStackEntryCount == 0 -> R.id.with_close
                toolbarInput.type == BookingFlow.Toolbar.TitleColorMode.Normal -> R.id.with_normal_chevron
                else -> R.id.with_gray_chevron
            }

            // Only transition when the state differs, so re-renders don't restart the toolbar
            // change.
            if (toolbar.currentState != navIconId) {
                toolbar.transitionToState(navIconId)
            }
        }
    }

    override fun createPresenter(): Presenter = object : FragmentCommandRouter(this, R.id.container, true) {
        override fun activityBack() {
            dispatch(BookingFlow.Action.Back)
        }
    }

    companion object
}
