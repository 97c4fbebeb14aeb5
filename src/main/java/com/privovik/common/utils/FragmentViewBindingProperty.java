package com.privovik.common.utils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import fw.l_2;

public final class FragmentViewBindingProperty<F extends Fragment, T extends v4.a_2>
        extends ViewBindingProperty {
    public FragmentViewBindingProperty(l_2 viewBinder) {
        super(viewBinder);
    }

    /**
     * Tied to the view lifecycle, not the fragment's own; AndroidX throws if this is asked while
     * the fragment has no view.
     */
    @Override
    public LifecycleOwner getLifecycleOwner(Object thisRef) {
        Fragment fragment = (Fragment) thisRef;
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        return viewLifecycleOwner;
    }
}
