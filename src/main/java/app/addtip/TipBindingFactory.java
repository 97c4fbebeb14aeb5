/*
 * Builds the tip selector from a parent ViewGroup. It inflates the embedded tip layout, looks up
 * every child view the binding needs, packs them into a CalendarFormBinding and wraps that in a
 * TipSelectorView with a newly created event relay. The lookups are nested, so the first missing
 * child stops the chain and is reported by its resource name. It is exposed as a one-argument
 * Kotlin function through a single shared instance.
 */
package app.addtip;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.CalendarFormBinding;
import app.rib.screens.ViewHelpers;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.buttons.SelectButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TipBindingFactory extends Lambda implements Function1 {
    public static final TipBindingFactory INSTANCE = new TipBindingFactory();

    public TipBindingFactory() {
        // Arity 1 tells the Kotlin runtime that this function takes one argument, the parent
        // ViewGroup.
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        ViewGroup it = (ViewGroup)p1;
        Intrinsics.checkNotNullParameter(it, "it");
        View view = ViewHelpers.inflateLayoutFromGroup(it, R.layout.rib_add_tip_embedded, it, false);
        // i always holds the id currently being looked up. When a lookup yields null, control
        // falls through to the throw, which turns that id into its resource name. For example, a
        // layout without tip_3 ends with "Missing required view with ID: " followed by tip_3's
        // resource name.
        int i = R.id.addTip;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.addTip);
        if (materialTextView != null) {
            i = R.id.apply_button;
            PrimaryButton applyButton = (PrimaryButton) ViewBindings.findChildViewById(view, R.id.apply_button);
            if (applyButton != null) {
                i = R.id.close_button;
                CloseButton closeButton = (CloseButton) ViewBindings.findChildViewById(view, R.id.close_button);
                if (closeButton != null) {
                    i = R.id.custom_tip_input;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view,
                            R.id.custom_tip_input);
                    if (appCompatEditText != null) {
                        i = R.id.detailedTip;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view,
                                R.id.detailedTip);
                        if (materialTextView2 != null) {
                            // The inflated root itself must be a ConstraintLayout, or this cast
                            // throws ClassCastException instead of the missing-view error. The
                            // same root is passed to the binding twice: first as its root and
                            // again as a later slot.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            i = R.id.tip_1;
                            SelectButton button = (SelectButton) ViewBindings.findChildViewById(view, R.id.tip_1);
                            if (button != null) {
                                i = R.id.tip_2;
                                SelectButton button2 = (SelectButton) ViewBindings.findChildViewById(view, R.id.tip_2);
                                if (button2 != null) {
                                    i = R.id.tip_3;
                                    SelectButton button3 = (SelectButton) ViewBindings.findChildViewById(view, R.id.tip_3);
                                    if (button3 != null) {
                                        i = R.id.tip_4;
                                        SelectButton button4 = (SelectButton) ViewBindings.findChildViewById(view, R.id.tip_4);
                                        if (button4 != null) {
                                            i = R.id.tipCustom;
                                            SelectButton button5 = (SelectButton) ViewBindings.findChildViewById(view,
                                                    R.id.tipCustom);
                                            if (button5 != null) {
                                                i = R.id.tipNone;
                                                SelectButton button6 = (SelectButton) ViewBindings.findChildViewById(view,
                                                        R.id.tipNone);
                                                if (button6 != null) {
                                                    // Passing null with flags 2 makes TipSelectorView
                                                    // create its own PublishRelay, so each built view
                                                    // has a separate event stream. Constructing the view
                                                    // also attaches all its click, editor-action and
                                                    // text listeners.
                                                    return new TipSelectorView(new CalendarFormBinding(constraintLayout, materialTextView, applyButton, closeButton, appCompatEditText, materialTextView2, constraintLayout, button, button2, button3, button4, button5, button6), null, 2);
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
        // Only reached when a lookup returned null; the message is completed with the resource
        // name of the id left in i.
        String idString = "Missing required view with ID: ";
        throw new NullPointerException(idString.concat(view.getResources().getResourceName(i)));
    }
}
