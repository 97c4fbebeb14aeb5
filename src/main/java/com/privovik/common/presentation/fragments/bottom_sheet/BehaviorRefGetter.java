/*
 * Zero-argument function object that returns the viewRef field of the captured behavior, read
 * through its MaterialBottomSheetBehavior type. Together with BehaviorRefSetter, it provides
 * property-style read access to that field.
 */
package com.privovik.common.presentation.fragments.bottom_sheet;

import kotlin.jvm.functions.Function0;

import android.view.ViewGroup;

import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetBehavior;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class BehaviorRefGetter extends Lambda implements Function0 {
	public final SquireBottomSheetBehavior<ViewGroup> behavior;

    @Override
    public Object invoke() {
        MaterialBottomSheetBehavior behavior = this.behavior;
        KProperty<Object>[] properties = SquireBottomSheetBehavior.properties;
        return behavior.viewRef;
    }

    public BehaviorRefGetter(final SquireBottomSheetBehavior<ViewGroup> behavior) {
        // super(0) declares arity zero, matching Function0.
        super(0);
        this.behavior = behavior;
    }
}
