/*
 * Renders EmailSignInView.ViewModel onto an email sign-in layout and republishes user input as
 * ViewEvent through a PublishRelay, delegating ObservableSource to it so subscribers receive those
 * events directly. The init block wires the listeners and moves the code container off-screen to
 * the right by the display width. Each accept call then animates between the email page and the
 * code page when the model's flags disagree, and updates enabled state, focus, keyboard and tint.
 * Whether the form was enabled is read back from btnContinue.isEnabled, so that button's state
 * serves as the memory between calls.
 */
package app.signin

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.text.Html
import android.text.InputType
import android.view.Display
import android.view.WindowManager
import app.addtip.TipClickListener
import com.badoo.ribs.core.Node
import app.rib.screens.ClickListener
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.ObservableSource
import ribs.signinphone.AnimationRunnable as RunnableWrapper
import app.viewbinding.EmailSignInBinding
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.activity
import com.privovik.common.utils.hideKeyboard
import com.privovik.common.utils.showKeyboard
import com.privovik.common.utils.string
import com.privovik.squireui.buttons.OutlineButton
import com.privovik.squireui.inputs.VerificationCodeTextfield
import ribs.signinphone.AnimationRunnable
import app.dralero.ui.NoOpClickListener.INSTANCE as NoOpClickListener

internal class EmailSignInViewImpl (@JvmField val binding: EmailSignInBinding, @JvmField val events : PublishRelay<EmailSignInView.ViewEvent> = PublishRelay.create()) :
    EmailSignInView, ObservableSource<EmailSignInView.ViewEvent> by events
{
    private val root = binding.root

    // Lazy, so the provider runs only the first time the accept button needs the tint; its result
    // is cast to Int for the color.
    private val errorTint: ColorStateList by lazy { ColorStateList.valueOf(DisabledSecondaryColorProvider(this).invoke() as Int) }

    override val androidView get() = root

    override fun getParentViewForChild(child: Node<*>) = androidView

    override fun accept(vm: EmailSignInView.ViewModel) {
        // Animation happens only on a transition: showCode true with alreadyShowingCode false runs
        // AnimateOutAction, the reverse runs AnimateInAction, and when both flags agree nothing
        // animates.
        if (vm.showCode && !vm.alreadyShowingCode) {
            val animateAction = AnimateOutAction(!vm.skipFirstPage, this)

            // A width of 0 means clCode has not been laid out yet, so the action is posted to root
            // to run later instead of immediately.
            if (binding.clCode.width == 0) {
                root.post(RunnableWrapper(animateAction, 1))
            } else {
                animateAction()
            }
        } else if (!vm.showCode && vm.alreadyShowingCode) {
            val animateIn = AnimateInAction(this)

            if (binding.clCode.width == 0) {
                // AnimationRunnable is the same type that RunnableWrapper aliases above, so both
                // branches defer their action the same way.
                root.post(AnimationRunnable(animateIn, 1))
            } else {
                animateIn()
            }
        }

        if (vm.showCode) { //if showing code
            val wasFormEnabled = binding.btnContinue.isEnabled
            binding.vtfCode.setState(vm.codeState)
            // Read after setState has been applied, and requires both that no code request is in
            // flight and that the code input is enabled.
            val formEnabled = !vm.requestingCode && binding.vtfCode.input.isEnabled
            if (vm.codeState != VerificationCodeTextfield.State.Valid) {
                // Controls change only when the enabled state flips, so identical repeated models
                // do not refocus or reopen the keyboard on every render.
                if (wasFormEnabled != formEnabled) {
                    binding.btnContinue.isEnabled = formEnabled
                    binding.btnResend.setState(
                        if (formEnabled) OutlineButton.State.Idle else OutlineButton.State.Processing
                    )
                    binding.vtfCode.alpha = if (formEnabled) 1f else .5f
                    if (formEnabled && vm.codeState != VerificationCodeTextfield.State.Valid) {
                        binding.vtfCode.input.requestFocus()
                        binding.activity().showKeyboard(binding.vtfCode.input)
                    } else {
                        binding.activity().hideKeyboard(binding.vtfCode.input)
                    }
                }
            } else {
                // A Valid code disables both buttons and keeps the field fully opaque, whatever
                // requestingCode says.
                binding.btnContinue.isEnabled = false
                binding.btnResend.setState(OutlineButton.State.Disabled)
                binding.vtfCode.alpha = 1f
            }
        } else { //if not showing code
            val wasFormEnabled = binding.btnContinue.isEnabled
            val formEnabled = !vm.requestingCode
            // For example, emailError false and requestingCode false give clickable true with no
            // tint; emailError true gives false and applies errorTint.
            val acceptButtonClickable = !(vm.emailError || !formEnabled)
            binding.setEmailTF
                .acceptButton
                .isClickable = acceptButtonClickable

            binding.setEmailTF.acceptButton.imageTintList = if (acceptButtonClickable) null else errorTint

            binding.setEmailTF.setError(if (vm.emailError) "" else null)

            // Same change detection as the code page; the spinner shows loading exactly while the
            // form is disabled.
            if (wasFormEnabled != formEnabled) {
                binding.btnContinue.isEnabled = formEnabled
                binding.setEmailTF.setInputEnabled(formEnabled)
                binding.spinner.setLoading(!formEnabled)
                if (formEnabled) {
                    binding.setEmailTF.editText.requestFocus()
                    binding.activity().showKeyboard(binding.setEmailTF.editText)
                } else {
                    binding.activity().hideKeyboard(binding.setEmailTF.editText)
                }
            }
        }

        // Runs on every accept, whichever page is shown: the destination Text is resolved against
        // the activity, inserted into the string resource and parsed as compact HTML.
        binding.errorMessageResendCodeTV
            .text = Html.fromHtml(
                binding.string(
                    R.string.message_verification_destination_confirm,
                    vm.verificationCodeDest.resolve(binding.activity())
                ),
                Html.FROM_HTML_MODE_COMPACT )
    }

    // Serves as the default viewFactory in EmailSignInContract.Params.
    internal class DismissHandler : EmailSignInView.ViewFactory {
        override fun invoke(p0: Void?) = EmailSignInViewBuilder
    }

    init {
        // A click listener on root makes it clickable, so taps on its background are consumed
        // there rather than passed to views beneath.
        binding.root.setOnClickListener(NoOpClickListener)

        val wm = binding.activity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val disp: Display = wm.defaultDisplay
        val size = Point()
        disp.getSize(size)

        // On a display 1080 pixels wide, clCode starts at translationX 1080f, just past the right
        // edge, until an animation moves it.
        binding.clCode.translationX = size.x.toFloat()
        binding.setEmailTF.setShowAcceptButton(true)
        binding.setEmailTF.editText.setOnEditorActionListener(EditorActionListener(this, binding))
        binding.setEmailTF.acceptButton.setOnClickListener(TipClickListener(this, binding, 3))
        binding.setEmailTF.setOnTextSubmitListener(TextSubmitHandler(this))
        // A fresh NonBlankTextHandler is created for each completion and given the completed text.
        binding.vtfCode.setCompletionListener { NonBlankTextHandler(this).invoke(it) }
        binding.buttonClose.setOnClickListener(ClickHandler(this, 0))
        binding.btnContinue.setOnClickListener(ClickListener(binding, this, 1))
        binding.vtfCode.input.addTextChangedListener(ItemCountTextWatcher(binding, this))
        binding.vtfCode.setInputType(InputType.TYPE_CLASS_NUMBER)
    }
}
