/*
 * Fragment version of ViewBindingProperty: it passes the view binder to the base class and
 * supplies the fragment's view lifecycle owner as the owner.
 */
package com.privovik.common.utils;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public final class FragmentViewBindingProperty<F extends Fragment, T extends ViewBinding>
        extends ViewBindingProperty<F, T> {
    public FragmentViewBindingProperty(Function1<? super F, ? extends T> viewBinder) {
        super(viewBinder);
    }

    @Override
    public LifecycleOwner getLifecycleOwner(Object thisRef) {
        Fragment fragment = (Fragment) thisRef;
        // Throws IllegalStateException when the fragment has no view, before onCreateView or after
        // onDestroyView.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        return viewLifecycleOwner;
    }
}
