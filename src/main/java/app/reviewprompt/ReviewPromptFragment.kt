/*
 * Shows the review prompt as a bottom sheet on the shared MVU base fragment. The router and view
 * model both come from the instance cache, with the view model built through a scoped factory so
 * that ViewModelProvider keeps one instance per fragment owner. Once the view exists,
 * onViewCreated binds the layout and attaches a listener to each of the three buttons.
 */
package app.reviewprompt

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.addtip.ActionClickListener
import app.addtip.ExtendedActionClickListener
import app.fragments.loading.ServiceDetailsClickListener
import app.ui.bottomsheet.ComposeBottomSheetFragment
import app.ui.flow.ScopedViewModelFactory
import app.ui.flow.StoreViewModel
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.squire.databinding.FragmentReviewPromptBinding
import com.privovik.squire.ribs.home_screen.main.review.ReviewPrompt
import com.privovik.squire.ribs.home_screen.main.review.ReviewPromptViewModel
import com.privovik.squire.utils.mvu.FlowNavigation
import com.github.terrakok.cicerone.Router

class ReviewPromptFragment : ComposeBottomSheetFragment<
        ReviewPrompt.State,
        ReviewPrompt.Msg,
        ReviewPrompt.Deps>
    (R.layout.fragment_review_prompt) {


    /**
     * The router is looked up lazily by the Router type, keyed by FlowNavigation's canonical name,
     * and every later access returns that first lookup.
     */
    override val router: Router by lazy {
        instanceCache.getInstance(Router::class.java, FlowNavigation::class.java.canonicalName)
    }

    /**
     * Valid only while the fragment has a view; contentView!! (the sheet's content, in its dialog) throws before onCreateView or after the
     * view is destroyed.
     */
    private val binding: FragmentReviewPromptBinding by FragmentViewBindingProperty { _: ReviewPromptFragment ->
        FragmentReviewPromptBinding.bind(contentView!!)
    }


    /**
     * This lazy is unsynchronized. ViewModelProvider returns the instance already stored for this
     * fragment if there is one, for example after a configuration change.
     */
    private val reviewPromptViewModel: ReviewPromptViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(instanceCache, this))[ReviewPromptViewModel::class.java]
    }

    override fun getViewModel(): StoreViewModel<*, *, *> = reviewPromptViewModel

    /**
     * This reads binding, so it throws whenever no view is attached.
     */
    override val sharedViews: List<View>
        get() = listOf(binding.root)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Each listener receives this fragment together with the integer given here.
            close.setOnClickListener(ActionClickListener(this@ReviewPromptFragment, 18))
            loveItButton.setOnClickListener(ExtendedActionClickListener(this@ReviewPromptFragment, 13))
            needsWorkButton.setOnClickListener(ServiceDetailsClickListener(this@ReviewPromptFragment, 9))
        }
    }

    override fun render(state: ReviewPrompt.State) {
    }
}
