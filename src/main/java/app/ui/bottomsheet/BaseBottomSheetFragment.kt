/*
 * Base for bottom-sheet flow screens. It inflates a shared sheet layout, puts the subclass's
 * content view inside the sheet's container frame, and attaches a SquireBottomSheetBehavior to
 * that frame. setupBehavior reads the binding that createContentView stores, so createContentView
 * must run first. The binding is cleared in onDestroyView. The enter transition is postponed until
 * the container's next animation frame, and transitions always use the Fade animation.
 */
package app.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.collapsing.TransitionAnimations
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior
import app.ui.bottomsheet.BaseBottomSheetFragment2 as BottomSheetFragment
import com.privovik.squire.databinding.FragmentBottomSheetBinding as BottomSheetBinding

abstract class BaseBottomSheetFragment<State : Any,Msg: Any,Deps: Any>(
    initialState: Int,
    layoutContentId: Int

) : BottomSheetFragment<State, Msg, Deps>(initialState, layoutContentId) {

    /**
     * Passes INITIAL_STATE (0) as the sheet's initial state, along with the given content layout.
     */
    constructor(layoutRes: Int) : this(INITIAL_STATE, layoutRes)

    companion object{
        const val INITIAL_STATE = 0
    }

    private val sheetConfig : TransitionAnimations = TransitionAnimations.Fade

    private var binding : BottomSheetBinding? = null

    /**
     * Wraps the given content view into the bottom sheet layout.
     */
    override fun createContentView(view: View, container: ViewGroup?): View {
        val sheetView = layoutInflater.inflate(R.layout.fragment_bottom_sheet, container, false)
        // missingId tracks which lookup failed so the exception can name it: the container first,
        // then the coordinator once the container has been found.
        var missingId = R.id.bottom_sheet_container
        val bottomSheetContainer = ViewBindings.findChildViewById<FrameLayout>(sheetView, R.id.bottom_sheet_container)
        if (bottomSheetContainer != null) {
            missingId = R.id.coordinator
            val coordinator = ViewBindings.findChildViewById<CoordinatorLayout>(sheetView, R.id.coordinator)
            if (coordinator != null) {
                val root = sheetView as FrameLayout
                val bindingSheet = BottomSheetBinding(root, bottomSheetContainer, coordinator)
                // The content view is added only after both lookups succeed, so a failed lookup
                // leaves it unattached.
                bottomSheetContainer.addView(view)
                binding = bindingSheet
                return root
            }
        }
        val resourceName = sheetView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override val transitionAnimations: TransitionAnimations get() {
        return sheetConfig
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Postponing only when no postpone is already pending avoids queuing a second start, and
        // the start is posted to the container's next animation frame.
        if (!enterTransitionPostponed) {
            postponeEnterTransition()
            container?.postOnAnimation { startPostponedEnterTransition() }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Initializes bottom sheet's behavior controller
     */
    override fun createBehavior() = SquireBottomSheetBehavior<FrameLayout>(
        requireContext()
    )

    override fun setupBehavior(
        behavior: SquireBottomSheetBehavior<FrameLayout>,
        container: ViewGroup
    ) {
        // The binding must already have been set by createContentView, otherwise the !! on the
        // next line throws.
        super.setupBehavior(behavior, container)
        (binding!!.bottomSheetContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
    }
}
