/*
 * One-argument function object that casts its argument to WeakReference, stores it in viewRef of
 * the captured behavior and returns Unit.INSTANCE, which Kotlin expects from a function that has
 * no result. Together with BehaviorRefGetter, it forms the write side of access to that field.
 */
package com.privovik.common.presentation.fragments.bottom_sheet;

import kotlin.jvm.functions.Function1;

import android.view.ViewGroup;

import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetBehavior;

import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.reflect.KProperty;

public final class BehaviorRefSetter extends Lambda implements Function1 {
	public final SquireBottomSheetBehavior<ViewGroup> behavior;

    @Override
    public Object invoke(final Object value) {
        // An argument that is not a WeakReference throws ClassCastException here; null passes the
        // cast and clears viewRef.
        final WeakReference reference = (WeakReference) value;
        final MaterialBottomSheetBehavior behavior = this.behavior;
        KProperty<Object>[] properties = SquireBottomSheetBehavior.properties;
        behavior.viewRef = reference;
        return Unit.INSTANCE;
    }

    public BehaviorRefSetter(final SquireBottomSheetBehavior<ViewGroup> behavior) {
        super(1);
        this.behavior = behavior;
    }
}
