package otp.email

import android.os.Bundle
import android.view.View
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.resources.Text
import com.privovik.squire.screens.otp.email.OtpEmailModule
import com.privovik.squire.screens.otp.email.data.OtpEmailArgs
import com.privovik.squireui.utils.setTextResource
import otpbase.BaseFragment
import toothpick.config.Module
import kotlin.reflect.KProperty1

/** The e-mail code screen of the OTP flow: the code sent to the new address confirms it. */
class OtpEmailScreen : BaseFragment() {

    @JvmField
    val argsHolder = FragmentArgumentProperty<OtpEmailArgs>()

    /** The screen's arguments, kept in the fragment's arguments under this property's name. */
    val otpEmailArgs: OtpEmailArgs
        get() = argsHolder.getValue(this, argsDelegates[0]) as OtpEmailArgs

    override fun modules(): Array<Module> = arrayOf<Module>() + OtpEmailModule(otpEmailArgs)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding().apply {
            title.setTextResource(otpEmailArgs.requestedForText)
            description.setTextResource(Text.ResText(R.string.otp_verify_email_description, listOf(otpEmailArgs.email)))
        }
    }

    companion object {
        /** The property the arguments are kept under, as the screen's factory writes them. */
        @JvmField
        val argsDelegates: Array<KProperty1<OtpEmailScreen, OtpEmailArgs>> = arrayOf(OtpEmailScreen::otpEmailArgs)
    }
}
