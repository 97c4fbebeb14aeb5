/*
 * Wraps the views of the shared input frame. inflate adds the layout's children straight into the
 * given parent. bind then finds the five child views by id under that parent and builds the
 * binding with the parent itself as root. The constructor is private, so every instance comes
 * through bind, which never returns a binding with a view missing.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.indicators.ProcessingIndicator;

/**
 * Views of an input (layout input_layout, merged into the input view): a title, the bordered
 * appearance container holding the input's own views and a loader, and the error line.
 */
public final class InputLayoutBinding implements ViewBinding {
    @NonNull private final ViewGroup rootView;
    @NonNull public final TextView title;
    @NonNull public final FrameLayout appearanceContainer;
    @NonNull public final FrameLayout container;
    @NonNull public final ProcessingIndicator loader;
    @NonNull public final TextView error;

    private InputLayoutBinding(@NonNull ViewGroup rootView, @NonNull TextView title,
            @NonNull FrameLayout appearanceContainer, @NonNull FrameLayout container,
            @NonNull ProcessingIndicator loader, @NonNull TextView error) {
        this.rootView = rootView;
        this.title = title;
        this.appearanceContainer = appearanceContainer;
        this.container = container;
        this.loader = loader;
        this.error = error;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the input's views into parent (the layout's root is a merge tag). */
    @NonNull
    public static InputLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A layout whose root is a merge tag must be inflated into a parent and attached to it.
        // Its children become direct children of parent, which is why bind is given parent rather
        // than the value inflate returns.
        inflater.inflate(R.layout.input_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static InputLayoutBinding bind(@NonNull ViewGroup root) {
        TextView title = ViewBindings.findChildViewById(root, R.id.input_title);
        FrameLayout appearanceContainer = ViewBindings.findChildViewById(root, R.id.appearance_container);
        FrameLayout container = ViewBindings.findChildViewById(root, R.id.input_container);
        ProcessingIndicator loader = ViewBindings.findChildViewById(root, R.id.input_loader);
        TextView error = ViewBindings.findChildViewById(root, R.id.input_error);
        // All five views are required. If any id is absent, for instance because the layout was
        // never inflated into root, bind throws a NullPointerException instead of returning a
        // half-filled binding.
        if (title == null || appearanceContainer == null || container == null || loader == null || error == null) {
            throw new NullPointerException("Missing required view in input_layout");
        }
        return new InputLayoutBinding(root, title, appearanceContainer, container, loader, error);
    }
}
