/*
 * Turns a parent ViewGroup into a DorteRaViewImpl. It inflates the rib_agreement_prompts layout,
 * looks up eight required child views by id one after another, and wraps them with the root in a
 * MultiStateBinding. It then builds the view with a fresh event relay. If any lookup finds nothing
 * it stops and throws a NullPointerException naming the first missing id.
 */
package dortera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.rib.screens.ViewHelpers;

import app.viewbinding.MultiStateBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DorteRaViewFactory extends Lambda implements Function1 {
    /**
     * Single shared instance holding no state; ViewFactoryProvider returns it for every request.
     */
    public static final DorteRaViewFactory INSTANCE = new DorteRaViewFactory();

    public DorteRaViewFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ViewGroup viewGroup = (ViewGroup) o;
        Intrinsics.checkNotNullParameter(viewGroup, "it");
        View inflateLayoutFromGroup = ViewHelpers.inflateLayoutFromGroup(viewGroup, R.layout.rib_agreement_prompts, viewGroup, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.activePromptContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.activePromptContainer);
        if (frameLayout != null) {
            // Advanced before each lookup, so after a failure it names the view that failed; e.g.
            // if activePromptContainer is found but agreedPrompts is not, the message names
            // agreedPrompts.
            missingId = R.id.agreedPrompts;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.agreedPrompts);
            if (linearLayout != null) {
                missingId = R.id.background;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.background);
                if (frameLayout2 != null) {
                    missingId = R.id.cardContent;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.cardContent);
                    if (linearLayout2 != null) {
                        missingId = R.id.close;
                        CloseButton closeButton = (CloseButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.close);
                        if (closeButton != null) {
                            missingId = R.id.overlayCard;
                            CardView cardView = (CardView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.overlayCard);
                            if (cardView != null) {
                                missingId = R.id.promptAgree;
                                PrimaryButton primaryButton = (PrimaryButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.promptAgree);
                                if (primaryButton != null) {
                                    // The layout root must itself be a FrameLayout or this cast
                                    // throws; it is passed twice to the binding.
                                    FrameLayout rootLayout = (FrameLayout) inflateLayoutFromGroup;
                                    missingId = R.id.toolbar_big;
                                    LinearLayout toolbarBig = (LinearLayout) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.toolbar_big);
                                    if (toolbarBig != null) {
                                        // Argument order must match MultiStateBinding's
                                        // constructor, since DorteRaViewImpl casts its fields back
                                        // to these view types.
                                        MultiStateBinding multiStateBinding = new MultiStateBinding(rootLayout, frameLayout, linearLayout, frameLayout2, linearLayout2, closeButton, cardView, primaryButton, rootLayout, toolbarBig);
                                        // Mask 2 with a null relay makes DorteRaViewImpl create
                                        // its own PublishRelay.
                                        return new DorteRaViewImpl(multiStateBinding, null, 2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form, so the message points at the
        // exact id.
        String str = "Missing required view with ID: ".concat(inflateLayoutFromGroup.getResources().getResourceName(missingId));
        throw new NullPointerException(str);
    }
}
