/*
 * Turns a parent ViewGroup into a DrateVikViewHolder. It inflates the notifications layout without
 * attaching it to the parent, finds every required child view by id, and packs them into a
 * RibDrateVikBinding that is handed to the holder. The lookups form a chain in which each step
 * runs only if the previous view was found, and a shared int records the id being sought. If any
 * lookup returns null, the chain falls through to a single exception naming that id, so a layout
 * edit that drops or renames a view fails at inflation rather than at first use.
 */
package app.dratevik;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.rib.screens.ViewHelpers;
import app.viewbinding.RibDrateVikBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin function object of arity one; DrateVikViewHolder.Factory2 returns the singleton declared
 * below as the view factory.
 */
public final class DrateVikInflater extends Lambda<DrateVikViewHolder> implements Function1<ViewGroup, DrateVikViewHolder> {
    /**
     * Holds no fields, so one shared object serves every call with no per-call state.
     */
    public static final DrateVikInflater INSTANCE = new DrateVikInflater();

    public DrateVikInflater() {
        // The arity passed to Lambda must match Function1's single parameter.
        super(1);
    }

    @Override
    public DrateVikViewHolder invoke(ViewGroup viewGroup) {
        ViewGroup viewGroup2 = viewGroup;
        // A null parent throws here, before any inflation happens.
        Intrinsics.checkNotNullParameter(viewGroup2, "it");
        // Passing false for attach keeps the new view out of the parent, so the caller decides
        // where the holder's root goes.
        View inflateLayoutFromGroup = ViewHelpers.inflateLayoutFromGroup(viewGroup2, R.layout.rib_edit_notifications, viewGroup2, false);
        // i is set before each lookup, so when the chain breaks it holds exactly the id that was
        // missing.
        int i = R.id.background;
        // findChildViewById searches beneath the inflated root and returns null rather than
        // throwing when nothing matches, which is what the nested null checks rely on.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.background);
        if (frameLayout != null) {
            i = R.id.cancelEmail;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.cancelEmail);
            if (materialTextView != null) {
                i = R.id.cancelPhone;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.cancelPhone);
                if (materialTextView2 != null) {
                    i = R.id.cancelPush;
                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.cancelPush);
                    if (materialTextView3 != null) {
                        i = R.id.cancelTitle;
                        MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.cancelTitle);
                        if (materialTextView4 != null) {
                            i = R.id.close;
                            // The close control is cast to CloseButton. A view of another class
                            // under this id fails this cast with ClassCastException instead of
                            // taking the missing-view path.
                            CloseButton closeButton = (CloseButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.close);
                            if (closeButton != null) {
                                i = R.id.confirmEmail;
                                MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.confirmEmail);
                                if (materialTextView5 != null) {
                                    i = R.id.confirmPhone;
                                    MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.confirmPhone);
                                    if (materialTextView6 != null) {
                                        i = R.id.confirmPush;
                                        MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.confirmPush);
                                        if (materialTextView7 != null) {
                                            i = R.id.confirmTitle;
                                            MaterialTextView materialTextView8 = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.confirmTitle);
                                            if (materialTextView8 != null) {
                                                i = R.id.loading;
                                                // The indicator is driven later by the holder's
                                                // accept method, using the view model's loading
                                                // flag.
                                                ProcessingIndicator processingIndicator = (ProcessingIndicator) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.loading);
                                                if (processingIndicator != null) {
                                                    i = R.id.overlayCard;
                                                    // The overlay card and the background frame are the
                                                    // two views the holder hands to its visibility
                                                    // controller.
                                                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.overlayCard);
                                                    if (cardView != null) {
                                                        i = R.id.rescheduleEmail;
                                                        MaterialTextView materialTextView9 = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.rescheduleEmail);
                                                        if (materialTextView9 != null) {
                                                            i = R.id.reschedulePhone;
                                                            MaterialTextView materialTextView10 = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.reschedulePhone);
                                                            if (materialTextView10 != null) {
                                                                i = R.id.reschedulePush;
                                                                MaterialTextView materialTextView11 = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.reschedulePush);
                                                                if (materialTextView11 != null) {
                                                                    i = R.id.rescheduleTitle;
                                                                    MaterialTextView materialTextView12 = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.rescheduleTitle);
                                                                    if (materialTextView12 != null) {
                                                                        i = R.id.rib_edit_notifications;
                                                                        // The inner container is looked up as a child by
                                                                        // this id, so it must sit below the root and cannot
                                                                        // be the root itself.
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.rib_edit_notifications);
                                                                        if (constraintLayout != null) {
                                                                            i = R.id.save;
                                                                            PrimaryButton primaryButton = (PrimaryButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.save);
                                                                            if (primaryButton != null) {
                                                                                // This title id comes from another package's
                                                                                // generated R class rather than the app's own. That
                                                                                // resource must exist for both this lookup and the
                                                                                // error message.
                                                                                i = com.stripe.android.R.id.title;
                                                                                MaterialTextView materialTextView13 = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, com.stripe.android.R.id.title);
                                                                                if (materialTextView13 != null) {
                                                                                    // The root is cast to FrameLayout, so the layout's
                                                                                    // top element must be one. The holder receives null
                                                                                    // for its relay and 2 as the defaults mask, which
                                                                                    // makes it create its own PublishRelay.
                                                                                    return new DrateVikViewHolder(new RibDrateVikBinding((FrameLayout) inflateLayoutFromGroup, frameLayout, materialTextView, materialTextView2, materialTextView3, materialTextView4, closeButton, materialTextView5, materialTextView6, materialTextView7, materialTextView8, processingIndicator, cardView, materialTextView9, materialTextView10, materialTextView11, materialTextView12, constraintLayout, primaryButton, materialTextView13), null, 2);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: if cancelPhone is absent, background
        // and cancelEmail were found and i was last set to the cancelPhone id, so the message ends
        // with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateLayoutFromGroup.getResources().getResourceName(i)));
    }
}
