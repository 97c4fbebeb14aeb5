/*
 * Holds a code screen's views, looked up once from the inflated fragment_otp_code layout so the
 * fragment can reach them directly.
 */
package otpbase

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.privovik.SquireMOTW.R
import com.privovik.squireui.inputs.VerificationCodeTextfield

/** The binding of a code screen (fragment_otp_code): close, title, description, the code field and resend. */
class OtpScreenBinding(
    private val root: LinearLayout,
    @JvmField val close: View,
    @JvmField val title: TextView,
    @JvmField val description: TextView,
    @JvmField val code: VerificationCodeTextfield,
    @JvmField val resend: Button,
) : ViewBinding {

    /**
     * Returns the root typed as LinearLayout rather than plain View.
     */
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun bind(view: View) = OtpScreenBinding(
            view as LinearLayout,
            view.requireViewById(R.id.otpClose),
            view.requireViewById(R.id.otpTitle),
            view.requireViewById(R.id.otpDescription),
            view.requireViewById(R.id.otpCode),
            view.requireViewById(R.id.otpResend),
        )
    }
}
