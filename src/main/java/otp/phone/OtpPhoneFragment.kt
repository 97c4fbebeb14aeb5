/*
 * Shows the phone OTP screen. It installs OtpPhoneModule, reads OtpPhoneArgs from the fragment
 * arguments, and fills the title from those args. The description is filled with the last four
 * characters of the phone number.
 */
package otp.phone

import android.os.Bundle
import android.view.View
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.resources.Text
import com.privovik.squire.screens.otp.phone.OtpPhoneModule
import com.privovik.squire.screens.otp.phone.data.OtpPhoneArgs
import otpbase.BaseFragment
import com.privovik.squireui.utils.setTextResource
import toothpick.config.Module

class OtpPhoneFragment : BaseFragment() {

    override fun modules(): Array<Module> {
        // Starts from an empty array, so no base-class modules are included, only OtpPhoneModule.
        return arrayOf<Module>() + OtpPhoneModule(this)
    }

    @JvmField val argsHolder = FragmentArgumentProperty<OtpPhoneArgs>()
    /**
     * Reads through argsHolder using the property in argsDelegates. The cast throws if the stored
     * arguments are not OtpPhoneArgs.
     */
    internal val otpPhoneArgs: OtpPhoneArgs get() = argsHolder.getValue(this, argsDelegates[0]) as OtpPhoneArgs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding().apply {
            title.setTextResource(otpPhoneArgs.titleText)
            // takeLast(4) returns the whole string when it is shorter than four characters, so
            // "123" stays "123".
            description.setTextResource(
                Text.ResText(
                    R.string.otp_verify_phone_description,
                    listOf(otpPhoneArgs.phoneNumber.takeLast(4))
                )
            )
        }
    }

    companion object {
        /** The property the arguments are kept under, as the screen's factory writes them. */
        @JvmField
        val argsDelegates = arrayOf(OtpPhoneFragment::otpPhoneArgs)
    }
}
