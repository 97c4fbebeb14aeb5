/*
 * Inflates the alternative-date cell layout and builds an AlternativeDateCellBinding from the
 * guideline, month name, week-day name and week-day number views. Each required view is looked up
 * in turn. The first one that is missing throws a NullPointerException naming its resource. The
 * shared INSTANCE takes a LayoutInflater and a parent ViewGroup.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.privovik.SquireMOTW.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.AlternativeDateCellBinding;

public final class AlternativeDateCellBinder extends Lambda implements Function2 {
    public static final AlternativeDateCellBinder INSTANCE = new AlternativeDateCellBinder();

    public AlternativeDateCellBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // attachToRoot is false, so the parent only provides layout parameters.
        View inflateLayout = layoutInflater.inflate(R.layout.item_booking_choose_time_alternative_date_cell, viewGroup, false);
        // The first id reuses i, and later lookups use i2 to i4; each else branch copies the
        // failing id back into i so the single throw at the end can name it.
        int i = R.id.guidelineForNumberTop;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflateLayout, i);
        if (guideline != null) {
            int i2 = R.id.monthName;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflateLayout, i2);
            if (textView != null) {
                // The root is cast directly, so a root of another view type throws
                // ClassCastException rather than the missing-view error.
                MaterialCardView materialCardView = (MaterialCardView) inflateLayout;
                int i3 = R.id.weekDayName;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateLayout, i3);
                if (textView2 != null) {
                    int i4 = R.id.weekDayNumber;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflateLayout, i4);
                    if (textView3 != null) {
                        // The card is given to the binding twice, as its root and as a named
                        // field.
                        return new AlternativeDateCellBinding(materialCardView, guideline, textView, materialCardView, textView2, textView3);
                    }
                    i = i4;
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        // If, say, weekDayName is missing, the else branch has set i to R.id.weekDayName, and that
        // name goes into the message.
        String resourceName = inflateLayout.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
