/*
 * Shows a bottom sheet that cannot be dismissed while a booking is processed. When the view is
 * created it slides the header content down. When the state carries a finish result, it runs a
 * chain of view animations and then dispatches a message back to the store. Each animation step
 * suspends until its animation ends, so the steps run strictly in order inside the view lifecycle
 * scope. A success result fades the status and shrinks the progress bar, while a failure result
 * fades the status and then the whole sheet.
 */
package app.booking.processing

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.RawRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.layout.OffsetAppearance
import ui.animation.awaitAnimationEnd
import app.ui.awaitViewPropertyAnimation
import app.ui.bottomsheet.ComposeBottomSheetFragment
import app.ui.dpToPx
import app.ui.flow.ScopedViewModelFactory
import app.ui.flow.StoreViewModel
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.resources.Color
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBookingProcessingBinding
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessingViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import money.fragmentLifecycleVar
import ui.scrim.ScrimInfo

class BookingProcessingFragment :
	ComposeBottomSheetFragment<
		BookingProcessing.State,
		BookingProcessing.Msg,
		BookingProcessing.Deps
		>(
		R.layout.fragment_booking_processing,
		0,
	) {
	
	/**
	 * ViewBinding to the top part of the sheet with the animation.
	 */
	private val binding by FragmentViewBindingProperty { FragmentBookingProcessingBinding.bind(headerView!!) }
	// Built on first access from the scoped factory. createViewModel returns this same instance,
	// so the base class and this fragment share one store.
	private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
		ViewModelProvider(
			this,
			ScopedViewModelFactory(
				scope,
				this
			)
		).get(BookingProcessingViewModel::class.java)
	}
	
	/**
	 * Job of the animation started in [onViewCreated].
	 */
	private var animationJob: Job? by fragmentLifecycleVar(onClear = { job: Job -> job.cancel() })
	
	// Handed to the sheet behavior in setupBehavior, so it must exist before the base class sets
	// up the sheet.
	private val sheetCallback = OffsetAppearance(0, false)
	
	override fun getBackgroundColor(): Color = Color.ThemeColor(android.R.attr.colorBackground)
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Launched in the view lifecycle scope so the slide stops with the view. It is also kept
		// in animationJob, whose clear callback cancels it.
		animationJob = viewLifecycleOwner.lifecycleScope.launch {
			slideContentDown()
		}
	}
	
	override fun createViewModel(): StoreViewModel<*, *, *> {
		return viewModel
	}
	
	override fun setupBehavior(
		behavior: SquireBottomSheetBehavior<FrameLayout>,
		container: ViewGroup,
	) {
		super.setupBehavior(behavior, container)
		behavior.setBottomSheetAppearance(sheetCallback)
		behavior.appearance = ScrimInfo(Color.PlainColor(0), 0f, false)
		// Together with isDismissible returning false, this keeps the user from closing the sheet
		// while processing runs.
		behavior.isHideableInternal = false
	}
	
	override fun onStateChanged(state: BookingProcessing.State) {
		// The result is read through contentIfNotHandled. When that yields null, or the state has
		// no finish animation, the else branch does nothing.
		when (val result = state.showFinishAnimation?.contentIfNotHandled) {
			is BookingProcessing.ProcessingResult.ProcessingSucceeded -> {
				viewLifecycleOwner.lifecycleScope.launch {
					fadeOutStatus()
					// Runs only after the status fade completes, so the progress bar shrinks about
					// 1.6 s after the result arrives. The dispatch follows roughly 0.5 s later.
					hideProgressBar()
					// The flow hears that the finish animation is over (its parent then sends on).
					dispatch(BookingProcessing.Msg.OnProcessingAnimationFinished(result))
				}
			}
			
			is BookingProcessing.ProcessingResult.ProcessingFailed -> {
				viewLifecycleOwner.lifecycleScope.launch {
					fadeOutStatus()
					// On failure the whole sheet root fades instead of the progress bar, and only
					// then is the back message sent.
					fadeOutBackground()
					// The failure shows its alert and the sheet goes back (see BookingProcessing).
					dispatch(BookingProcessing.Msg.OnBackAnimationFinished(result))
				}
			}
			
			else -> {}
		}
	}
	
	override fun isDismissible(): Boolean =
		false
	
	/**
	 * Slides the content layout down by 48dp.
	 */
	private suspend fun slideContentDown() {
		// slide the content down
		binding.contentLayout.animate()
			.translationY(48f.dpToPx(resources))
			.setDuration(500L)
			.also { it.start() }
			.awaitViewPropertyAnimation()
	}
	
	/**
	 * Plays the given Lottie animation and waits for it to end.
	 */
	private suspend fun playAnimation(@RawRes resId: Int) {
		binding.lottieView.apply {
			setAnimation(resId)
			playAnimation()
		}.awaitAnimationEnd()
	}
	
	/**
	 * The progress bar is scaled down to nothing.
	 */
	private suspend fun hideProgressBar() {
		binding.progressBar.animate()
			.scaleX(0f)
			.scaleY(0f)
			.setDuration(500L)
			.also { it.start() }
			.awaitViewPropertyAnimation()
	}
	
	/**
	 * Fades out the root view of the sheet.
	 */
	private suspend fun fadeOutBackground() {
		// The non-null assertion throws if the sheet binding is gone. The caller runs in the view
		// lifecycle scope, which is cancelled when the view is destroyed.
		sheetBinding!!.root.animate()
			.alpha(0f)
			.setDuration(500L)
			.also { it.start() }
			.awaitViewPropertyAnimation()
	}
	
	private suspend fun fadeOutStatus() {
		// The 1300 ms pause plus the 300 ms fade means the status text disappears 1.6 s after this
		// call starts.
		delay(1300L)
		binding.statusView.animate()
			.alpha(0f)
			.setDuration(300L)
			.also { it.start() }
			.awaitViewPropertyAnimation()
	}
	
	private suspend fun setStatusText(status: Text) {
		// The 250 ms pause delays the text swap. The text is resolved against the current context,
		// so the fragment must be attached.
		delay(250)
		binding.statusView.text = status.resolve(requireContext())
	}
	
	companion object
}
