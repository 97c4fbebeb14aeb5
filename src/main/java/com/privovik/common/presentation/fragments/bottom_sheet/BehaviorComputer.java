package com.privovik.common.presentation.fragments.bottom_sheet;

import android.view.ViewGroup;

import gw.l_2;

/**
 * Zero-argument function object that delegates state creation to SquireBottomSheetBehavior on each
 * invoke.
 */
public final class BehaviorComputer extends l_2 implements fw.a_2 {
	public final SquireBottomSheetBehavior<ViewGroup> behavior;

    @Override
    public Object invoke() {
        return SquireBottomSheetBehavior.access$createControllerState(behavior);
    }

    public BehaviorComputer(final SquireBottomSheetBehavior<ViewGroup> behavior) {
        super(0);
        this.behavior = behavior;
    }
}
