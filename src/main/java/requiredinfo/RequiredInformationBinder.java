/*
 * Inflates the required-information form into a given parent, finds its required child views one
 * after another, and wraps them in a ScrollFormBinding that it hands to a new
 * RequiredInformationView. The lookups are nested so that each runs only if the one before it
 * found its view. missingId is set before each lookup to the ID about to be searched. Any null
 * result therefore falls through to the throw at the end, naming the view that was absent. The
 * root view must be a ScrollView, and it appears twice in the binding.
 */
package requiredinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.rib.screens.ViewHelpers;
import app.viewbinding.ScrollFormBinding;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.inputs.LabeledInput;
import com.privovik.squireui.inputs.PhoneInput;
import com.google.android.material.textview.MaterialTextView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

public final class RequiredInformationBinder extends Lambda implements Function1 {
    /**
     * A shared, stateless instance of this view factory.
     */
    public static final RequiredInformationBinder Instance = new RequiredInformationBinder();

    @Override
    public Object invoke(Object p1) {
        // A non-ViewGroup argument fails this cast before the null check runs.
        ViewGroup group = (ViewGroup) p1;
        Intrinsics.checkNotNullParameter(group, "it");
        View view = ViewHelpers.inflateLayoutFromGroup(group, com.privovik.SquireMOTW.R.layout.rib_required_information, group, false);
        // missingId always holds the ID of the lookup in progress. For example, if close and
        // continueButton are found but description is not, the message names description.
        int missingId = com.privovik.SquireMOTW.R.id.close;
        CloseButton close = (CloseButton) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.close);
        if (close != null) {
            missingId = com.privovik.SquireMOTW.R.id.continueButton;
            PrimaryButton continueButton = (PrimaryButton) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.continueButton);
            if (continueButton != null) {
                // The description and label IDs come from a different module's R class than the
                // app's other IDs.
                missingId = com.privovik.entities.R.id.description;
                MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(view, com.privovik.entities.R.id.description);
                if (description != null) {
                    missingId = com.privovik.SquireMOTW.R.id.emailInput;
                    LabeledInput emailInput = (LabeledInput) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.emailInput);
                    if (emailInput != null) {
                        missingId = com.privovik.SquireMOTW.R.id.firstNameInput;
                        LabeledInput firstNameInput = (LabeledInput) ViewBindings.findChildViewById(view,
                                com.privovik.SquireMOTW.R.id.firstNameInput);
                        if (firstNameInput != null) {
                            missingId = com.privovik.SquireMOTW.R.id.footerLabel;
                            MaterialTextView footerLabel = (MaterialTextView) ViewBindings.findChildViewById(view,
                                    com.privovik.SquireMOTW.R.id.footerLabel);
                            if (footerLabel != null) {
                                missingId = com.privovik.entities.R.id.label;
                                MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(view,
                                        com.privovik.entities.R.id.label);
                                if (label != null) {
                                    missingId = com.privovik.SquireMOTW.R.id.lastNameInput;
                                    LabeledInput lastNameInput = (LabeledInput) ViewBindings.findChildViewById(view,
                                            com.privovik.SquireMOTW.R.id.lastNameInput);
                                    if (lastNameInput != null) {
                                        // The root is cast before the phone lookup; a root that is
                                        // not a ScrollView throws ClassCastException here, even
                                        // though lookups are still pending.
                                        ScrollView root = (ScrollView) view;
                                        missingId = com.privovik.SquireMOTW.R.id.phone;
                                        PhoneInput phone = (PhoneInput) ViewBindings.findChildViewById(view,
                                                com.privovik.SquireMOTW.R.id.phone);
                                        if (phone != null) {
                                            missingId = com.privovik.SquireMOTW.R.id.phoneTouchView;
                                            // Kept as a plain View because only its presence and
                                            // position are needed, not a widget type.
                                            View phoneTouchView = ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.phoneTouchView);
                                            if (phoneTouchView != null) {
                                                missingId = com.privovik.SquireMOTW.R.id.rib_sign_up_second;
                                                ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                        com.privovik.SquireMOTW.R.id.rib_sign_up_second);
                                                if (content != null) {
                                                    // The title ID comes from another library's R class.
                                                    missingId = com.stripe.android.R.id.title;
                                                    MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                            com.stripe.android.R.id.title);
                                                    if (title != null) {
                                                        // root fills both the first and the tenth
                                                        // constructor argument; 2 is the same defaults value
                                                        // that AddPromoCodeBinder passes to its view.
                                                        return new RequiredInformationView(new ScrollFormBinding(root, close, continueButton, description, emailInput, firstNameInput, footerLabel, label, lastNameInput, root, phone, phoneTouchView, content, title), null, 2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; the resource name turns the
        // numeric ID into a readable message.
        String message = new StringBuilder().append("Missing required view with ID: ").append(view.getResources().getResourceName(missingId)).toString();
        throw new NullPointerException(message);
    }

    public RequiredInformationBinder() {
        super(1);
    }
}
