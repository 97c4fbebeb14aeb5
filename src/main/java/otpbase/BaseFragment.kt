package otpbase

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.flow.ScopedViewModelFactory
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.fragments.EffektStore
import com.privovik.squire.screens.otp.common.OtpCommon
import com.privovik.squire.screens.otp.common.OtpCommonViewModel
import com.privovik.squireui.inputs.VerificationCodeTextfield

/**
 * A code screen of the OTP flow (the e-mail or the phone one): the user types the code sent to the new address,
 * can ask for a new one or give the change up; [OtpCommonViewModel] sends, checks and reports. The subclass's
 * modules give the screen's arguments and how its change is sent and verified; it fills in title and description.
 */
abstract class BaseFragment : EffektFragment<OtpCommon.State, OtpCommon.Msg, OtpCommon.Deps>(R.layout.fragment_otp_code) {

    private var binding: OtpScreenBinding? = null

    /** The screen's views; only while the view exists. */
    fun binding(): OtpScreenBinding = checkNotNull(binding) { "The code screen has no view" }

    private val viewModel: OtpCommonViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(scope, this)).get(OtpCommonViewModel::class.java)
    }

    override fun storeViewModel(): EffektStore<OtpCommon.State, OtpCommon.Msg> = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = OtpScreenBinding.bind(view).apply {
            code.setCompletionListener { send(OtpCommon.Msg.VerifyCode(it)) }
            resend.setOnClickListener { send(OtpCommon.Msg.ResendCode) }
            close.setOnClickListener { send(OtpCommon.Msg.DismissChange) }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun render(state: OtpCommon.State) {
        val view = binding ?: return
        view.code.state = when (state.processingState) {
            OtpCommon.State.ProcessingState.Valid -> VerificationCodeTextfield.State.Valid
            OtpCommon.State.ProcessingState.Invalid -> VerificationCodeTextfield.State.Invalid
            OtpCommon.State.ProcessingState.Processing,
            OtpCommon.State.ProcessingState.InitialSentInProgress,
            OtpCommon.State.ProcessingState.ResentInProgress -> VerificationCodeTextfield.State.Processing
            OtpCommon.State.ProcessingState.Resent -> VerificationCodeTextfield.State.Resent
            OtpCommon.State.ProcessingState.Idle -> VerificationCodeTextfield.State.Idle
        }
        view.resend.isEnabled = state.processingState != OtpCommon.State.ProcessingState.Processing &&
            state.processingState != OtpCommon.State.ProcessingState.Valid
    }
}
