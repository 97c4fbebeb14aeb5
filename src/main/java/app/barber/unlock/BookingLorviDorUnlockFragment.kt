/*
 * Shows a bottom sheet where the user types a code to unlock the barber passed in the fragment
 * arguments. Each edit of the code field and each tap on the unlock button is sent to the store
 * view model as an event. The store answers through render, which rebuilds the sheet from the
 * current code state. That state drives the lock icon, the progress ring scale, the close and
 * unlock buttons, the keyboard, and whether the sheet can be dismissed. The edits that render
 * writes back into the field are checked against the state's code so they do not dispatch again
 * without end.
 */
package app.barber.unlock

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.common.utils.ViewUtils
import com.privovik.resources.Color
import com.privovik.squire.databinding.FragmentBookingLorviDorUnlockBinding
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlock
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingLorviDorUnlockViewModel
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.data.BookingLorviDorUnlockArgs
import com.privovik.squireui.images.SquireAvatarView
import app.layout.ConstrainedHeight
import app.ui.bottomsheet.ComposeBottomSheetFragment
import app.ui.flow.ScopedViewModelFactory
import app.ui.flow.StoreViewModel
import toothpick.config.Module

internal class BookingLorviDorUnlockFragment : ComposeBottomSheetFragment<BookingLorviDorUnlock.State, BookingLorviDorUnlock.Event, BookingLorviDorUnlock.Deps>(
  R.layout.fragment_booking_choose_barber_unlock
) {

  /**
   * The visibility and scale targets shared by render and the animation helpers; the progress ring
   * is shown at full size only while loading.
   */
  private val shownAlpha = 1f
  private val loadingScale = 1f
  private val hiddenScale = 0.4f

  /**
   * LazyThreadSafetyMode.NONE skips locking, so this must only be read from the main thread, as
   * the fragment's callbacks are.
   */
  private val unlockViewModel by lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProvider(this, ScopedViewModelFactory(scope, this)).get(BookingLorviDorUnlockViewModel::class.java)
  }

  internal val unlockArgs: BookingLorviDorUnlockArgs by FragmentArgumentProperty()

  /**
   * Binds to the sheet's content view, so it can only be read once that view exists, from
   * onViewCreated onward.
   */
  private val binding by FragmentViewBindingProperty { fragment: BookingLorviDorUnlockFragment ->
    FragmentBookingLorviDorUnlockBinding.bind(fragment.getContentView()!!)
  }

  override fun getModules(): Array<Module> =
    emptyArray<Module>() + BookingLorviDorUnlockModule(this)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val binding = this.binding
    binding.title.text = unlockArgs.barber.info.name
    // Starting the ring at the hidden scale means the first Idle render's
    // animateScale(hiddenScale) leaves it unchanged instead of shrinking it visibly.
    binding.cLockIconProgress.scaleX = hiddenScale
    binding.cLockIconProgress.scaleY = hiddenScale
    // Tint every layer of the lock animation with the inverted label color
    val color = Color.ResColor(R.color.invertedLabel).resolveColor(binding.lockedToUnlocked.context)
    // The "**" key path matches every layer, so the whole Lottie animation draws in one solid
    // color.
    binding.lockedToUnlocked.addValueCallback(
      KeyPath("**"),
      LottieProperty.COLOR_FILTER,
      LottieValueCallback(SimpleColorFilter(color)),
    )

    binding.codeInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
      ) {
        return
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        return
      }

      override fun afterTextChanged(s: Editable?) {
        // Every change, including the ones render writes, is dispatched; render only writes when
        // the text differs, so an echoed value such as "123" over "123" stops there.
        dispatch(BookingLorviDorUnlock.Event.OnCodeUpdated(s.toString()))
      }
    })
    // Returning callOnClick's result marks the editor action as handled whenever the unlock button
    // has a click listener, so the IME action submits the code.
    binding.codeInput.setOnEditorActionListener { _, _, _ ->
      binding.unlockButton.callOnClick()
    }
    // One-shot listener: it removes itself first, then focuses the field and opens the keyboard
    // after the first layout, once the view can take focus.
    binding.codeInput.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
      override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
      ) {
        v.removeOnLayoutChangeListener(this)
        setCodeInputActive(true)
      }
    })
    binding.unlockButton.setOnClickListener { dispatch(BookingLorviDorUnlock.Event.Submit) }
    binding.closeView.setOnClickListener { dismiss() }
  }

  override fun getTransitionViews(): List<View> =
    listOf(binding.root)

  override fun getViewModel(): StoreViewModel<*, *, *> =
    unlockViewModel

  override fun render(state: BookingLorviDorUnlock.State) {
    val binding = this.binding
    binding.barberAvatar.setState(
      SquireAvatarView.AvatarState.Load(
        state.barberInitials,
        state.barberPhotoUrl,
      )
    )
    // Only the info text differs between Idle and Incorrect; their visual branches below are
    // identical.
    binding.codeInputInfo.text = when (state.codeState) {
      is BookingLorviDorUnlock.State.CodeState.Idle -> idleInfoText
      is BookingLorviDorUnlock.State.CodeState.Loading -> loadingInfoText
      is BookingLorviDorUnlock.State.CodeState.Incorrect -> incorrectInfoText
      is BookingLorviDorUnlock.State.CodeState.Unlocked -> unlockedInfoText
    }.resolve(ViewUtils.getContext(binding))
    // Replacing the text fires the TextWatcher again, so this guard is what keeps render and the
    // dispatched OnCodeUpdated from feeding each other.
    if (binding.codeInput.text.toString() != state.codeState.code) {
      val text = binding.codeInput.text
      text.replace(0, text.length, state.codeState.code)
    }

    when (state.codeState) {
      is BookingLorviDorUnlock.State.CodeState.Idle -> {
        binding.lockedToUnlocked.visibility = View.GONE
        binding.lockedToUnlocked.cancelAnimation()
        binding.lockState.setImageResource(R.drawable.ic_barber_locked)
        binding.closeView.animateAlpha(shownAlpha)
        binding.cLockIconProgress.animateScale(hiddenScale)
        binding.unlockButton.animateSlideAlpha(true)
        // The check keeps repeated renders in this state from requesting focus and reopening the
        // keyboard each time.
        if (!binding.codeInput.isEnabled) setCodeInputActive(true)
        binding.closeView.isEnabled = true
        binding.unlockButton.isEnabled = state.isUnlockEnabled
        isDismissible = true
      }
      is BookingLorviDorUnlock.State.CodeState.Loading -> {
        binding.lockedToUnlocked.visibility = View.GONE
        binding.lockedToUnlocked.cancelAnimation()
        binding.lockState.setImageResource(R.drawable.ic_barber_locked)
        // While loading, the close control is faded and disabled and the sheet is not dismissible,
        // so the submit cannot be abandoned mid-request.
        binding.closeView.animateAlpha(invisibleAlpha)
        binding.cLockIconProgress.animateScale(loadingScale)
        binding.unlockButton.animateSlideAlpha(false)
        setCodeInputActive(false)
        binding.closeView.isEnabled = false
        binding.unlockButton.isEnabled = state.isUnlockEnabled
        isDismissible = false
      }
      is BookingLorviDorUnlock.State.CodeState.Incorrect -> {
        binding.lockedToUnlocked.visibility = View.GONE
        binding.lockedToUnlocked.cancelAnimation()
        binding.lockState.setImageResource(R.drawable.ic_barber_locked)
        binding.closeView.animateAlpha(shownAlpha)
        binding.cLockIconProgress.animateScale(hiddenScale)
        binding.unlockButton.animateSlideAlpha(true)
        if (!binding.codeInput.isEnabled) setCodeInputActive(true)
        binding.closeView.isEnabled = true
        binding.unlockButton.isEnabled = state.isUnlockEnabled
        isDismissible = true
      }
      is BookingLorviDorUnlock.State.CodeState.Unlocked -> {
        binding.lockState.setImageDrawable(null)
        // The animation starts only on the move into Unlocked, because the view is GONE in every
        // other state; further Unlocked renders leave it running.
        if (binding.lockedToUnlocked.visibility == View.GONE) {
          binding.lockedToUnlocked.visibility = View.VISIBLE
          binding.lockedToUnlocked.progress = 0f
          binding.lockedToUnlocked.playAnimation()
        }
        binding.closeView.animateAlpha(invisibleAlpha)
        binding.cLockIconProgress.animateScale(hiddenScale)
        binding.unlockButton.animateSlideAlpha(false)
        binding.unlockButton.animateAlpha(invisibleAlpha)
        setCodeInputActive(false)
        binding.closeView.isEnabled = false
        binding.unlockButton.isEnabled = state.isUnlockEnabled
        isDismissible = false
      }
    }

    // Runs after the state is applied, so the sheet closes showing its final look.
    if (state.closeScreen) dismiss()
  }

  override fun setupBehavior(behavior: SquireBottomSheetBehavior<FrameLayout>, container: ViewGroup) {
    super.setupBehavior(behavior, container)
    behavior.setBottomSheetAppearance(ConstrainedHeight)
  }

  /**
   * Enabling must come before requestFocus, because a disabled view refuses focus. Hiding the
   * keyboard comes before disabling for the same field.
   */
  private fun setCodeInputActive(active: Boolean) =
    binding.codeInput.run {
      if (active) {
        isEnabled = true
        requestFocus()
        ViewUtils.showKeyboard(context, this)
      } else {
        ViewUtils.hideKeyboard(context, this)
        isEnabled = false
      }
    }

  private fun View.animateAlpha(alpha: Float) {
    animate()
      .alpha(alpha)
      .setDuration(ANIMATE_DURATION)
      .start()
  }

  /**
   * When showing, the view is made visible before animating so the slide can be seen. When hiding,
   * it slides down by its own height and fades, and it becomes GONE only in the end action.
   */
  private fun View.animateSlideAlpha(delta: Boolean) {
    if (delta) visibility = View.VISIBLE
    animate()
      .translationY(if (delta) 0f else height.toFloat())
      .alpha(if (delta) shownAlpha else invisibleAlpha)
      .withEndAction { if (!delta) visibility = View.GONE }
      .setDuration(ANIMATE_DURATION)
      .start()
  }

  private fun View.animateScale(scale: Float) {
    animate()
      .scaleX(scale)
      .scaleY(scale)
      .setDuration(ANIMATE_DURATION)
      .start()
  }

  companion object {
    private const val invisibleAlpha = 0f
    /**
     * Duration in milliseconds for every fade, slide and scale in this sheet.
     */
    private const val ANIMATE_DURATION = 200L
  }
}
