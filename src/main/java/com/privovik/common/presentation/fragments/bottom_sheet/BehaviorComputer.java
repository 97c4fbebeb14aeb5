/*
 * Zero-argument Kotlin function object that, each time it is invoked, asks
 * SquireBottomSheetBehavior.Companion.createControllerState for a state object built from the
 * behavior captured at construction.
 */
package com.privovik.common.presentation.fragments.bottom_sheet;

import kotlin.jvm.functions.Function0;

import android.view.ViewGroup;

import kotlin.jvm.internal.Lambda;

public final class BehaviorComputer extends Lambda implements Function0 {
	public final SquireBottomSheetBehavior<ViewGroup> behavior;

    @Override
    public Object invoke() {
        return SquireBottomSheetBehavior.Companion.createControllerState(behavior);
    }

    public BehaviorComputer(final SquireBottomSheetBehavior<ViewGroup> behavior) {
        super(0);
        this.behavior = behavior;
    }
}
