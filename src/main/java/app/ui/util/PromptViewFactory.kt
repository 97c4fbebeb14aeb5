package app.ui.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privovik.SquireMOTW.R
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPrompt
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Builds the body of one agreement prompt of the booking's agreements sheet: the text the customer agrees to. */
object PromptViewFactory {

    private val cancellationFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)

    /**
     * The view for [prompt], inflated for [parent] (not added to it). With [hidden] it starts gone, for the
     * sheet to show when its turn comes.
     */
    fun create(inflater: LayoutInflater, parent: ViewGroup, prompt: AgreementPrompt, hidden: Boolean): View {
        val view = inflater.inflate(R.layout.item_agreement_prompt_text, parent, false) as TextView
        val resources = view.resources
        view.text = when (prompt) {
            is AgreementPrompt.MinimumAge -> resources.getString(R.string.agreement_prompts_message_minimum_age, prompt.minimumAge)
            is AgreementPrompt.CancellationPolicy -> when (val until = prompt.lastCancellationTime) {
                null -> resources.getString(R.string.agreement_prompts_message_no_cancellation)
                else -> resources.getString(
                    R.string.agreement_prompts_message_cancellation_policy,
                    cancellationFormatter.format(until.zonedDateTime),
                )
            }
            is AgreementPrompt.ConsentPhone -> resources.getString(R.string.agreement_prompts_message_consent_phone, prompt.shop.name)
            is AgreementPrompt.ConsentEmail -> resources.getString(R.string.agreement_prompts_message_consent_email, prompt.shop.name)
        }
        if (hidden) {
            view.visibility = View.GONE
            view.alpha = 0f
        }
        return view
    }
}
