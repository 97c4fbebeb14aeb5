/*
 * Builds the full reserve-and-pay contact form for a given parent. It inflates the form's layout,
 * looks up every view the form needs by id into a ContactFormBinding, and wraps that binding and
 * the keyboard-updates provider in a ContactFormView. A view missing from the layout stops
 * creation at once, with an error that names its id.
 */
package booking.reserveandpay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import app.di.BooleanFlowProvider
import app.viewbinding.ContactFormBinding
import com.google.android.material.textview.MaterialTextView
import com.privovik.SquireMOTW.R
import com.privovik.squireui.buttons.CloseButton
import com.privovik.squireui.buttons.PrimaryButton
import com.privovik.squireui.inputs.LabeledInput
import com.privovik.squireui.inputs.LabeledInputCard
import com.privovik.squireui.inputs.PhoneInput

/**
 * The full reserve-and-pay form's view factory: inflates the contact form into the parent, binds
 * its views and makes the [ContactFormView], which follows [keyboardUpdates].
 */
class ContactFormDepsAdapter(private val keyboardUpdates: BooleanFlowProvider) : (ViewGroup) -> ContactFormView {

    override fun invoke(parent: ViewGroup): ContactFormView {
        // With attachToRoot false, the root takes layout params from the parent but is not added
        // to it, so the caller decides when to attach it; the cast fails if the layout's root is
        // not a FrameLayout.
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.rib_reserve_and_pay_contact_form, parent, false) as FrameLayout
        // The arguments are positional and must follow the order of ContactFormBinding's
        // constructor.
        val binding = ContactFormBinding(
            root,
            root.find<ScrollView>(R.id.scrollView),
            root.find<LinearLayout>(R.id.formLayout),
            root.find<View>(R.id.overlay),
            root.find<CloseButton>(R.id.closeButton),
            root.find<MaterialTextView>(R.id.headingText),
            root.find<MaterialTextView>(R.id.summaryText),
            root.find<LabeledInput>(R.id.firstNameInput),
            root.find<LabeledInput>(R.id.lastNameInput),
            root.find<PhoneInput>(R.id.phoneInput),
            root.find<LabeledInput>(R.id.emailInput),
            root.find<MaterialTextView>(R.id.cardLink),
            root.find<LabeledInputCard>(R.id.cardInput),
            root.find<MaterialTextView>(R.id.terms),
            root.find<PrimaryButton>(R.id.continueButton),
            root.find<PrimaryButton>(R.id.payButton),
            root.find<PrimaryButton>(R.id.submitButton),
        )
        return ContactFormView(keyboardUpdates, binding, null, 4)
    }

    /**
     * findViewById returns null for an id not in this view's tree; the message then gives the id's
     * full resource name.
     */
    private fun <T : View> View.find(id: Int): T =
        findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
