/*
 * One binding class shared by three layouts, told apart by variant, which each constructor fixes
 * to 0, 1 or 2. The same Object fields hold different view types in each variant; for example,
 * frame is a ConstraintLayout in variant 0, a FrameLayout in 1 and a MaterialTextView in 2.
 * getRoot picks the root field by variant. The notification getters cast the shared fields back to
 * concrete types, and those casts hold for variant 0.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.widgets.SelectCountryWidget;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ProcessingScreenBinding implements ViewBinding {
    public final int variant;
    public final Object label;
    public final Object indicator;
    public final Object caption;

    /**
     * rootView is returned as the root only in variant 1; variants 0 and 2 return layout instead.
     */
    public final Object rootView, layout, frame;

    public ProcessingScreenBinding(final ConstraintLayout layout,
                                   final ConstraintLayout frame,
                                   final ImageView indicator,
                                   final TextView label,
                                   final TextView caption,
                                   final View rootView) {
        variant = 0;
        this.layout = layout;
        this.frame = frame;
        this.indicator = indicator;
        this.label = label;
        this.caption = caption;
        this.rootView = rootView;
    }

    /**
     * Variant 1 has a different argument order from the other constructors: rootView comes first,
     * and label precedes indicator.
     */
    public ProcessingScreenBinding(final View rootView,
                                   final FrameLayout layout,
                                   final FrameLayout frame,
                                   final TextView label,
                                   final ProcessingIndicator indicator,
                                   final TextView caption) {
        variant = 1;
        this.rootView = rootView;
        this.layout = layout;
        this.frame = frame;
        this.label = label;
        this.indicator = indicator;
        this.caption = caption;
    }

    /**
     * Here frame holds a MaterialTextView, label a SelectCountryWidget, caption an ImageView and
     * rootView an AppCompatEditText. Read the fields by this mapping, not by their names.
     */
    public ProcessingScreenBinding(final LinearLayout layout,
                                   final ImageView indicator,
                                   final MaterialTextView frame,
                                   final SelectCountryWidget label,
                                   final ImageView caption,
                                   final AppCompatEditText rootView) {
        variant = 2;
        this.layout = layout;
        this.indicator = indicator;
        this.frame = frame;
        this.label = label;
        this.caption = caption;
        this.rootView = rootView;
    }

    /** Variant 0 as MainActivity's notification banner: frame is its container. */
    public ConstraintLayout getContainer() {
        // Instances from the other two constructors hold a FrameLayout or a MaterialTextView in
        // frame, and this cast then throws ClassCastException.
        return (ConstraintLayout) frame;
    }

    public TextView getNotificationTitle() {
        return (TextView) label;
    }

    public TextView getNotificationMessage() {
        // caption is a TextView in variants 0 and 1 but an ImageView in variant 2, where this cast
        // throws.
        return (TextView) caption;
    }

    public ImageView getNotificationIcon() {
        return (ImageView) indicator;
    }

    @Override
    public View getRoot() {
        // Variants 0 and 2 both return layout, cast to the type their constructor accepts; variant
        // 1 returns rootView.
        switch(variant) {
            case 0:
                return (ConstraintLayout) layout;
            case 1:
                return (View) rootView;
            default:
                return (LinearLayout) layout;
        }
    }
}
