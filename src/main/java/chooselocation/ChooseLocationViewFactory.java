/*
 * Creates the choose-location view for a parent ViewGroup. It inflates rib_choose_location_fake
 * without attaching it, looks up four required children and wraps them in a DialogBinding. It
 * returns a ChooseLocationView with a fresh PublishRelay. The factory holds no state, so one
 * static instance is shared.
 */
package chooselocation;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.google.android.material.textview.MaterialTextView;

import app.rib.screens.ViewHelpers;
import app.viewbinding.DialogBinding;
import androidx.viewbinding.ViewBindings;
import com.jakewharton.rxrelay2.PublishRelay;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseLocationViewFactory extends Lambda implements Function1 {
    public static final ChooseLocationViewFactory instance = new ChooseLocationViewFactory();

    public ChooseLocationViewFactory() {
        super(1);
    }

    @Override // fw.l_2
    public Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Intrinsics.checkNotNullParameter(viewGroup, "it");
        View inflateLayoutFromGroup = ViewHelpers.inflateLayoutFromGroup(viewGroup, R.layout.rib_choose_location_fake, viewGroup, false);
        // missingId tracks the child currently being looked up, and each successful lookup
        // advances it. So on failure it names the first child not found; for example, a missing
        // nearby button reports R.id.nearby.
        int missingId = R.id.close;
        CloseButton closeButton = (CloseButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.close);
        if (closeButton != null) {
            missingId = R.id.nearby;
            OutlineButton outlineButton = (OutlineButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.nearby);
            if (outlineButton != null) {
                missingId = R.id.search;
                OutlineButton outlineButton2 = (OutlineButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.search);
                if (outlineButton2 != null) {
                    missingId = com.stripe.android.R.id.title;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, com.stripe.android.R.id.title);
                    if (materialTextView != null) {
                        // The inflated root is cast to ConstraintLayout; any other root type
                        // throws ClassCastException here.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflateLayoutFromGroup;
                        return new ChooseLocationView(viewGroup, new DialogBinding(constraintLayout, closeButton, outlineButton, outlineButton2, materialTextView), PublishRelay.create());
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String concat = "Missing required view with ID: ".concat(inflateLayoutFromGroup.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);
    }
}
