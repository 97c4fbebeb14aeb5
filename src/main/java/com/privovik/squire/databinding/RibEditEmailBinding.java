/*
 * Holds the views of an email editing layout: a title, a LabeledInput for the address and a second
 * LinearLayout, root3. It is built through its public constructor, with no lookup or check. root
 * is the same object as rootView, which is what getRoot returns.
 */
package com.privovik.squire.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.inputs.LabeledInput;

/** View binding of the layout that EditEmailViewInflater.java inflates. */
public final class RibEditEmailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialTextView editEmailTitle;
    public final LabeledInput emailInput;
    public final LinearLayout root3;
    public final LinearLayout root;

    public RibEditEmailBinding(LinearLayout rootView, MaterialTextView editEmailTitle, LabeledInput emailInput, LinearLayout root3) {
        this.rootView = rootView;
        this.editEmailTitle = editEmailTitle;
        this.emailInput = emailInput;
        this.root3 = root3;
        this.root = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
