/*
 * Unlike the other bindings here, this one finds its own views: inflate builds the layout, bind
 * wraps a root, and the private constructor looks up each child by id once. After that the fields
 * never change, so a binding stays tied to the view tree it was created from.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.SquareButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.widgets.SelectItemWidget;

/** The choose-service sheet's views (layout rib_choose_service), as ChooseServiceView reads them. */
public final class ChooseServiceBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView list;
    /** The service list under the name the view's effect handler reads it by (the same view as list). */
    public final RecyclerView serviceList;
    public final SelectItemWidget selectCategory;
    public final LinearLayout emptyPlaceholder;
    public final ProcessingIndicator loading;
    public final SquareButton confirmButton;

    /**
     * Each lookup calls findViewById on the root, which returns null for an id the layout lacks. A
     * layout change can therefore leave a field null without any error here.
     */
    private ChooseServiceBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.list = rootView.findViewById(R.id.list);
        // No second lookup is made; serviceList is the same RecyclerView reference as list.
        this.serviceList = this.list;
        this.selectCategory = rootView.findViewById(R.id.selectCategory);
        this.emptyPlaceholder = rootView.findViewById(R.id.emptyPlaceholder);
        this.loading = rootView.findViewById(R.id.loading);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChooseServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the call return the layout's own root rather
        // than the parent. The root is then added by hand when asked, and parent must not be null
        // in that case.
        View root = inflater.inflate(R.layout.rib_choose_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChooseServiceBinding bind(View root) {
        // The cast throws ClassCastException if the given view is not a ConstraintLayout, so bind
        // accepts only this layout's root.
        return new ChooseServiceBinding((ConstraintLayout) root);
    }
}
