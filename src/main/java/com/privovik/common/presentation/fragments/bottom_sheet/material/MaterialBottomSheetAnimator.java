package com.privovik.common.presentation.fragments.bottom_sheet.material;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The sheet drag helper that app screens subclass to set their own settle easing and durations
 * (app.ui.bottomsheet.BottomSheetAnimator).
 */
public class MaterialBottomSheetAnimator extends SheetDragHelper {

    public MaterialBottomSheetAnimator(Context context, ViewGroup parentView, Callback callback) {
        super(context, parentView, callback);
    }
}
