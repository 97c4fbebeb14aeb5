/*
 * Inflates the lookup layout into the given parent without attaching it, finds each required child
 * by id, and wraps them in a DualRootBinding to create a ValriNixView. The children are looked up
 * in a fixed order, each only after the previous one was found. The first missing child ends the
 * chain with a NullPointerException naming its resource.
 */
package app.valrinix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import app.rib.screens.ViewHelpers;
import app.viewbinding.DualRootBinding;
import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.inputs.VerificationCodeTextfield;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValriNixViewFactory extends Lambda implements Function1 {
    public static final ValriNixViewFactory INSTANCE = new ValriNixViewFactory();

    public ValriNixViewFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Intrinsics.checkNotNullParameter(viewGroup, "it");
        View inflateLayoutFromGroup = ViewHelpers.inflateLayoutFromGroup(viewGroup, R.layout.rib_appointment_lookup, viewGroup, false);
        // i always holds the id about to be looked up, so it names whichever view was missing when
        // the chain falls through to the throw.
        int i = R.id.buttonClose;
        CloseButton closeButton = (CloseButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.buttonClose);
        if (closeButton != null) {
            i = R.id.containerCode;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.containerCode);
            if (linearLayout != null) {
                i = R.id.fieldVerificationCode;
                VerificationCodeTextfield verificationCodeTextfield = (VerificationCodeTextfield) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.fieldVerificationCode);
                if (verificationCodeTextfield != null) {
                    i = R.id.iconSignIn;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.iconSignIn);
                    if (imageView != null) {
                        i = R.id.labelSignIn;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.labelSignIn);
                        if (textView != null) {
                            i = R.id.textVerificationConfirm;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.textVerificationConfirm);
                            if (textView2 != null) {
                                i = R.id.topGuideline;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.topGuideline);
                                if (guideline != null) {
                                    // The binding's arguments come in a different order from the
                                    // lookups, with the label before the icon, so any change must
                                    // follow DualRootBinding's constructor. Passing null with
                                    // flags 2 gives each view its own new relay.
                                    return new ValriNixView(new DualRootBinding((FrameLayout) inflateLayoutFromGroup, closeButton, linearLayout, textView, imageView, verificationCodeTextfield, textView2, guideline, 0), null, 2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching here means some lookup returned null. For example, if containerCode is absent,
        // i was last set to R.id.containerCode and the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateLayoutFromGroup.getResources().getResourceName(i)));
    }
}
