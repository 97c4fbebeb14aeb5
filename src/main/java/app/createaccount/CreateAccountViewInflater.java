/*
 * Builds the create-account view from its layout. invoke inflates the layout against the given
 * parent, then looks up each required child by ID in a fixed order. When all of them are found, it
 * packs them into a CreateAccountBinding and wraps that in a CreateAccountViewImpl. The first
 * missing child stops the lookups and raises an exception that names its ID.
 */
package app.createaccount;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import app.rib.screens.ViewHelpers;
import androidx.viewbinding.ViewBindings;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.inputs.LabeledInput;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.viewbinding.CreateAccountBinding;

public final class CreateAccountViewInflater extends Lambda<CreateAccountViewImpl> implements Function1<ViewGroup, CreateAccountViewImpl> {
    /**
     * The inflater holds no state, so one shared instance serves every inflation.
     */
    public static final CreateAccountViewInflater INSTANCE = new CreateAccountViewInflater();

    public CreateAccountViewInflater() {
        super(1);
    }

    @Override
    public CreateAccountViewImpl invoke(ViewGroup it) {
        Intrinsics.checkNotNullParameter(it, "it");

        View rootView = ViewHelpers.inflateLayoutFromGroup(it, R.layout.rib_create_account, it, false);
        // id always holds the ID about to be looked up, so after a failed lookup it names the
        // missing view. For example, if continueButton is absent, the nested checks stop with id
        // set to R.id.continueButton.
        int id = R.id.close;
        CloseButton closeButton = ViewBindings.findChildViewById(rootView, R.id.close);
        if (closeButton != null) {
            id = R.id.continueButton;
            PrimaryButton continueButton = ViewBindings.findChildViewById(rootView, R.id.continueButton);
            if (continueButton != null) {
                id = R.id.emailInput;
                LabeledInput emailInput = ViewBindings.findChildViewById(rootView, R.id.emailInput);
                if (emailInput != null) {
                    id = R.id.labelSignIn;
                    MaterialTextView labelSignIn = ViewBindings.findChildViewById(rootView, R.id.labelSignIn);
                    if (labelSignIn != null) {
                        id = R.id.passwordContainer;
                        FrameLayout passwordContainer = ViewBindings.findChildViewById(rootView, R.id.passwordContainer);
                        if (passwordContainer != null) {
                            id = R.id.processingIndicator;
                            ProcessingIndicator processingIndicator = ViewBindings.findChildViewById(rootView, R.id.processingIndicator);
                            if (processingIndicator != null) {
                                // The layout's root is cast to ScrollView and passed to the
                                // binding twice, once as the root view and once as the scroll
                                // view.
                                ScrollView scrollView = (ScrollView) rootView;
                                id = R.id.textSignIn;
                                MaterialTextView textSignIn = ViewBindings.findChildViewById(rootView, R.id.textSignIn);
                                if (textSignIn != null) {
                                    CreateAccountBinding binding = new CreateAccountBinding(scrollView, closeButton, continueButton, emailInput, labelSignIn, passwordContainer, processingIndicator, scrollView, textSignIn);

                                    // A null relay together with defaults 2 makes the view create
                                    // its own relay.
                                    return new CreateAccountViewImpl(binding, null, 2);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reports the missing view by its resource name, resolved through the root view's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
