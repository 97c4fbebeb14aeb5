/*
 * Inflates the add-promo-code layout into a given parent, finds each required child view in a
 * fixed order, and wraps them in an ActionSheetBinding that it hands to a new AddPromoCodeView.
 * The lookups are nested so that each runs only if the one before it found its view. Before each
 * lookup, missingId is set to the ID about to be searched. When any lookup returns null, control
 * falls through to the throw at the end, and missingId still names the view that was absent.
 */
package app.rib.screens;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.viewbinding.ActionSheetBinding;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.inputs.LabeledInput;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

/**
 * A one-argument function from a parent ViewGroup to a fully bound AddPromoCodeView; it fails with
 * an exception rather than returning null.
 */
public final class AddPromoCodeBinder extends Lambda implements Function1 {
    /**
     * The shared instance that AddPromoCodeView.BinderProvider returns on every call.
     */
    public static final AddPromoCodeBinder Instance = new AddPromoCodeBinder();

    @Override
    public Object invoke(Object p1) {
        // A non-ViewGroup argument fails this cast with ClassCastException before the null check
        // runs.
        ViewGroup group = (ViewGroup) p1;
        Intrinsics.checkNotNullParameter(group, "it");
        View view = ViewHelpers.inflateLayoutFromGroup(group, com.privovik.SquireMOTW.R.layout.rib_add_promo_code, group, false);
        // missingId always holds the ID of the lookup in progress. For example, if addTip and
        // apply are found but background is not, it holds the background ID when the throw is
        // reached.
        int missingId = com.privovik.SquireMOTW.R.id.addTip;
        TextView addTip = (TextView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.addTip);
        if (addTip != null) {
            missingId = com.privovik.SquireMOTW.R.id.apply;
            PrimaryButton apply = (PrimaryButton) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.apply);
            if (apply != null) {
                missingId = com.privovik.SquireMOTW.R.id.background;
                FrameLayout background = (FrameLayout) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.background);
                if (background != null) {
                    missingId = com.privovik.SquireMOTW.R.id.close;
                    CloseButton close = (CloseButton) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.close);
                    if (close != null) {
                        missingId = com.privovik.SquireMOTW.R.id.code_input;
                        LabeledInput codeInput = (LabeledInput) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.code_input);
                        if (codeInput != null) {
                            // This ID comes from another library's R class, not from the app's own
                            // R like the other IDs.
                            missingId = com.stripe.android.R.id.content;
                            CardView content = (CardView) ViewBindings.findChildViewById(view, com.stripe.android.R.id.content);
                            if (content != null) {
                                missingId = com.privovik.SquireMOTW.R.id.processing;
                                ProcessingIndicator processing = (ProcessingIndicator) ViewBindings.findChildViewById(view,
                                        com.privovik.SquireMOTW.R.id.processing);
                                if (processing != null) {
                                    // The inflated root must be a FrameLayout or this cast throws;
                                    // it is passed to the binding twice, as its first and its last
                                    // argument.
                                    FrameLayout root = (FrameLayout) view;
                                    // A defaults value of 2 makes AddPromoCodeView create its own
                                    // PublishRelay, so the null relay passed here is never used.
                                    return new AddPromoCodeView(new ActionSheetBinding(root, addTip, apply, background, close, codeInput, content, processing, root), null, 2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns the
        // numeric ID into its full resource name for the message.
        String message = new StringBuilder().append("Missing required view with ID: ").append(view.getResources().getResourceName(missingId)).toString();
        throw new NullPointerException(message);
    }

    public AddPromoCodeBinder() {
        // Arity 1 matches the single ViewGroup argument that invoke takes.
        super(1);
    }
}
