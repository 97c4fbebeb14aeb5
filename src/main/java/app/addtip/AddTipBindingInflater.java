/*
 * Inflates the add-tip layout into a parent ViewGroup and turns it into a ready
 * TipSectionController. invoke checks each required child in a fixed order and keeps the ID being
 * checked in a local, so the first missing view is named in a NullPointerException. Once every
 * child is found, the views go into one AddTipBinding, which is handed to a new controller; that
 * constructor wires all listeners and schedules the default tip selection.
 * TipSectionController.Factory returns the shared INSTANCE, so one function object serves every
 * screen built.
 */
package app.addtip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.buttons.SelectButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.rib.screens.ViewHelpers;
import app.viewbinding.AddTipBinding;

/**
 * Kotlin function object of arity one: it takes the parent ViewGroup and returns the controller as
 * Object.
 */
public final class AddTipBindingInflater extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance is enough for every inflation.
     */
    public static final AddTipBindingInflater INSTANCE = new AddTipBindingInflater();

    public AddTipBindingInflater() {
        // Declares the lambda's arity as one argument.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a ViewGroup; anything else fails with ClassCastException before
        // anything is inflated.
        ViewGroup viewGroup = (ViewGroup) obj;
        // The layout is inflated against the given parent; its root must be a FrameLayout, as the
        // cast further down requires.
        View inflateLayoutFromGroup = ViewHelpers.inflateLayoutFromGroup(viewGroup, R.layout.rib_add_tip, viewGroup, false);
        // i always holds the ID of the view being looked up, and each step assigns it before its
        // lookup, so the final throw can name whichever lookup came back null.
        int i = R.id.addTip;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.addTip);
        if (materialTextView != null) {
            i = R.id.apply_button;
            PrimaryButton primaryButton = (PrimaryButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.apply_button);
            if (primaryButton != null) {
                i = R.id.background;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.background);
                if (frameLayout != null) {
                    i = R.id.close_button;
                    CloseButton closeButton = (CloseButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.close_button);
                    if (closeButton != null) {
                        // The content card's ID constant comes from the Stripe library's R class,
                        // not the app's.
                        i = com.stripe.android.R.id.content;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(inflateLayoutFromGroup, com.stripe.android.R.id.content);
                        if (cardView != null) {
                            i = R.id.custom_tip_input;
                            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.custom_tip_input);
                            if (appCompatEditText != null) {
                                i = R.id.detailedTip;
                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.detailedTip);
                                if (materialTextView2 != null) {
                                    i = R.id.endGuideline;
                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.endGuideline);
                                    if (guideline != null) {
                                        i = R.id.processing;
                                        ProcessingIndicator processingIndicator = (ProcessingIndicator) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.processing);
                                        if (processingIndicator != null) {
                                            // The inflated root is cast, not looked up; it fills
                                            // both the binding's root slot and a second
                                            // FrameLayout slot, as the constructor call below
                                            // shows.
                                            FrameLayout frameLayout2 = (FrameLayout) inflateLayoutFromGroup;
                                            i = R.id.rib_root;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.rib_root);
                                            if (constraintLayout != null) {
                                                i = R.id.startGuideline;
                                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.startGuideline);
                                                if (guideline2 != null) {
                                                    i = R.id.tip_1;
                                                    SelectButton selectButton = (SelectButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.tip_1);
                                                    if (selectButton != null) {
                                                        i = R.id.tip_2;
                                                        SelectButton selectButton2 = (SelectButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.tip_2);
                                                        if (selectButton2 != null) {
                                                            i = R.id.tip_3;
                                                            SelectButton selectButton3 = (SelectButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.tip_3);
                                                            if (selectButton3 != null) {
                                                                i = R.id.tip_4;
                                                                SelectButton selectButton4 = (SelectButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.tip_4);
                                                                if (selectButton4 != null) {
                                                                    i = R.id.tipCustom;
                                                                    SelectButton selectButton5 = (SelectButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.tipCustom);
                                                                    if (selectButton5 != null) {
                                                                        i = R.id.tipNone;
                                                                        SelectButton selectButton6 = (SelectButton) ViewBindings.findChildViewById(inflateLayoutFromGroup, R.id.tipNone);
                                                                        if (selectButton6 != null) {
                                                                            // Reached only when all seventeen lookups succeed.
                                                                            // The null relay with mask 2 makes the controller
                                                                            // create its own PublishRelay. Building the
                                                                            // controller here also registers its click and text
                                                                            // listeners and posts the 250 ms default selection.
                                                                            return new TipSectionController(new AddTipBinding(frameLayout2, materialTextView, primaryButton, frameLayout, closeButton, cardView, appCompatEditText, materialTextView2, guideline, processingIndicator, frameLayout2, constraintLayout, guideline2, selectButton, selectButton2, selectButton3, selectButton4, selectButton5, selectButton6), null, 2);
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
        // Reached only when a lookup returned null; getResourceName turns i into a readable name
        // made of package, type and entry, so a missing apply button gives a message ending in its
        // apply_button entry.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateLayoutFromGroup.getResources().getResourceName(i)));
    }
}
